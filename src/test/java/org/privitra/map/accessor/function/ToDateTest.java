/*
 * Tests date conversion through Functions.TO_DATE and both ToDate classes, running one shared set
 * of cases on each pair. Dates, epoch milliseconds given as numbers or digit strings, and
 * timestamp text with or without separators or milliseconds are accepted. The pairs differ in
 * their failure: UnsupportedOperationException or ConversionException, unless a supplier's
 * exception replaces it.
 */
package org.privitra.map.accessor.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Date;
import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.privitra.map.accessor.Functions;
import org.privitra.map.accessor.MapAccessor;
import org.privitra.map.accessor.function.exception.ConversionException;

public class ToDateTest {

  /**
   * A single shared instance lets assertSame tell the supplier's exception apart from the default
   * one.
   */
  private static final IllegalStateException DATE = new IllegalStateException("date");

  @Test
  public void convertsAValueToADate() {
    MapAccessor mapAccessor = MapAccessor.of(Collections.emptyMap()).put("/at", "1000");

    // The digit string "1000" is read as epoch milliseconds.
    assertEquals(Optional.of(new Date(1000)), mapAccessor.get("/at").map(Functions.TO_DATE));
  }

  @Test
  public void toDate() {
    assertDates(Functions.TO_DATE, new ToDate(() -> DATE), UnsupportedOperationException.class);
  }

  @Test
  public void conversionToDate() {
    assertDates(
        new org.privitra.map.accessor.function.conversion.ToDate(),
        new org.privitra.map.accessor.function.conversion.ToDate(() -> DATE),
        ConversionException.class);
  }

  private static void assertDates(
      Function<Object, Date> toDate,
      Function<Object, Date> toDateWithSupplier,
      Class<? extends RuntimeException> failure) {
    Date date = new Date(1577930645123L);
    Date seconds = new Date(1577930645000L);

    assertNull(toDate.apply(null));
    // A Date comes back as the same instance.
    assertSame(date, toDate.apply(date));
    assertEquals(date, toDate.apply(1577930645123L));
    assertEquals(date, toDate.apply("1577930645123"));
    assertEquals(new Date(1000), toDate.apply(1000));
    // Milliseconds follow the seconds with no dot, so 05123 means 5 s and 123 ms, which gives the
    // ...123L value; the seconds-only form gives ...000L.
    assertEquals(date, toDate.apply("2020-01-02T03:04:05123+0100"));
    assertEquals(seconds, toDate.apply("2020-01-02T03:04:05+0100"));
    assertEquals(date, toDate.apply("20200102T030405123+0100"));
    // Z at hour 02 is the same instant as +0100 at hour 03.
    assertEquals(seconds, toDate.apply("20200102T020405Z"));

    // Negative milliseconds are rejected, whether given as a number or as text.
    assertThrows(failure, () -> toDate.apply(-1L));
    assertThrows(failure, () -> toDate.apply("-1"));
    // Even with a supplier, "-1" still throws the default failure, so the supplier doesn't cover
    // negative values.
    assertThrows(failure, () -> toDateWithSupplier.apply("-1"));
    // A date with no time part fails, and with a supplier it throws DATE instead.
    assertThrows(failure, () -> toDate.apply("2020-01-02"));
    assertSame(DATE, assertThrows(IllegalStateException.class,
        () -> toDateWithSupplier.apply("2020-01-02")));
  }
}
