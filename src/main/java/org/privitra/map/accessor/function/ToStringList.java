/*
 * Converts a List into a new ArrayList holding each element's toString(), keeping null elements as
 * null at the same index. Null input yields null, and any non-List throws
 * UnsupportedOperationException.
 */
package org.privitra.map.accessor.function;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Class to implement function to convert an Object into a List of String */
public final class ToStringList implements Function<Object, List<String>> {

  @Override
  public List<String> apply(Object object) {
    if (object == null) {
      return null;
    } else if (object instanceof List) {
      List<String> stringList = new ArrayList<>();
      // This is an unchecked cast, and elements may be of any type, so [1, null, true] becomes
      // ["1", null, "true"].
      List<Object> objectList = (List<Object>) object;
      for (Object element : objectList) {
        if (element != null) {
          stringList.add(element.toString());
        } else {
          stringList.add(null);
        }
      }
      return stringList;
    } else {
      throw new UnsupportedOperationException(
          String.format("Unsupported conversion [%s] to List<String>", object));
    }
  }
}
