/*
 * Converts an arbitrary value to a java.util.Date. Null and Date values pass straight through.
 * Long values and numeric strings are read as epoch milliseconds. Any other string is tried
 * against a fixed list of Joda-Time patterns. When nothing matches, it throws the supplied
 * exception, or a ConversionException when no supplier was given.
 */
package org.privitra.map.accessor.function.conversion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.privitra.map.accessor.function.exception.ConversionException;
import org.privitra.map.accessor.util.RuntimeExceptionSupplier;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/** Class to convert an Object to a Date */
public final class ToDate implements Function<Object, Date> {

    /**
     * Formatters are tried in list order and the first one that parses wins; the static block
     * fills the list once, and it is only read afterwards.
     */
    private static final List<DateTimeFormatter> DATE_TIME_FORMATTER_LIST = new ArrayList<>();

    static {
        // Extended forms with separators come first, then the compact basic forms; each form has a
        // variant with and without milliseconds.
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssSSSZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyyMMdd'T'HHmmssSSSZ"));
        DATE_TIME_FORMATTER_LIST.add(DateTimeFormat.forPattern("yyyyMMdd'T'HHmmssZ"));
    }

    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /** Constructor */
    public ToDate() {
        // A null supplier makes unparseable strings fail with the default ConversionException.
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier runtimeExceptionSupplier
     */
    public ToDate(RuntimeExceptionSupplier runtimeExceptionSupplier) {
        this.runtimeExceptionSupplier = runtimeExceptionSupplier;
    }

    /**
     * Method to convert an Object to a Date
     *
     * @param object object
     * @return Date
     */
    @Override
    public Date apply(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Date) {
            return (Date) object;
        }

        if (object instanceof Long) {

            Long longValue = (Long) object;
            // Negative epoch values are rejected, so -1L throws rather than giving a time before
            // the epoch.
            if (longValue < 0) {
                throw new ConversionException(
                        String.format("Unsupported conversion [%s] to Date", object));
            }

            return new Date(longValue);
        }

        // Any other type goes through toString, so Integer 5 becomes "5" and then a Date 5 ms
        // after the epoch.
        String stringValue = object.toString();

        try {
            // For example, "1000" parses to 1000 ms after the epoch, while "-5" parses but is
            // rejected by the negative check below.
            Long longValue = Long.parseLong(stringValue);
            if (longValue < 0) {
                throw new ConversionException(
                        String.format("Unsupported conversion [%s] to Date", object));
            }

            return new Date(longValue);
        } catch (NumberFormatException e) {
            // Not a number, try each supported date/time pattern in turn
            for (DateTimeFormatter dateTimeFormatter : DATE_TIME_FORMATTER_LIST) {
                try {
                    // Any Throwable from one pattern is swallowed so the next pattern can still be
                    // tried.
                    return dateTimeFormatter.parseDateTime(stringValue).toDate();
                } catch (Throwable t) {
                }
            }

            // This point is reached only when the string is not a long and no pattern matched it.
            if (runtimeExceptionSupplier != null) {
                throw runtimeExceptionSupplier.get();
            } else {
                throw new ConversionException(
                        String.format("Unsupported conversion [%s] to Date", object));
            }
        }
    }
}
