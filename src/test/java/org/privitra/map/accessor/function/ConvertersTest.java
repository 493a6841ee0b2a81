/*
 * Tests the converters reached through Functions and ToURL: numbers, booleans, text, lists and
 * URLs. null passes through as null, and unsupported input throws UnsupportedOperationException.
 * When ToURL is given a supplier, the supplier's exception replaces that failure.
 */
package org.privitra.map.accessor.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.privitra.map.accessor.Functions;
import org.privitra.map.accessor.MapAccessor;

public class ConvertersTest {

  @Test
  public void convertsNumbers() {
    MapAccessor mapAccessor = MapAccessor.of(Collections.emptyMap()).put("/a", (short) 7);

    // The stored short goes through the Number branch of TO_SHORT and stays 7.
    assertEquals(Optional.of((short) 7), mapAccessor.get("/a").map(Functions.TO_SHORT));
    // Strings are parsed, and a Number of another type is widened or narrowed, so Integer 7
    // becomes Long 7 and Double 1.5 becomes Float 1.5 exactly.
    assertEquals(Integer.valueOf(7), Functions.TO_INTEGER.apply("7"));
    assertEquals(Long.valueOf(7), Functions.TO_LONG.apply(7));
    assertEquals(Float.valueOf(1.5f), Functions.TO_FLOAT.apply(1.5d));
    assertEquals(Double.valueOf(1.5d), Functions.TO_DOUBLE.apply(1.5f));
    // "x" fails parsing and is rethrown as unsupported, while true is neither a Number nor a
    // String.
    for (Function<Object, ?> function : Arrays.<Function<Object, ?>>asList(
        Functions.TO_INTEGER, Functions.TO_LONG, Functions.TO_SHORT,
        Functions.TO_FLOAT, Functions.TO_DOUBLE)) {
      assertNull(function.apply(null));
      assertThrows(UnsupportedOperationException.class, () -> function.apply("x"));
      assertThrows(UnsupportedOperationException.class, () -> function.apply(true));
    }
  }

  @Test
  public void convertsBooleans() {
    // Only "true" and "false" are accepted, in any case; "yes" and the Integer 1 are rejected.
    assertEquals(Boolean.TRUE, Functions.TO_BOOLEAN.apply("True"));
    assertEquals(Boolean.FALSE, Functions.TO_BOOLEAN.apply("fALSE"));
    assertEquals(Boolean.TRUE, Functions.TO_BOOLEAN.apply(true));
    assertNull(Functions.TO_BOOLEAN.apply(null));
    assertThrows(UnsupportedOperationException.class, () -> Functions.TO_BOOLEAN.apply("yes"));
    assertThrows(UnsupportedOperationException.class, () -> Functions.TO_BOOLEAN.apply(1));
  }

  @Test
  public void convertsText() {
    MapAccessor mapAccessor = MapAccessor.of(Collections.emptyMap())
        .put("/name", "MiXed")
        .put("/port", 8080)
        .put("/list", Arrays.<Object>asList(1, null, "b"));

    // TO_STRING uses toString, so Integer 8080 becomes "8080".
    assertEquals(Optional.of("8080"), mapAccessor.get("/port").map(Functions.TO_STRING));
    assertEquals(Optional.of("mixed"), mapAccessor.get("/name").map(Functions.TO_LOWER_CASE));
    assertEquals(Optional.of("MIXED"), mapAccessor.get("/name").map(Functions.TO_UPPER_CASE));
    // Each element is converted on its own and null stays null; a plain String "a" is not a list
    // and is rejected.
    assertEquals(
        Optional.of(Arrays.asList("1", null, "b")),
        mapAccessor.get("/list").map(Functions.TO_STRING_LIST));
    assertNull(Functions.TO_STRING.apply(null));
    assertThrows(UnsupportedOperationException.class, () -> Functions.TO_LOWER_CASE.apply(1));
    assertThrows(UnsupportedOperationException.class, () -> Functions.TO_UPPER_CASE.apply(1));
    assertThrows(UnsupportedOperationException.class, () -> Functions.TO_STRING_LIST.apply("a"));
  }

  @Test
  public void convertsURLs() throws Exception {
    MapAccessor mapAccessor = MapAccessor.of(Collections.emptyMap()).put("/url", "http://localhost/a");
    IllegalStateException url = new IllegalStateException("url");

    // The URLs are compared as text, because URL.equals may resolve host names.
    assertEquals(
        Optional.of("http://localhost/a"),
        mapAccessor.get("/url").map(Functions.TO_URL).map(URL::toString));
    assertEquals("http://localhost/a", ToURL.INSTANCE.apply("http://localhost/a").toString());
    assertThrows(UnsupportedOperationException.class, () -> ToURL.INSTANCE.apply("no url"));
    // A URL object is rejected; only text is converted.
    assertThrows(
        UnsupportedOperationException.class,
        () -> Functions.TO_URL.apply(new URL("http://localhost")));
    // The supplier's exception is thrown both for text that doesn't parse and for an Integer.
    assertSame(url, assertThrows(IllegalStateException.class, () -> new ToURL(() -> url).apply("x")));
    assertSame(url, assertThrows(IllegalStateException.class, () -> new ToURL(() -> url).apply(1)));
  }
}
