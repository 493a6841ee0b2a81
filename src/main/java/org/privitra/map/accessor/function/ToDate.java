/*
 * Converts any object to a java.util.Date. Null passes through, and a Date is returned unchanged.
 * A Long, or a string that parses as a long, is read as non-negative milliseconds since the epoch.
 * Other strings are tried against the shared Joda formatters in order. If none match, the optional
 * supplier's exception is thrown, otherwise an UnsupportedOperationException.
 */
package org.privitra.map.accessor.function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Class to implement ToDate
 */
public final class ToDate implements Function<Object, Date> {

    /**
     * Filled once in the static block and shared by all instances. Order matters because the first
     * pattern that parses wins.
     */
    private static final List<DateTimeFormatter> DATE_TIME_FORMATTER_LIST = new ArrayList<>();

    static {
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssSSSZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyyMMdd'T'HHmmssSSSZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyyMMdd'T'HHmmssZ"));
    }

    /**
     * Optional. When it is null, unmatched input ends in UnsupportedOperationException.
     */
    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /**
     * Constructor
     */
    public ToDate() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier
     */
    public ToDate(RuntimeExceptionSupplier runtimeExceptionSupplier) {
        this.runtimeExceptionSupplier = runtimeExceptionSupplier;
    }

    @Override
    public Date apply(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Date) {
            return (Date) object;
        }

        if (object instanceof Long) {
            Long longValue = (Long)object;
            if (longValue < 0) {
                throw new UnsupportedOperationException(
                        String.format("Unsupported conversion [%s] to Date", object));
            }

            return new Date(longValue);
        }

        // Any other type, such as an Integer, goes through toString: Integer 42 becomes "42" and
        // then Date(42).
        String stringValue = object.toString();

        // Try to create a date from an long string
        // If long string, must be milliseconds since epoch

        try {
            Long longValue = Long.parseLong(stringValue);
            // This exception is not a NumberFormatException, so for a negative string like "-5" it
            // escapes the catch and the supplier is not used.
            if (longValue < 0) {
                throw new UnsupportedOperationException(
                        String.format("Unsupported conversion [%s] to Date", object));
            }

            return new Date(longValue);
        } catch (NumberFormatException nfe) {
            // DO NOTHING
        }

        for (DateTimeFormatter dateTimeFormatter : DATE_TIME_FORMATTER_LIST) {
            try {
                // Every parse failure is swallowed so the next pattern can be tried.
                return dateTimeFormatter.parseDateTime(stringValue).toDate();
            } catch (Throwable t) {
                // DO NOTHING
            }
        }

        if (runtimeExceptionSupplier != null) {
            throw runtimeExceptionSupplier.get();
        }

        throw new UnsupportedOperationException(
                String.format("Unsupported conversion [%s] to Date", object));
    }
}
