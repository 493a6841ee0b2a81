package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into a Boolean */
public final class ToBoolean implements Function<Object, Boolean> {

  @Override
  public Boolean apply(Object object) {
    // Null input yields null; only the Strings "true" and "false", in any case, are converted.
    if (object == null) {
      return null;
    } else if (object instanceof Boolean) {
      return (Boolean) object;
    } else if (object instanceof String
        && ("true".equalsIgnoreCase((String) object)
            || "false".equalsIgnoreCase((String) object))) {
      return Boolean.valueOf((String) object);
    } else {
      throw new UnsupportedOperationException(
          String.format("Unsupported conversion [%s] to Boolean", object));
    }
  }
}
