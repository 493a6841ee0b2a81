/*
 * Checks that a value is an IP address string and passes it through unchanged. Null yields null, a
 * String accepted by Guava's InetAddresses.isInetAddress is returned as is, and anything else
 * throws.
 */
package org.privitra.map.accessor.function;

import java.util.function.Function;

import com.google.common.net.InetAddresses;
import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to implement Function to convert an Object to an IP address String */
public class IsIPAddress implements Function<Object, String> {

  private final RuntimeExceptionSupplier runtimeExceptionSupplier;

  /** Constructor */
  public IsIPAddress() {
    this(null);
  }

  /**
   * Constructor
   *
   * @param runtimeExceptionSupplier RuntimeExceptionSupplier
   */
  public IsIPAddress(RuntimeExceptionSupplier runtimeExceptionSupplier) {
    this.runtimeExceptionSupplier = runtimeExceptionSupplier;
  }

  @Override
  public String apply(Object object) {
    if (object == null) {
      return null;
    } else if (object instanceof String && InetAddresses.isInetAddress((String) object)) {
      return (String) object;
    } else if (runtimeExceptionSupplier != null) {
      // get() takes no argument, so the supplied exception cannot include the rejected value.
      throw runtimeExceptionSupplier.get();
    } else {
      throw new IllegalArgumentException(String.format("[%s] is not an IP address", object));
    }
  }
}
