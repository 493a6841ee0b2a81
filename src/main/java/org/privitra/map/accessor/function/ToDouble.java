package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into a Double */
public final class ToDouble implements Function<Object, Double> {

  @Override
  public Double apply(Object object) {
    // Null input yields null; other Numbers are narrowed or widened, Strings are parsed.
    if (object == null) {
      return null;
    } else if (object instanceof Number) {
      return ((Number) object).doubleValue();
    } else if (object instanceof String) {
      try {
        return Double.valueOf((String) object);
      } catch (NumberFormatException e) {
        // A String that doesn't parse is unsupported, as below
      }
    }
    throw new UnsupportedOperationException(
        String.format("Unsupported conversion [%s] to Double", object));
  }
}
