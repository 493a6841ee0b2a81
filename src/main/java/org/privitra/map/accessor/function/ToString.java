package org.privitra.map.accessor.function;

import java.util.function.Function;

/** Class to implement function to convert an Object into a String */
public final class ToString implements Function<Object, String> {

  @Override
  public String apply(Object object) {
    // Null input yields null; any other value gives its toString().
    if (object == null) {
      return null;
    } else {
      return object.toString();
    }
  }
}
