/*
 * Holds one shared instance of each conversion and check function as a public static final
 * constant, built once when the class is initialized, so callers can reuse them instead of
 * creating new ones. The protected empty constructor stops unrelated classes outside the package
 * from creating the holder, but subclasses can still extend it.
 */
package org.privitra.map.accessor;

import org.privitra.map.accessor.function.IsHostname;
import org.privitra.map.accessor.function.IsIPAddress;
import org.privitra.map.accessor.function.IsString;
import org.privitra.map.accessor.function.IsStringNotBlank;
import org.privitra.map.accessor.function.ToBoolean;
import org.privitra.map.accessor.function.ToDate;
import org.privitra.map.accessor.function.ToDouble;
import org.privitra.map.accessor.function.ToFloat;
import org.privitra.map.accessor.function.ToInteger;
import org.privitra.map.accessor.function.ToLong;
import org.privitra.map.accessor.function.ToLowerCase;
import org.privitra.map.accessor.function.ToShort;
import org.privitra.map.accessor.function.ToString;
import org.privitra.map.accessor.function.ToStringList;
import org.privitra.map.accessor.function.ToURL;
import org.privitra.map.accessor.function.ToUpperCase;

/**
 * Class to hold shared function instances
 */
public class Functions {

    public static final IsString IS_STRING = new IsString();

    public static final IsStringNotBlank IS_STRING_NOT_BLANK = new IsStringNotBlank();

    public static final ToBoolean TO_BOOLEAN = new ToBoolean();

    /**
     * Built with the no-argument constructor, so it carries no supplier, and input that matches
     * none of its formats throws UnsupportedOperationException.
     */
    public static final ToDate TO_DATE = new ToDate();

    public static final ToDouble TO_DOUBLE = new ToDouble();

    public static final ToFloat TO_FLOAT = new ToFloat();

    public static final ToInteger TO_INTEGER = new ToInteger();

    public static final ToLong TO_LONG = new ToLong();

    public static final ToLowerCase TO_LOWER_CASE = new ToLowerCase();

    public static final ToShort TO_SHORT = new ToShort();

    public static final ToString TO_STRING = new ToString();

    public static final ToStringList TO_STRING_LIST = new ToStringList();

    public static final ToUpperCase TO_UPPER_CASE = new ToUpperCase();

    /**
     * Built with no supplier, so failed conversions throw UnsupportedOperationException. This is a
     * separate object from ToURL.INSTANCE.
     */
    public static final ToURL TO_URL = new ToURL();

    public static final IsHostname IS_HOSTNAME = new IsHostname();

    public static final IsIPAddress IS_IP_ADDRESS = new IsIPAddress();

    /**
     * Constructor
     */
    protected Functions() {
        // DO NOTHING
    }
}
