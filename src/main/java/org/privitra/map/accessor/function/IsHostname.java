/*
 * Checks that a value is a hostname string and passes it through unchanged. Null yields null, a
 * String accepted by Guava's InternetDomainName.isValid is returned as is, and anything else
 * throws.
 */
package org.privitra.map.accessor.function;

import java.util.function.Function;

import com.google.common.net.InternetDomainName;
import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to implement Function to convert an Object to a hostname String */
public class IsHostname implements Function<Object, String> {

  /**
   * When null, a rejected value gets an IllegalArgumentException whose message names it, for
   * example "[42] is not a hostname" for Integer 42.
   */
  private final RuntimeExceptionSupplier runtimeExceptionSupplier;

  /** Constructor */
  public IsHostname() {
    this(null);
  }

  /**
   * Constructor
   *
   * @param runtimeExceptionSupplier RuntimeExceptionSupplier
   */
  public IsHostname(RuntimeExceptionSupplier runtimeExceptionSupplier) {
    this.runtimeExceptionSupplier = runtimeExceptionSupplier;
  }

  @Override
  public String apply(Object object) {
    if (object == null) {
      return null;
    } else if (object instanceof String && InternetDomainName.isValid((String) object)) {
      return (String) object;
    } else if (runtimeExceptionSupplier != null) {
      // get() takes no argument, so the supplied exception cannot include the rejected value.
      throw runtimeExceptionSupplier.get();
    } else {
      throw new IllegalArgumentException(String.format("[%s] is not a hostname", object));
    }
  }
}
