// Part of the watch-server stand-in (see BackendServer): chat. A watch's conversation is the list of reports of
// kind "chat" (oldest first): what the watch reported (u_id 0) and what the app sent (the sender's u_id), each
// in the shape of the app's MessageList. The input modes are what the watch reported about itself as
// "chat_type" (0 keyboard, 1 voice, 2 both; -1, no input, when it reported none).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

class ChatRoutes {
    static final int PAGE_SIZE = 20;

    static void register(BackendServer server) {
        Store store = server.store;
        // A watch's message gets its id and time here, as the server files it.
        store.reportListeners.add((deviceId, kind, data) -> {
            if ("chat".equals(kind)) {
                List<JsonObject> messages = store.reports(deviceId, "chat");
                data.addProperty("id", messages.size());
                data.addProperty("u_id", 0);
                data.addProperty("device_id", deviceId);
                if (!data.has("add_time")) {
                    data.addProperty("add_time", now());
                }
            }
        });
        // The conversation of the named watch with its latest message; none before a message was sent.
        server.route("getWeChatList", call -> {
            JsonObject device = call.device();
            String deviceId = device.get("device_id").getAsString();
            List<JsonObject> messages = store.reports(deviceId, "chat");
            JsonArray list = new JsonArray();
            if (!messages.isEmpty()) {
                JsonObject last = messages.get(messages.size() - 1);
                JsonObject row = new JsonObject();
                row.addProperty("device_id", deviceId);
                row.add("d_name", device.get("d_name"));
                row.add("thumb", device.get("thumb"));
                row.add("type", last.get("type"));
                row.add("send_ctn", last.get("send_ctn"));
                row.add("add_time", last.get("add_time"));
                list.add(row);
            }
            return list;
        });
        server.route("getDeviceChatType", call -> {
            JsonObject device = call.device();
            return device.has("chat_type") ? device.get("chat_type").getAsInt() : -1;
        });
        // Page 1 is the latest PAGE_SIZE messages, oldest first; the page sits inside data: data.data.data.
        server.route("getWeChatDtl", call -> {
            List<JsonObject> messages = store.reports(call.device().get("device_id").getAsString(), "chat");
            int page = Math.max(call.num("page"), 1);
            int end = Math.max(messages.size() - (page - 1) * PAGE_SIZE, 0);
            JsonObject answer = new JsonObject();
            answer.add("data", page(messages, Math.max(end - PAGE_SIZE, 0), end, page));
            return answer;
        });
        // The PAGE_SIZE messages before the one whose id is sent (the oldest the app holds).
        server.route("getOldChatMessages", call -> {
            List<JsonObject> messages = store.reports(call.device().get("device_id").getAsString(), "chat");
            int end = 0;
            while (end < messages.size() && messages.get(end).get("id").getAsInt() != call.num("id")) {
                end++;
            }
            return page(messages, Math.max(end - PAGE_SIZE, 0), end, call.num("page"));
        });
        server.route("sendChatMessage", call -> send(store, call, 1, call.str("content"), 0));
        server.route("sendChatVoice", call -> send(store, call, 0, call.str("file_path"), call.num("seconds")));
    }

    /** Files a message of the signed-in user and answers it. */
    private static JsonObject send(Store store, Call call, int type, String content, int seconds) {
        String deviceId = call.device().get("device_id").getAsString();
        List<JsonObject> messages = store.reports(deviceId, "chat");
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("u_id", call.uId());
        message.add("thumb", call.user.get("thumb"));
        message.add("nick_name", call.user.get("nick_name"));
        message.addProperty("device_id", deviceId);
        message.addProperty("type", type);
        message.addProperty("voice_often", seconds);
        message.addProperty("send_ctn", content);
        message.addProperty("add_time", now());
        messages.add(message);
        return message;
    }

    private static JsonObject page(List<JsonObject> messages, int start, int end, int page) {
        JsonArray list = new JsonArray();
        messages.subList(start, end).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        answer.addProperty("next_page", start > 0 ? page + 1 : 0);
        return answer;
    }

    /** The time as the server writes it (its zone is the one the app reads it in). */
    private static String now() {
        return ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
