// Part of the watch-server stand-in (see BackendServer): accounts, sign-in, codes and app information.
package backend;

class AccountRoutes {
    static void register(BackendServer server) {
        Store store = server.store;
        server.openRoute("getPackageInfo", call -> store.packageInfo);
    }
}
