// Part of the watch-server stand-in (see BackendServer): health readings and Bluetooth meters.
package backend;

class HealthRoutes {
    static void register(BackendServer server) {
    }
}
