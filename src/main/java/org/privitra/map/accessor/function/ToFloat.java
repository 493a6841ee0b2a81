package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into a Float */
public final class ToFloat implements Function<Object, Float> {

  @Override
  public Float apply(Object object) {
    // Null input yields null; other Numbers are narrowed or widened, Strings are parsed.
    if (object == null) {
      return null;
    } else if (object instanceof Number) {
      return ((Number) object).floatValue();
    } else if (object instanceof String) {
      try {
        return Float.valueOf((String) object);
      } catch (NumberFormatException e) {
        // A String that doesn't parse is unsupported, as below
      }
    }
    throw new UnsupportedOperationException(
        String.format("Unsupported conversion [%s] to Float", object));
  }
}
