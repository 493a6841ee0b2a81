package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into an Integer */
public final class ToInteger implements Function<Object, Integer> {

  @Override
  public Integer apply(Object object) {
    // Null input yields null; other Numbers are narrowed or widened, Strings are parsed.
    if (object == null) {
      return null;
    } else if (object instanceof Number) {
      return ((Number) object).intValue();
    } else if (object instanceof String) {
      try {
        return Integer.valueOf((String) object);
      } catch (NumberFormatException e) {
        // A String that doesn't parse is unsupported, as below
      }
    }
    throw new UnsupportedOperationException(
        String.format("Unsupported conversion [%s] to Integer", object));
  }
}
