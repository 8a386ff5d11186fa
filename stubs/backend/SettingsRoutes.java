// Part of the watch-server stand-in (see BackendServer): watch settings: parameters, contacts, SOS, alarms, fences, footprint, alarm records.
// A watch reports its parameter set as kind "config" {data_p: groups of items, data: current values}; the app's
// saves (Store.settings) overlay those values. Positions come as kind "position" {latitude, longitude, addr,
// create_date}, alarms as kind "alarm" {type, type_name, content_text, create_date}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class SettingsRoutes {
    /** Settings the app sends as JSON text but reads back as JSON arrays. */
    private static final List<String> LISTS = Arrays.asList("PHL", "sosList", "clockList");
    private static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("getDeviceConfigData", call -> {
            String id = call.device().get("device_id").getAsString();
            JsonObject config = config(store, id);
            JsonObject data = config.has("data") && config.get("data").isJsonObject()
                    ? config.getAsJsonObject("data").deepCopy() : new JsonObject();
            store.settings.getOrDefault(id, new JsonObject()).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            JsonObject answer = new JsonObject();
            answer.add("data_p", config.has("data_p") ? config.get("data_p") : JsonNull.INSTANCE);
            answer.add("data", readable(data));
            return answer;
        });
        server.route("getDeviceConfigFind", call -> {
            String id = call.device().get("device_id").getAsString();
            JsonObject config = config(store, id);
            JsonObject reported = config.has("data") && config.get("data").isJsonObject() ? config.getAsJsonObject("data") : new JsonObject();
            JsonObject saved = store.settings.getOrDefault(id, new JsonObject());
            // Each key the app names comes back with its value, or with the empty value the app sent for it.
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> asked : form(call).entrySet()) {
                String key = asked.getKey();
                data.add(key, saved.has(key) ? saved.get(key) : reported.has(key) ? reported.get(key) : asked.getValue());
            }
            JsonObject answer = new JsonObject();
            answer.add("data", readable(data));
            return answer;
        });
        server.route("setDeviceConfigData", call -> {
            JsonObject form = form(call);
            String id = watch(call, form.has("deviceid") ? form.get("deviceid").getAsString() : "");
            JsonObject saved = store.settings.computeIfAbsent(id, k -> new JsonObject());
            form.entrySet().stream().filter(e -> !e.getKey().equals("deviceid")).forEach(e -> saved.add(e.getKey(), e.getValue()));
            return null;
        });

        server.route("getDeviceEnclosure", call -> {
            String id = call.device().get("device_id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject fence : store.fences) {
                if (fence.get("device_id").getAsString().equals(id)) {
                    JsonObject item = fence.deepCopy();
                    // The app sends "true"/"false" or 1; the list reads 1 as on.
                    String status = fence.get("status").getAsString();
                    item.addProperty("status", status.equals("true") || status.equals("1") ? 1 : 0);
                    list.add(item);
                }
            }
            return list;
        });
        server.route("setDeviceEnclosure", call -> {
            JsonObject fence = call.body.getAsJsonObject("data").deepCopy();
            fence.addProperty("device_id", watch(call, fence.has("imei") ? fence.get("imei").getAsString() : ""));
            int last = store.fences.isEmpty() ? 0 : store.fences.get(store.fences.size() - 1).get("id").getAsInt();
            fence.addProperty("id", last + 1);
            store.fences.add(fence);
            return null;
        });
        server.route("editDeviceEnclosure", call -> {
            fence(store, call).add("status", call.body.get("status"));
            return null;
        });
        server.route("delDeviceEnclosure", call -> {
            store.fences.remove(fence(store, call));
            return null;
        });

        server.route("getDeviceFootprint", call -> {
            String day = call.str("create_date");
            List<JsonObject> positions = new ArrayList<>();
            for (JsonObject position : store.reports(call.device().get("device_id").getAsString(), "position")) {
                if (position.has("create_date") && position.get("create_date").getAsString().startsWith(day)) {
                    positions.add(position);
                }
            }
            return page(positions, call.num("page"));
        });
        server.route("getDeviceAlarmRecord", call -> {
            JsonObject device = call.device();
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject alarm : store.reports(device.get("device_id").getAsString(), "alarm")) {
                JsonObject record = alarm.deepCopy();
                record.add("d_name", device.get("d_name"));
                record.add("thumb", device.has("thumb") ? device.get("thumb") : JsonNull.INSTANCE);
                records.add(record);
            }
            return page(records, call.num("page"));
        });
    }

    /** The last parameter set the watch reported, or an empty one. */
    private static JsonObject config(Store store, String deviceId) {
        List<JsonObject> reports = store.reports(deviceId, "config");
        return reports.isEmpty() ? new JsonObject() : reports.get(reports.size() - 1);
    }

    private static JsonObject form(Call call) {
        return call.body.has("formData") ? call.body.getAsJsonObject("formData") : new JsonObject();
    }

    /** The watch a request names inside its data (not at the top level), checked like any other; its id. */
    private static String watch(Call call, String deviceId) {
        call.body.addProperty("device_id", deviceId);
        return call.device().get("device_id").getAsString();
    }

    /** The fence the request's id names, on a watch of this user. */
    private static JsonObject fence(Store store, Call call) {
        for (JsonObject fence : store.fences) {
            if (fence.get("id").getAsString().equals(call.str("id"))) {
                watch(call, fence.get("device_id").getAsString());
                return fence;
            }
        }
        throw new BackendServer.Status(0, "No such fence");
    }

    /** The values with the lists the app sent as JSON text turned back into arrays. */
    private static JsonObject readable(JsonObject values) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonElement value = e.getValue();
            if (LISTS.contains(e.getKey()) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                value = JsonParser.parseString(value.getAsString());
            }
            out.add(e.getKey(), value);
        }
        return out;
    }

    /** One page (from 1) of the list: {data, next_page}, next_page 0 on the last page. */
    private static JsonObject page(List<JsonObject> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JsonArray data = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("next_page", from + PAGE_SIZE < all.size() ? page + 1 : 0);
        return answer;
    }
}
