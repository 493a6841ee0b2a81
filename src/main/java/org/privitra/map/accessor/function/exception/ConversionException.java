package org.privitra.map.accessor.function.exception;

/** Class to implement an unchecked Exception for a failed conversion */
public class ConversionException extends RuntimeException {

    /**
     * Constructor
     *
     * @param message message
     */
    public ConversionException(String message) {
        super(message);
    }
}
