// Part of the watch-server stand-in (see BackendServer): watches, bindings, family and positions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class DeviceRoutes {
    /** Watches on one page of getDeviceList. */
    static final int PAGE_SIZE = 10;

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

        // The user's own view of a watch, with the user's name and the battery of the last report.
        server.route("getCurrentDeviceUserInfo", call -> {
            JsonObject info = deviceInfo(store, call.uId(), call.device());
            info.add("u_name", call.user.get("nick_name"));
            JsonObject position = lastPosition(store, info.get("device_id").getAsString());
            if (position != null && position.has("electric_amount")) {
                info.addProperty("amount", position.get("electric_amount").getAsString() + "%");
            }
            return info;
        });
        // The last position the watch reported (latitude, longitude, addr, status, electric_amount,
        // create_date, location_type), or no data.
        server.route("getDeviceNewAddr", call -> lastPosition(store, call.device().get("device_id").getAsString()));
        // The action grid: the features the watch reported about itself.
        server.route("getDeviceAllocation", call -> {
            JsonObject device = call.device();
            JsonObject allocation = new JsonObject();
            for (String list : new String[]{"equipment_control", "security_protection"}) {
                allocation.add(list, device.has(list) ? device.get(list) : new JsonArray());
            }
            return allocation;
        });

        // Binds a watch that has registered itself: the first user becomes its admin, later users
        // apply and wait for the admin.
        server.route("userBoundDevice", call -> {
            String deviceId = call.str("device_id");
            if (!store.devices.containsKey(deviceId)) {
                throw new BackendServer.Status(0, "No watch has this number");
            }
            if (store.binding(call.uId(), deviceId) != null) {
                throw new BackendServer.Status(0, "This watch is already bound to the account");
            }
            boolean hasAdmin = admin(store, deviceId) != null;
            JsonObject binding = store.bind(call.uId(), deviceId, !hasAdmin, hasAdmin ? 0 : 1);
            binding.addProperty("d_name", call.str("d_name"));
            binding.addProperty("d_phone", call.str("d_phone"));
            binding.addProperty("binding_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            return new BackendServer.Reply(1, hasAdmin ? "The application was sent to the watch's admin" : "The watch is bound", null);
        });
        server.route("getDeviceList", call -> {
            List<JsonObject> watches = new ArrayList<>();
            for (JsonObject binding : store.bindingsOf(call.uId())) {
                if (binding.get("status").getAsInt() == 1) {
                    watches.add(deviceInfo(store, call.uId(), store.devices.get(binding.get("device_id").getAsString())));
                }
            }
            int page = Math.max(call.num("page"), 1);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, watches.size()); i++) {
                data.add(watches.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("next_page", page * PAGE_SIZE < watches.size() ? page + 1 : 0);
            return answer;
        });
        server.route("switchDevice", call -> {
            String deviceId = call.device().get("device_id").getAsString();
            for (JsonObject binding : store.bindingsOf(call.uId())) {
                binding.addProperty("is_default", binding.get("device_id").getAsString().equals(deviceId) ? 1 : 0);
            }
            return null;
        });
        // Unbinds the user, or with u_id a family member (admin only).
        server.route("unbindingDevice", call -> {
            String deviceId = call.device().get("device_id").getAsString();
            int uId = call.num("u_id") != 0 ? call.num("u_id") : call.uId();
            if (uId != call.uId() && !isAdmin(store, call.uId(), deviceId)) {
                throw new BackendServer.Status(0, "Only the admin can remove members");
            }
            store.bindings.remove(member(store, uId, deviceId));
            return null;
        });

        // Applications to bind the admin's watch: binding status 0 waiting, 1 approved, 2 refused is
        // answered as 1 pending, 2 passed, 0 refused.
        server.route("getDeviceBindingList", call -> {
            String deviceId = call.device().get("device_id").getAsString();
            if (!isAdmin(store, call.uId(), deviceId)) {
                throw new BackendServer.Status(0, "Only the admin sees the applications");
            }
            JsonArray list = new JsonArray();
            for (JsonObject binding : store.bindingsOf(deviceId)) {
                int uId = binding.get("u_id").getAsInt();
                if (uId == call.uId()) {
                    continue;
                }
                JsonObject user = store.user(uId);
                JsonObject apply = new JsonObject();
                apply.addProperty("status", new int[]{1, 2, 0}[binding.get("status").getAsInt()]);
                apply.addProperty("device_id", deviceId);
                apply.addProperty("u_id", uId);
                apply.add("user_head", user.get("thumb"));
                apply.add("nick_name", user.get("nick_name"));
                apply.add("remarks", binding.get("d_name"));
                apply.add("binding_time", binding.get("binding_time"));
                list.add(apply);
            }
            return list;
        });
        // The admin accepts (status 2) or refuses (status 0) the application of uid.
        server.route("operationDeviceBinding", call -> {
            String deviceId = call.device().get("device_id").getAsString();
            if (!isAdmin(store, call.uId(), deviceId)) {
                throw new BackendServer.Status(0, "Only the admin can answer applications");
            }
            JsonObject binding = member(store, call.num("uid"), deviceId);
            if (call.num("status") != 2 && call.num("status") != 0) {
                throw new BackendServer.Status(0, "Unknown answer");
            }
            binding.addProperty("status", call.num("status") == 2 ? 1 : 2);
            return null;
        });

        // Family: the approved members of a watch, each with the name and number they gave it.
        server.route("getFamilyList", call -> {
            JsonObject device = call.device();
            String deviceId = device.get("device_id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject binding : store.bindingsOf(deviceId)) {
                if (binding.get("status").getAsInt() != 1) {
                    continue;
                }
                JsonObject member = new JsonObject();
                member.addProperty("device_id", deviceId);
                member.add("d_name", named(binding, device, "d_name"));
                member.add("thumb", device.get("thumb"));
                member.add("u_id", binding.get("u_id"));
                member.addProperty("is_me", binding.get("u_id").getAsInt() == call.uId());
                member.add("is_admin", binding.get("is_admin"));
                list.add(member);
            }
            return list;
        });
        // One member's binding as the family screen shows it; isAdmin and isOperateSon are about the
        // user asking (the admin, acting on another member).
        server.route("getDeviceDetails", call -> {
            JsonObject device = call.device();
            String deviceId = device.get("device_id").getAsString();
            JsonObject binding = member(store, call.num("u_id"), deviceId);
            JsonObject details = device.deepCopy();
            details.add("d_name", named(binding, device, "d_name"));
            details.add("d_phone", named(binding, device, "d_phone"));
            JsonObject user = store.user(call.num("u_id"));
            details.add("u_name", user.get("nick_name"));
            details.add("u_phone", user.get("account"));
            details.addProperty("isAdmin", isAdmin(store, call.uId(), deviceId));
            details.addProperty("isOperateSon", isAdmin(store, call.uId(), deviceId) && call.num("u_id") != call.uId());
            return details;
        });
        server.route("editDeviceDetails", call -> {
            String deviceId = call.device().get("device_id").getAsString();
            if (call.num("u_id") != call.uId() && !isAdmin(store, call.uId(), deviceId)) {
                throw new BackendServer.Status(0, "Only the admin can edit other members");
            }
            JsonObject binding = member(store, call.num("u_id"), deviceId);
            for (String key : new String[]{"d_name", "d_phone"}) {
                if (call.body.has(key)) {
                    binding.addProperty(key, call.str(key));
                }
            }
            return null;
        });
        server.route("uploadDeviceThumb", call -> {
            call.device().addProperty("thumb", call.str("thumb"));
            return null;
        });
    }

    /** A watch as the user sees it: the watch's own fields and the user's binding. */
    static JsonObject deviceInfo(Store store, int uId, JsonObject device) {
        JsonObject info = device.deepCopy();
        JsonObject binding = store.binding(uId, device.get("device_id").getAsString());
        info.add("d_name", named(binding, device, "d_name"));
        info.add("d_phone", named(binding, device, "d_phone"));
        info.addProperty("isAdmin", binding.get("is_admin").getAsBoolean());
        info.addProperty("is_default", binding.get("is_default").getAsInt());
        return info;
    }

    /** What the member called the watch when binding it (or edited since), else the watch's own value. */
    private static JsonElement named(JsonObject binding, JsonObject device, String key) {
        return binding.has(key) && !binding.get(key).getAsString().isEmpty() ? binding.get(key) : device.get(key);
    }

    private static JsonObject lastPosition(Store store, String deviceId) {
        List<JsonObject> positions = store.reports(deviceId, "position");
        return positions.isEmpty() ? null : positions.get(positions.size() - 1);
    }

    private static JsonObject admin(Store store, String deviceId) {
        for (JsonObject binding : store.bindingsOf(deviceId)) {
            if (binding.get("is_admin").getAsBoolean() && binding.get("status").getAsInt() == 1) {
                return binding;
            }
        }
        return null;
    }

    private static boolean isAdmin(Store store, int uId, String deviceId) {
        JsonObject admin = admin(store, deviceId);
        return admin != null && admin.get("u_id").getAsInt() == uId;
    }

    private static JsonObject member(Store store, int uId, String deviceId) {
        JsonObject binding = store.binding(uId, deviceId);
        if (binding == null) {
            throw new BackendServer.Status(0, "This user is not bound to the watch");
        }
        return binding;
    }
}
