package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into a lower case String */
public final class ToLowerCase implements Function<Object, String> {

  @Override
  public String apply(Object object) {
    // Null input yields null; values of other types than String are unsupported.
    if (object == null) {
      return null;
    } else if (object instanceof String) {
      return ((String) object).toLowerCase();
    } else {
      throw new UnsupportedOperationException(
          String.format("Unsupported conversion [%s] to lower case String", object));
    }
  }
}
