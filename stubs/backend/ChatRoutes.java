// Part of the watch-server stand-in (see BackendServer): chat.
package backend;

class ChatRoutes {
    static void register(BackendServer server) {
    }
}
