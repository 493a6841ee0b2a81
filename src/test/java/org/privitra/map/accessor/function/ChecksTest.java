/*
 * Tests the check functions, used through Functions and directly, each returning its input
 * unchanged when it passes. A failing check throws IllegalArgumentException, or the exception from
 * a supplier given to its constructor. The shared accessor holds a padded name, a blank string, an
 * Integer port, a hostname and an IP address.
 */
package org.privitra.map.accessor.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.privitra.map.accessor.Functions;
import org.privitra.map.accessor.MapAccessor;

public class ChecksTest {

  /**
   * JUnit builds a new test instance per test method, so this accessor is rebuilt for each test.
   */
  private final MapAccessor mapAccessor =
      MapAccessor.of(Collections.emptyMap())
          .put("/name", " x ")
          .put("/blank", " ")
          .put("/port", 8080)
          .put("/host", "example.com")
          .put("/ip", "::1");

  @Test
  public void checksStrings() {
    assertEquals(Optional.of(" x "), mapAccessor.get("/name").map(Functions.IS_STRING));
    // The not-blank check returns " x " with its padding kept.
    assertEquals(Optional.of(" x "), mapAccessor.get("/name").map(Functions.IS_STRING_NOT_BLANK));
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_STRING.apply(8080));
    // A blank string fails, and so does a value that isn't a String.
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_STRING_NOT_BLANK.apply(" "));
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_STRING_NOT_BLANK.apply(8080));
  }

  @Test
  public void checksHostnamesAndIPAddresses() {
    assertEquals(Optional.of("example.com"), mapAccessor.get("/host").map(Functions.IS_HOSTNAME));
    assertEquals(Optional.of("::1"), mapAccessor.get("/ip").map(Functions.IS_IP_ADDRESS));
    // The doubled dot makes a..b fail the hostname check.
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_HOSTNAME.apply("a..b"));
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_IP_ADDRESS.apply("example.com"));
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_HOSTNAME.apply(8080));
  }

  @Test
  public void nullPassesAllChecksButNotBlank() {
    // null passes IS_STRING, IS_HOSTNAME and IS_IP_ADDRESS and comes back as null; only the
    // not-blank check rejects it.
    assertNull(Functions.IS_STRING.apply(null));
    assertNull(Functions.IS_HOSTNAME.apply(null));
    assertNull(Functions.IS_IP_ADDRESS.apply(null));
    assertThrows(IllegalArgumentException.class, () -> Functions.IS_STRING_NOT_BLANK.apply(null));
  }

  @Test
  public void failsWithTheCallersException() {
    // assertSame shows that the supplier's exact instance is thrown, not a wrapper or a copy.
    IllegalStateException port = new IllegalStateException("port");

    // The check fails inside Optional.map, and the exception leaves map unchanged.
    assertSame(port, assertThrows(IllegalStateException.class,
        () -> mapAccessor.get("/port").map(new IsString(() -> port))));
    assertSame(port, assertThrows(IllegalStateException.class,
        () -> new IsStringNotBlank(() -> port).apply(" ")));
    assertSame(port, assertThrows(IllegalStateException.class,
        () -> new IsHostname(() -> port).apply("a..b")));
    assertSame(port, assertThrows(IllegalStateException.class,
        () -> new IsIPAddress(() -> port).apply("example.com")));
  }
}
