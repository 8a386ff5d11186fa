// Part of the watch-server stand-in (see BackendServer): sends each chat message a watch reports, as filed by
// ChatRoutes, to the apps live over MQTT on topic xunliao/receive/voice/<device_id>. Tests and runs give it the
// broker ("host:port").
package backend;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;

import java.nio.charset.StandardCharsets;

public class ChatRelay {
    private final Mqtt3BlockingClient client;

    public ChatRelay(BackendServer server, String broker) {
        int colon = broker.lastIndexOf(':');
        client = MqttClient.builder()
                .useMqttVersion3()
                .identifier("backend_" + System.nanoTime())
                .serverHost(broker.substring(0, colon))
                .serverPort(Integer.parseInt(broker.substring(colon + 1)))
                .buildBlocking();
        client.connect();
        server.store.reportListeners.add((deviceId, kind, data) -> {
            if ("chat".equals(kind)) {
                client.publishWith()
                        .topic("xunliao/receive/voice/" + deviceId)
                        .qos(MqttQos.AT_LEAST_ONCE)
                        .payload(data.toString().getBytes(StandardCharsets.UTF_8))
                        .send();
            }
        });
    }

    public void stop() {
        client.disconnect();
    }
}
