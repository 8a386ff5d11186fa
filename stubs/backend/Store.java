// Part of the watch-server stand-in (see BackendServer): what the app and the watches have sent, in memory.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    /** Accounts: u_id, account, password (as the app sends it), and what the app sets later. */
    public final List<JsonObject> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Codes "sent" by SMS or mail: {to, code}. */
    public final List<JsonObject> outbox = new ArrayList<>();
    /** Watches by device_id: d_name, d_phone, thumb and what the watch reported about itself. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** User-watch bindings: u_id, device_id, is_admin, status (1 approved, 0 waiting, 2 refused), is_default. */
    public final List<JsonObject> bindings = new ArrayList<>();
    /** What watches reported, by device and kind (position, health, alarm, chat...). */
    public final Map<String, Map<String, List<JsonObject>>> reports = new HashMap<>();
    /** Commands the app sent to watches: {device_id, type}. */
    public final List<JsonObject> instructions = new ArrayList<>();
    /** Watch settings the app saved (setDeviceConfigData), by device_id, each value as sent. */
    public final Map<String, JsonObject> settings = new HashMap<>();
    /** Electronic fences: id, device_id and what the app sent (name, latitude, longitude, radius, status...). */
    public final List<JsonObject> fences = new ArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The published app version that getPackageInfo answers, or null. */
    public JsonObject packageInfo;
    /** The privacy policy and user agreement (HTML) that getPolicy / getUserAgreement answer, or null. */
    public String policy;
    public String userAgreement;
    /** Feedback the app sent (createFeedback): u_id, type, message. */
    public final List<JsonObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public JsonObject userByAccount(String account) {
        for (JsonObject user : users) {
            if (user.get("account").getAsString().equals(account)) {
                return user;
            }
        }
        return null;
    }

    public JsonObject user(int uId) {
        for (JsonObject user : users) {
            if (user.get("u_id").getAsInt() == uId) {
                return user;
            }
        }
        return null;
    }

    public JsonObject addUser(String account, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("u_id", users.size() + 1);
        user.addProperty("account", account);
        user.addProperty("password", password);
        user.addProperty("nick_name", account);
        users.add(user);
        return user;
    }

    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("u_id").getAsInt());
        return token;
    }

    public JsonObject userByToken(String token) {
        Integer uId = tokens.get(token);
        return uId == null ? null : user(uId);
    }

    /** A watch as it registers itself with the server. */
    public JsonObject addDevice(String deviceId, String name) {
        JsonObject device = new JsonObject();
        device.addProperty("device_id", deviceId);
        device.addProperty("d_name", name);
        devices.put(deviceId, device);
        return device;
    }

    public JsonObject binding(int uId, String deviceId) {
        for (JsonObject binding : bindings) {
            if (binding.get("u_id").getAsInt() == uId && binding.get("device_id").getAsString().equals(deviceId)) {
                return binding;
            }
        }
        return null;
    }

    public List<JsonObject> bindingsOf(int uId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject binding : bindings) {
            if (binding.get("u_id").getAsInt() == uId) {
                list.add(binding);
            }
        }
        return list;
    }

    public List<JsonObject> bindingsOf(String deviceId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject binding : bindings) {
            if (binding.get("device_id").getAsString().equals(deviceId)) {
                list.add(binding);
            }
        }
        return list;
    }

    /** The user's default binding, or the first one when none is marked. */
    public JsonObject defaultBinding(int uId) {
        List<JsonObject> list = bindingsOf(uId);
        for (JsonObject binding : list) {
            if (binding.has("is_default") && binding.get("is_default").getAsInt() == 1) {
                return binding;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    public JsonObject bind(int uId, String deviceId, boolean admin, int status) {
        JsonObject binding = new JsonObject();
        binding.addProperty("u_id", uId);
        binding.addProperty("device_id", deviceId);
        binding.addProperty("is_admin", admin);
        binding.addProperty("status", status);
        binding.addProperty("is_default", bindingsOf(uId).isEmpty() ? 1 : 0);
        bindings.add(binding);
        return binding;
    }

    /** Keeps what a watch reported; the server adds no data of its own. Kind "device" is the watch itself. */
    public void report(String deviceId, String kind, JsonObject data) {
        if ("device".equals(kind)) {
            JsonObject device = devices.containsKey(deviceId) ? devices.get(deviceId) : addDevice(deviceId, deviceId);
            data.entrySet().forEach(e -> device.add(e.getKey(), e.getValue()));
        } else {
            reports(deviceId, kind).add(data);
            reportListeners.forEach(listener -> listener.reported(deviceId, kind, data));
        }
    }

    /** Told of each report other than "device", in order (ChatRoutes completes a chat message, ChatRelay sends it on). */
    public final List<ReportListener> reportListeners = new ArrayList<>();

    public interface ReportListener {
        void reported(String deviceId, String kind, JsonObject data);
    }

    public List<JsonObject> reports(String deviceId, String kind) {
        return reports.computeIfAbsent(deviceId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** "Sends" a new six-digit code to a phone number or mail address. */
    public String sendCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("code", code);
        outbox.add(mail);
        return code;
    }

    /** The last code sent to this address, or null. */
    public String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).get("to").getAsString().equals(to)) {
                return outbox.get(i).get("code").getAsString();
            }
        }
        return null;
    }
}
