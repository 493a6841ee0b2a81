/*
 * Converts an object to java.net.URL. Null passes through, and Strings are parsed with the URL
 * constructor. Malformed strings and every other type end in the supplier's exception if one is
 * set, otherwise an UnsupportedOperationException.
 */
package org.privitra.map.accessor.function;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/**
 * Class to implement ToURL
 */
public final class ToURL implements Function<Object, URL> {

    /**
     * Shared instance with no supplier, separate from Functions.TO_URL.
     */
    public static final ToURL INSTANCE = new ToURL();

    private final RuntimeExceptionSupplier runtimeExceptionSupplier;

    /**
     * Constructor
     */
    public ToURL() {
        this(null);
    }

    /**
     * Constructor
     *
     * @param runtimeExceptionSupplier
     */
    public ToURL(RuntimeExceptionSupplier runtimeExceptionSupplier) {
        this.runtimeExceptionSupplier = runtimeExceptionSupplier;
    }

    @Override
    public URL apply(Object object) {
        if (object == null) {
            return null;
        }

        // Only Strings are parsed. An object that is already a URL is not accepted and falls
        // through to the exception below.
        if (object instanceof String) {
            try {
                return new URL((String) object);
            } catch (MalformedURLException e) {
                if (runtimeExceptionSupplier != null) {
                    throw runtimeExceptionSupplier.get();
                }
                throw new UnsupportedOperationException(String.format("Unsupported conversion [%s] to URL", object));
            }
        }

        // Reached for every non-null input that is not a String.
        if (runtimeExceptionSupplier != null) {
            throw runtimeExceptionSupplier.get();
        }

        throw new UnsupportedOperationException(String.format("Unsupported conversion [%s] to URL", object));
    }
}
