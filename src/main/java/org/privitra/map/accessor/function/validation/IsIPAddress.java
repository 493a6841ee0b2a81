package org.privitra.map.accessor.function.validation;

import com.google.common.net.InetAddresses;

import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to validate an Object is an IP address */
public class IsIPAddress implements Function<Object, String> {

    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /** Constructor */
    public IsIPAddress() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier runtimeExceptionSupplier
     */
    public IsIPAddress(RuntimeExceptionSupplier runtimeExceptionSupplier) {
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
        // Only a String holding an IPv4 or IPv6 literal passes, and it is returned unchanged.
        // Hostnames, null and other types fail.
        if (object instanceof String && InetAddresses.isInetAddress((String) object)) {
            return (String) object;
        } else if (runtimeExceptionSupplier != null) {
            // A supplied exception replaces the default IllegalArgumentException.
            throw runtimeExceptionSupplier.get();
        } else {
            throw new IllegalArgumentException(String.format("[%s] is not an IP address", object));
        }
    }
}
