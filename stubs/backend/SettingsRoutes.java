// Part of the watch-server stand-in (see BackendServer): watch settings: parameters, contacts, SOS, alarms, fences, footprint, alarm records.
package backend;

class SettingsRoutes {
    static void register(BackendServer server) {
    }
}
