// Part of the watch-server stand-in (see BackendServer): one request, with the signed-in user and the watch it
// is about.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Call {
    public final BackendServer server;
    public final Store store;
    /** The path after index.php/android/, e.g. "v1/login". */
    public final String path;
    /** The host part the app used ("api" for zone 0, "apply" for the others). */
    public final String host;
    public final JsonObject body;
    /** The user of the Authorization token, or null. */
    public final JsonObject user;

    Call(BackendServer server, String path, String host, JsonObject body, String token) {
        this.server = server;
        this.store = server.store;
        this.path = path;
        this.host = host;
        this.body = body;
        this.user = token == null ? null : store.userByToken(token);
    }

    /** A body value as text; "" when absent. */
    public String str(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A body value as a number; 0 when absent or not a number. */
    public int num(String key) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int uId() {
        return user.get("u_id").getAsInt();
    }

    /**
     * The watch the request is about: the device id the app sends (device_id, deviceid or deviceId) or the
     * user's default watch. 402 when the user has no watch, 403 while the binding waits for approval, 404 when
     * the requested watch is no longer bound to the user.
     */
    public JsonObject device() {
        String id = !str("device_id").isEmpty() ? str("device_id") : !str("deviceid").isEmpty() ? str("deviceid") : str("deviceId");
        JsonObject binding = id.isEmpty() ? store.defaultBinding(uId()) : store.binding(uId(), id);
        if (binding == null && store.bindingsOf(uId()).isEmpty()) {
            throw new BackendServer.Status(402, "No watch is bound");
        }
        if (binding == null) {
            throw new BackendServer.Status(404, "The watch is no longer bound");
        }
        if (binding.get("status").getAsInt() != 1) {
            throw new BackendServer.Status(403, "The binding waits for approval");
        }
        return store.devices.get(binding.get("device_id").getAsString());
    }
}
