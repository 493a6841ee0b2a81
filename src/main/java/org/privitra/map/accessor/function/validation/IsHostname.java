package org.privitra.map.accessor.function.validation;

import com.google.common.net.InternetDomainName;

import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to validate an Object is a hostname */
public class IsHostname implements Function<Object, String> {

    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /** Constructor */
    public IsHostname() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier runtimeExceptionSupplier
     */
    public IsHostname(RuntimeExceptionSupplier runtimeExceptionSupplier) {
        this.runtimeExceptionSupplier = runtimeExceptionSupplier;
    }

    /**
     * Method to return a String
     *
     * @param object object
     * @return String
     */
    @Override
    public String apply(Object object) {
        // Only a String that is a valid domain name passes, and it is returned unchanged. Null and
        // non-String inputs always fail.
        if (object instanceof String && InternetDomainName.isValid((String) object)) {
            return (String) object;
        } else if (runtimeExceptionSupplier != null) {
            // A supplied exception replaces the default IllegalArgumentException.
            throw runtimeExceptionSupplier.get();
        } else {
            throw new IllegalArgumentException(String.format("[%s] is not a hostname", object));
        }
    }
}
