/*
 * Tests the hostname and IP address checks of the validation package, each alone and combined.
 * Unlike the checks in the function package, these reject null as well as values that aren't
 * Strings and malformed names. The combined check accepts both a hostname and an IP address.
 */
package org.privitra.map.accessor.function.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.privitra.map.accessor.MapAccessor;

public class ValidationTest {

    @Test
    public void validatesHostnamesAndIPAddresses() {
        MapAccessor mapAccessor =
                MapAccessor.of(Collections.emptyMap())
                        .put("/host", "example.com")
                        .put("/ip", "127.0.0.1");
        // One instance serves both reads below.
        IsHostnameOrIPAddress isHostnameOrIPAddress = new IsHostnameOrIPAddress();

        assertEquals(Optional.of("example.com"), mapAccessor.get("/host").map(new IsHostname()));
        assertEquals(Optional.of("127.0.0.1"), mapAccessor.get("/ip").map(new IsIPAddress()));
        assertEquals(Optional.of("example.com"), mapAccessor.get("/host").map(isHostnameOrIPAddress));
        assertEquals(Optional.of("127.0.0.1"), mapAccessor.get("/ip").map(isHostnameOrIPAddress));
    }

    @Test
    public void rejectsOtherValuesAndNull() {
        // null, an Integer and a..b each fail all three checks.
        for (Object object : new Object[] {null, 8080, "a..b"}) {
            assertThrows(IllegalArgumentException.class, () -> new IsHostname().apply(object));
            assertThrows(IllegalArgumentException.class, () -> new IsIPAddress().apply(object));
            assertThrows(IllegalArgumentException.class, () -> new IsHostnameOrIPAddress().apply(object));
        }
        // example.com passes as a hostname but fails the IP check.
        assertThrows(IllegalArgumentException.class, () -> new IsIPAddress().apply("example.com"));
    }

    @Test
    public void failsWithTheCallersException() {
        IllegalStateException host = new IllegalStateException("host");

        // null also triggers the supplier's exception, so it takes the same failure path as other
        // bad input.
        assertSame(host, assertThrows(IllegalStateException.class,
                () -> new IsHostname(() -> host).apply(null)));
        assertSame(host, assertThrows(IllegalStateException.class,
                () -> new IsIPAddress(() -> host).apply(null)));
        assertSame(host, assertThrows(IllegalStateException.class,
                () -> new IsHostnameOrIPAddress(() -> host).apply(null)));
    }
}
