package org.privitra.map.accessor.util;

/**
 * Interface to supply the RuntimeException that a function throws in place of its own
 */
@FunctionalInterface
public interface RuntimeExceptionSupplier {

    /**
     * Method to get the RuntimeException
     *
     * @return
     */
    RuntimeException get();
}
