package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into an upper case String */
public final class ToUpperCase implements Function<Object, String> {

  @Override
  public String apply(Object object) {
    // Null input yields null; values of other types than String are unsupported.
    if (object == null) {
      return null;
    } else if (object instanceof String) {
      return ((String) object).toUpperCase();
    } else {
      throw new UnsupportedOperationException(
          String.format("Unsupported conversion [%s] to upper case String", object));
    }
  }
}
