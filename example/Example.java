/*
 * Fills a path-addressed map with server settings, reads each value back through a converter or
 * check, then deletes one path and prints what is left.
 */
import java.util.HashMap;

import org.privitra.map.accessor.Functions;
import org.privitra.map.accessor.MapAccessor;

/**
 * Class to show a MapAccessor reading, testing and deleting values by path
 */
public class Example {

    public static void main(String[] args) {
        // Each put returns the accessor, so the chain writes all four values; the first put also
        // creates the nested server map.
        MapAccessor mapAccessor = MapAccessor.of(new HashMap<>())
                .put("/server/host", "localhost")
                .put("/server/port", "8080")
                .put("/server/secure", true)
                .put("/server/started", "2026-12-17T09:30:00+0000");

        // Optional.get throws if the path is absent, so each read depends on the puts above.
        System.out.println("host: " + mapAccessor.get("/server/host").map(Functions.IS_HOSTNAME).get());
        // The port was stored as the String "8080", so TO_INTEGER parses it.
        System.out.println("port: " + mapAccessor.get("/server/port").map(Functions.TO_INTEGER).get());
        System.out.println("secure: " + mapAccessor.get("/server/secure").map(Functions.TO_BOOLEAN).get());
        System.out.println("started: " + mapAccessor.get("/server/started").map(Functions.TO_DATE).get());
        System.out.println("has port: " + mapAccessor.containsPath("/server/port"));
        // Only port is removed; host, secure and started remain in the printed map.
        mapAccessor.delete("/server/port");
        System.out.println("has port after delete: " + mapAccessor.containsPath("/server/port"));
        System.out.println("map: " + mapAccessor.getMap());
    }
}
