package org.privitra.map.accessor.function;

import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to implement Function that converts an Object to a String */
public class IsString implements Function<Object, String> {

  private final RuntimeExceptionSupplier runtimeExceptionSupplier;

  /**
   * Constructor
   *
   * @param runtimeExceptionSupplier Supplier for an unchecked Exception
   */
  public IsString(RuntimeExceptionSupplier runtimeExceptionSupplier) {
    this.runtimeExceptionSupplier = runtimeExceptionSupplier;
  }

  /** Constructor */
  public IsString() {
    this(null);
  }

  /**
   * Function apply method
   *
   * @param object Object
   * @return a String
   */
  @Override
  public String apply(Object object) {
    // Null is returned as null; values of other types are rejected, not converted with toString.
    if (object == null) {
      return null;
    } else if (object instanceof String) {
      return (String) object;
    } else if (runtimeExceptionSupplier != null) {
      // When a supplier was given, its exception is thrown instead of the default
      // IllegalArgumentException.
      throw runtimeExceptionSupplier.get();
    } else {
      throw new IllegalArgumentException(String.format("[%s] is not a String", object));
    }
  }
}
