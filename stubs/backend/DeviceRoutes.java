// Part of the watch-server stand-in (see BackendServer): watches, bindings, family and positions.
package backend;

import com.google.gson.JsonObject;

class DeviceRoutes {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("getUserDevice", call -> deviceInfo(store, call.uId(), call.device()));
        server.route("v1/getDeviceTabPower", call -> {
            JsonObject device = call.device();
            JsonObject tabs = new JsonObject();
            for (String tab : new String[]{"isChat", "isLocation", "isHealth"}) {
                tabs.addProperty(tab, device.has(tab) && device.get(tab).getAsBoolean());
            }
            return tabs;
        });
        server.route("sendInstruction", call -> {
            JsonObject device = call.device();
            JsonObject instruction = call.body.deepCopy();
            instruction.addProperty("device_id", device.get("device_id").getAsString());
            store.instructions.add(instruction);
            return null;
        });
    }

    /** A watch as the user sees it: the watch's own fields and the user's binding. */
    static JsonObject deviceInfo(Store store, int uId, JsonObject device) {
        JsonObject info = device.deepCopy();
        JsonObject binding = store.binding(uId, device.get("device_id").getAsString());
        info.addProperty("isAdmin", binding.get("is_admin").getAsBoolean());
        info.addProperty("is_default", binding.get("is_default").getAsInt());
        return info;
    }
}
