package org.privitra.map.accessor;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Class to implement a MapAccessor
 */
public final class MapAccessor {

    /**
     * of() makes the top level a TreeMap, so top-level keys iterate sorted. Maps created by
     * putObject are LinkedHashMaps and keep insertion order. getMap returns this same instance, so
     * changes made through it show here.
     */
    private final Map<String, Object> map;

    /**
     * Constructor
     *
     * @param map
     */
    private MapAccessor(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Method to return if the map is empty
     *
     * @return
     */
    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Method to get the Map
     *
     * @return
     */
    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Method to put a boolean
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, boolean value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to put a short
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, short value) {
        // A short is widened before storing, so a later get returns an Integer, not a Short.
        putObject(path, (int) value);
        return this;
    }

    /**
     * Method to put an int
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, int value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to put a float
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, float value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to put a String
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, String value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to put a Map
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, Map<String, Object> value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to put a List
     *
     * @param path
     * @param value
     * @return
     */
    public MapAccessor put(String path, List<Object> value) {
        putObject(path, value);
        return this;
    }

    /**
     * Method to get a value from a path
     *
     * @param path
     * @return
     */
    public Optional<Object> get(String path) {
        // Paths are absolute and slash-separated, and surrounding whitespace is trimmed. "/"
        // returns the root map. A path without a leading slash or with a trailing slash throws.
        if (path == null) {
            throw new IllegalArgumentException("Path is null");
        }

        String pathTrimmed = path.trim();

        if (pathTrimmed.isEmpty()) {
            throw new IllegalArgumentException("Path is empty");
        }

        if ("/".equals(pathTrimmed)) {
            return Optional.of(map);
        }

        if (pathTrimmed.startsWith("/") && (!pathTrimmed.endsWith("/"))) {
            Object object = null;

            // Splitting "/a/b" gives ["", "a", "b"]. Index 0 is the empty part before the leading
            // slash, which is why the loop starts at 1.
            String[] keys = pathTrimmed.split(Pattern.quote("/"));
            Map<String, Object> map = this.map;

            for (int i = 1; i < keys.length; i++) {
                String key = keys[i];

                object = map.get(key);
                // A key mapped to null looks the same as a missing key. Either one yields an empty
                // Optional, even partway down the path.
                if (object == null) {
                    return Optional.empty();
                }

                if (object instanceof Map) {
                    map = (Map) object;
                } else {
                    // A non-map value is allowed only at the last key. A value such as "/a/b" with
                    // "a" holding a String throws instead of returning empty.
                    if (i < (keys.length - 1)) {
                        throw new UnsupportedOperationException(
                                String.format(
                                        "Path [%s] type [%s] can't be converted to Map",
                                        pathTrimmed, object.getClass()));
                    }
                }
            }

            return Optional.of(object);
        }

        throw new IllegalArgumentException(String.format("Path [%s] is invalid", pathTrimmed));
    }

    /**
     * Method to delete a value from a path
     *
     * @param path
     * @return
     */
    public Optional<Object> delete(String path) {
        if (path == null) {
            throw new IllegalArgumentException("Path is null");
        }

        String pathTrimmed = path.trim();

        // There is no empty check here. An empty path fails the leading-slash test and throws at
        // the end.
        if ("/".equals(pathTrimmed)) {
            throw new IllegalArgumentException(String.format("Path [%s] is invalid", pathTrimmed));
        }

        if (pathTrimmed.startsWith("/") && (!pathTrimmed.endsWith("/"))) {
            // For "/a/b/c", key is "c" and the parent path becomes "/a/b/" and then "/a/b" once
            // the trailing slash is removed. For "/c", the parent path stays "/".
            String key = pathTrimmed.substring(pathTrimmed.lastIndexOf("/") + 1);
            pathTrimmed = pathTrimmed.substring(0, pathTrimmed.lastIndexOf(key));
            if ((!"/".equals(pathTrimmed)) && (pathTrimmed.endsWith("/"))) {
                pathTrimmed = pathTrimmed.substring(0, pathTrimmed.length() - 1);
            }

            // A missing parent resolves to a fresh empty map, so nothing is removed and no
            // exception is thrown. The result is the parent map after removal, not the removed
            // value.
            Object object = get(pathTrimmed).orElse(new LinkedHashMap<>());
            if (object instanceof Map) {
                ((Map<?, ?>) object).remove(key);
                //noinspection ConstantConditions
                return Optional.of(object);
            }

            throw new UnsupportedOperationException(
                    String.format(
                            "Path [%s] type [%s] can't be converted to a Map",
                            pathTrimmed, object.getClass()));
        }

        throw new IllegalArgumentException(String.format("Path [%s] is invalid", pathTrimmed));
    }

    /**
     * Method to test if a path is present
     *
     * @param path
     * @return
     */
    public boolean containsPath(String path) {
        // Invalid paths throw rather than return false. A key holding null counts as absent.
        return get(path).isPresent();
    }

    /**
     * Method to create a MapAccessor
     *
     * @param map
     * @return
     */
    public static MapAccessor of(Map<String, Object> map) {
        // A TreeMap argument is used as is, so both references share later changes. Any other map
        // is copied, and TreeMap then requires non-null, mutually comparable keys.
        if (map == null) {
            throw new IllegalArgumentException("map is null");
        }

        Map<String, Object> treeMap = map;
        if (!(map instanceof TreeMap)) {
            treeMap = new TreeMap<>(map);
        }

        return new MapAccessor(treeMap);
    }

    /**
     * Method to put an Object
     * @param path
     * @param value
     */
    private void putObject(String path, Object value) {
        // Unlike get, the path is not trimmed. A null path throws NullPointerException here.
        if (path.startsWith("/") && (!path.endsWith("/"))) {
            String[] keys = path.split(Pattern.quote("/"));
            Map<String, Object> map = this.map;

            // The loop stops before the last key. Missing intermediate keys get new
            // LinkedHashMaps. The last key is written at the deepest level and replaces any
            // existing value.
            for (int i = 1; i < keys.length - 1; i++) {
                String key = keys[i];

                Object object = map.get(key);
                if (object == null) {
                    Map<String, Object> childMap = new LinkedHashMap<>();
                    map.put(key, childMap);
                    map = childMap;
                } else {
                    if (object instanceof Map) {
                        map = (Map) object;
                    } else {
                        if (i < (keys.length - 1)) {
                            throw new UnsupportedOperationException(
                                    String.format(
                                            "Path [%s] type [%s] can't be converted to a Map",
                                            path, object.getClass()));
                        }
                    }
                }
            }

            map.put(keys[keys.length - 1], value);
        } else {
            throw new IllegalArgumentException(String.format("Path [%s] is invalid", path));
        }
    }

    /**
     * Method to convert a Reader to a String
     *
     * @param reader
     * @return
     * @throws IOException
     */
    private static String toString(Reader reader) throws IOException {
        char[] buffer = new char[1024];
        StringBuilder stringBuilder = new StringBuilder();

        while (true) {
            int count = reader.read(buffer, 0, buffer.length);
            if (count == -1) {
                break;
            }

            stringBuilder.append(buffer, 0, count);
        }

        return stringBuilder.toString();
    }
}
