/*
 * Checks that a value is a String that Guava accepts either as an internet domain name or as an IP
 * address literal, and returns that same String. Anything else throws the caller-supplied
 * exception, or an IllegalArgumentException when no supplier was given.
 */
package org.privitra.map.accessor.function.validation;

import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to validate an Object is a hostname or IP address */
public class IsHostnameOrIPAddress implements Function<Object, String> {

    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /** Constructor */
    public IsHostnameOrIPAddress() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier runtimeExceptionSupplier
     */
    public IsHostnameOrIPAddress(RuntimeExceptionSupplier runtimeExceptionSupplier) {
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
        // Null and non-String values fail here, because instanceof is false for null.
        if (object instanceof String
                && (InternetDomainName.isValid((String) object)
                        || InetAddresses.isInetAddress((String) object))) {
            return (String) object;
        } else if (runtimeExceptionSupplier != null) {
            // The supplier lets the caller choose which exception is thrown when validation fails.
            throw runtimeExceptionSupplier.get();
        } else {
            throw new IllegalArgumentException(
                    String.format("[%s] is not a hostname or IP Address", object));
        }
    }
}
