package org.privitra.map.accessor.function;

import java.util.function.Function;

import org.privitra.map.accessor.util.RuntimeExceptionSupplier;

/** Class to implement Function that converts an Object to a String that isn't blank */
public class IsStringNotBlank implements Function<Object, String> {

  private final RuntimeExceptionSupplier runtimeExceptionSupplier;

  /** Constructor */
  public IsStringNotBlank() {
    this(null);
  }

  /**
   * Constructor
   *
   * @param runtimeExceptionSupplier RuntimeExceptionSupplier
   */
  public IsStringNotBlank(RuntimeExceptionSupplier runtimeExceptionSupplier) {
    this.runtimeExceptionSupplier = runtimeExceptionSupplier;
  }

  /**
   * Function apply method
   *
   * @param object Object
   * @return a String
   */
  @Override
  public String apply(Object object) {
    // Unlike the other checks, null is rejected here, because it fails instanceof and is reported
    // as "not a String". Whitespace-only strings count as blank, and the untrimmed value is
    // returned.
    if (object instanceof String && !((String) object).trim().isEmpty()) {
      return (String) object;
    } else if (runtimeExceptionSupplier != null) {
      // A supplied exception overrides both default messages.
      throw runtimeExceptionSupplier.get();
    } else {
      if (object instanceof String) {
        throw new IllegalArgumentException(String.format("[%s] is blank", object));
      } else {
        throw new IllegalArgumentException(String.format("[%s] is not a String", object));
      }
    }
  }
}
