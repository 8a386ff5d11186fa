// Part of the watch-server stand-in (see BackendServer): health readings and Bluetooth meters.
//
// A watch reports each reading as kind "health": {type (HealthType code), add_time "yyyy-MM-dd HH:mm:ss",
// amount (for sleep: the total hours), shrink and diastole for blood pressure, sleeplow and sleepdeep (hours)
// for sleep, and for the history: status (label index) and healthy_status (0 normal, 1 high, 2 low)}. The
// watch record itself (kind "device") lists its health cards as "health": [{type, name, company, image,
// icon_url}] and, for a Bluetooth meter, serviceId, characteristicId, command and blue_mark (the meter's
// name). Bytes a meter sent through the app are kept as kind "bluetooth".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HealthRoutes {
    static void register(BackendServer server) {
        Store store = server.store;
        // The health cards of the watch, each with its latest reading.
        server.route("getDeviceHealthy", call -> {
            JsonObject device = call.device();
            JsonArray cards = new JsonArray();
            if (device.has("health")) {
                for (JsonElement element : device.getAsJsonArray("health")) {
                    JsonObject card = element.getAsJsonObject().deepCopy();
                    List<JsonObject> readings = readings(store, device, card.get("type").getAsInt());
                    if (!readings.isEmpty()) {
                        JsonObject latest = readings.get(readings.size() - 1);
                        card.addProperty("amount", valueText(latest));
                        card.addProperty("create_time", latest.get("add_time").getAsString());
                    }
                    cards.add(card);
                }
            }
            return cards;
        });
        // Readings of one type in a day (date_type 0), the Monday-Sunday week (1) or the month (2) of
        // date_range, oldest first.
        server.route("v1/getDeviceRangeData", call -> {
            LocalDate date = LocalDate.parse(call.str("date_range").substring(0, 10));
            LocalDate from = date;
            LocalDate to = date;
            if (call.num("date_type") == 1) {
                from = date.with(DayOfWeek.MONDAY);
                to = from.plusDays(6);
            } else if (call.num("date_type") == 2) {
                from = date.withDayOfMonth(1);
                to = date.withDayOfMonth(date.lengthOfMonth());
            }
            List<JsonObject> range = new ArrayList<>();
            for (JsonObject reading : readings(store, call.device(), call.num("type"))) {
                LocalDate day = day(reading);
                if (!day.isBefore(from) && !day.isAfter(to)) {
                    range.add(reading);
                }
            }
            return range;
        });
        // Today's steps: the total and the readings it adds up.
        server.route("getTodayHealthyData", call -> {
            String today = LocalDate.now().toString();
            JsonArray chartData = new JsonArray();
            double total = 0;
            for (JsonObject reading : readings(store, call.device(), call.num("device_type"))) {
                if (day(reading).toString().equals(today)) {
                    chartData.add(reading);
                    total += reading.get("amount").getAsDouble();
                }
            }
            JsonObject toDayData = new JsonObject();
            toDayData.addProperty("value", String.valueOf(Math.round(total)));
            toDayData.addProperty("date", today);
            JsonObject data = new JsonObject();
            data.add("toDayData", toDayData);
            data.add("chartData", chartData);
            return data;
        });
        // The daily totals of the last seven days, today last.
        server.route("getHealthSeven", call -> {
            Map<String, Double> totals = new LinkedHashMap<>();
            for (int i = 6; i >= 0; i--) {
                totals.put(LocalDate.now().minusDays(i).toString(), 0.0);
            }
            for (JsonObject reading : readings(store, call.device(), call.num("type"))) {
                totals.computeIfPresent(day(reading).toString(), (day, sum) -> sum + reading.get("amount").getAsDouble());
            }
            JsonArray days = new JsonArray();
            totals.forEach((day, sum) -> {
                JsonObject total = new JsonObject();
                total.addProperty("amount", sum);
                total.addProperty("add_time", day + " 00:00:00");
                days.add(total);
            });
            return days;
        });
        // All readings of a type as years, months and entries, newest first.
        server.route("getHealthyHistory", call -> {
            List<JsonObject> readings = readings(store, call.device(), call.num("device_type"));
            Map<String, Map<String, JsonArray>> years = new LinkedHashMap<>();
            for (int i = readings.size() - 1; i >= 0; i--) {
                JsonObject reading = readings.get(i);
                String time = reading.get("add_time").getAsString();
                JsonObject entry = new JsonObject();
                entry.addProperty("type", call.num("device_type"));
                entry.addProperty("status", reading.has("status") ? reading.get("status").getAsInt() : 0);
                entry.addProperty("healthy_status", reading.has("healthy_status") ? reading.get("healthy_status").getAsInt() : 0);
                entry.addProperty("text", valueText(reading));
                entry.addProperty("time", time);
                years.computeIfAbsent(time.substring(0, 4), y -> new LinkedHashMap<>())
                        .computeIfAbsent(time.substring(0, 7), m -> new JsonArray()).add(entry);
            }
            JsonArray list = new JsonArray();
            years.forEach((year, months) -> {
                JsonArray monthList = new JsonArray();
                months.forEach((month, entries) -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("month", month);
                    item.add("dataItems", entries);
                    monthList.add(item);
                });
                JsonObject item = new JsonObject();
                item.addProperty("year", year);
                item.add("months", monthList);
                list.add(item);
            });
            return list;
        });
        // How to talk to the watch's Bluetooth meter, as the watch reported it.
        server.route("getBluetoothDevice", call -> {
            JsonObject device = device(call);
            if (!device.has("serviceId")) {
                throw new BackendServer.Status(0, "No Bluetooth meter");
            }
            JsonObject meter = new JsonObject();
            for (String key : new String[]{"serviceId", "characteristicId", "command"}) {
                meter.add(key, device.get(key));
            }
            return meter;
        });
        // The user's watch with the name its meter advertises (blue_mark), which the scan looks for.
        server.route("v1/getUserDevice", call -> {
            JsonObject device = call.device();
            JsonObject item = new JsonObject();
            item.add("device_id", device.get("device_id"));
            item.add("u_name", device.get("u_name"));
            item.add("blue_mark", device.get("blue_mark"));
            return item;
        });
        // The bytes a meter sent, kept as they came.
        server.route("saveBluetoothDeviceData", call -> {
            JsonObject device = device(call);
            JsonObject received = new JsonObject();
            received.add("data", call.body.get("data"));
            store.reports(device.get("device_id").getAsString(), "bluetooth").add(received);
            return null;
        });
    }

    /** The watch named in the body's "device" object. */
    private static JsonObject device(Call call) {
        if (call.body.has("device")) {
            call.body.add("device_id", call.body.getAsJsonObject("device").get("device_id"));
        }
        return call.device();
    }

    /** The watch's readings of one type, oldest first. */
    private static List<JsonObject> readings(Store store, JsonObject device, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reading : store.reports(device.get("device_id").getAsString(), "health")) {
            if (reading.get("type").getAsInt() == type) {
                list.add(reading);
            }
        }
        list.sort(Comparator.comparing(reading -> reading.get("add_time").getAsString()));
        return list;
    }

    private static LocalDate day(JsonObject reading) {
        return LocalDate.parse(reading.get("add_time").getAsString().substring(0, 10));
    }

    /** A reading as text: "shrink/diastole" for blood pressure, else its amount. */
    private static String valueText(JsonObject reading) {
        if (reading.has("shrink")) {
            return reading.get("shrink").getAsString() + "/" + reading.get("diastole").getAsString();
        }
        return reading.has("amount") ? reading.get("amount").getAsString() : "";
    }
}
