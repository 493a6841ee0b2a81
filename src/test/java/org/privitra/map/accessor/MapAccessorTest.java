/*
 * Checks MapAccessor's path rules for reading, writing, membership and deletion, and the
 * exceptions for malformed paths or paths that step through a value that isn't a map. Most tests
 * start from server(), one level of nesting holding a port entry. Paths start with a slash and
 * separate segments with slashes.
 */
package org.privitra.map.accessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

public class MapAccessorTest {

    /**
     * The inner map is a mutable HashMap, so tests can add and remove entries below server.
     */
    private static MapAccessor server() {
        Map<String, Object> port = new HashMap<>();
        port.put("port", 8080);
        return MapAccessor.of(Collections.singletonMap("server", port));
    }

    @Test
    public void readsValuesByPath() {
        MapAccessor mapAccessor = server();

        assertEquals(Optional.of(8080), mapAccessor.get("/server/port"));
        // Spaces before and after the path are accepted.
        assertEquals(Optional.of(8080), mapAccessor.get(" /server/port "));
        // A missing leaf and a missing branch both give an empty Optional rather than an
        // exception.
        assertEquals(Optional.empty(), mapAccessor.get("/server/host"));
        assertEquals(Optional.empty(), mapAccessor.get("/client/host"));
        // "/" returns the root map itself, the same instance getMap returns.
        assertSame(mapAccessor.getMap(), mapAccessor.get("/").get());
        assertFalse(mapAccessor.isEmpty());
        assertTrue(MapAccessor.of(new HashMap<>()).isEmpty());
    }

    @Test
    public void putsValuesCreatingMaps() {
        MapAccessor mapAccessor = MapAccessor.of(new HashMap<>())
                .put("/a/flag", true)
                .put("/a/short", (short) 7)
                .put("/a/int", 8)
                .put("/a/float", 1.5f)
                .put("/b/c/name", "x")
                .put("/d", new HashMap<>())
                .put("/e", Arrays.<Object>asList("y", 9));

        assertEquals(Optional.of(true), mapAccessor.get("/a/flag"));
        // The short 7 must come back as an Integer, because Optional.equals compares it with
        // Integer 7, which a Short never equals.
        assertEquals(Optional.of(7), mapAccessor.get("/a/short"));
        assertEquals(Optional.of(8), mapAccessor.get("/a/int"));
        // A Float stays a Float, so it equals 1.5f.
        assertEquals(Optional.of(1.5f), mapAccessor.get("/a/float"));
        assertEquals(Optional.of("x"), mapAccessor.get("/b/c/name"));
        assertEquals(Optional.of(new HashMap<>()), mapAccessor.get("/d"));
        assertEquals(Optional.of(Arrays.asList("y", 9)), mapAccessor.get("/e"));

        // Putting to an existing path replaces the old value.
        mapAccessor.put("/b/c/name", "z");
        assertEquals(Optional.of("z"), mapAccessor.get("/b/c/name"));
    }

    @Test
    public void containsPath() {
        MapAccessor mapAccessor = server();

        assertTrue(mapAccessor.containsPath("/server/port"));
        assertFalse(mapAccessor.containsPath("/server/host"));
    }

    @Test
    public void deleteRemovesTheValueAndReturnsItsParent() {
        // The host put lands next to port in the same server map.
        MapAccessor mapAccessor = server().put("/server/host", "localhost");

        // delete returns the parent map of the removed key, here the server map left holding only
        // host.
        assertEquals(
                Optional.of(Collections.singletonMap("host", "localhost")),
                mapAccessor.delete("/server/port"));
        assertFalse(mapAccessor.containsPath("/server/port"));
        // Deleting a top-level key returns the root map, and removing server leaves the root
        // empty.
        assertEquals(Optional.of(mapAccessor.getMap()), mapAccessor.delete("/server"));
        assertTrue(mapAccessor.isEmpty());
        // A path under a missing branch still yields a present Optional holding an empty map, not
        // an empty Optional.
        assertEquals(Optional.of(new HashMap<>()), mapAccessor.delete("/client/host"));
    }

    @Test
    public void rejectsInvalidPaths() {
        MapAccessor mapAccessor = server();

        // null, empty, blank, no leading slash and a trailing slash all throw
        // IllegalArgumentException for both get and delete.
        for (String path : new String[] {null, "", " ", "server/port", "/server/"}) {
            assertThrows(IllegalArgumentException.class, () -> mapAccessor.get(path));
            assertThrows(IllegalArgumentException.class, () -> mapAccessor.delete(path));
        }
        // get accepts "/" but delete rejects it.
        assertThrows(IllegalArgumentException.class, () -> mapAccessor.delete("/"));
        assertThrows(IllegalArgumentException.class, () -> mapAccessor.put("server/port", 1));
        assertThrows(IllegalArgumentException.class, () -> mapAccessor.put("/server/", 1));
    }

    @Test
    public void rejectsPathsThroughNonMapValues() {
        MapAccessor mapAccessor = server();

        // port holds an Integer, so a path continuing past it throws UnsupportedOperationException
        // for all three operations instead of yielding empty.
        assertThrows(UnsupportedOperationException.class, () -> mapAccessor.get("/server/port/x"));
        assertThrows(UnsupportedOperationException.class, () -> mapAccessor.delete("/server/port/x"));
        assertThrows(UnsupportedOperationException.class, () -> mapAccessor.put("/server/port/x", 1));
    }
}
