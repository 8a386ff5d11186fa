package com.sz90.xl.ui.chat.service;

import android.util.Log;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An MQTT 3.1.1 client for live chat messages, on the HiveMQ async client. serverHost is "host" (port
 * 1883) or "host:port". start() never throws: a failed connection is only logged. Subscriptions made
 * before the connection is up are sent once it is. Messages reach the listener on the client's own
 * thread, never the UI thread.
 */
public class HiveMqttManager {
    private static final String TAG = "HiveMqttManager";
    private static final int DEFAULT_PORT = 1883;
    private static final int KEEP_ALIVE_SECONDS = 60;

    private final Mqtt3AsyncClient client;
    // Subscriptions not yet sent to the broker, by topic.
    private final Map<String, MessageListener> pending = new LinkedHashMap<>();
    private volatile boolean stopped;

    public HiveMqttManager(String serverHost, String clientId) {
        String host = serverHost;
        int port = DEFAULT_PORT;
        int colon = serverHost.lastIndexOf(':');
        if (colon > 0 && serverHost.indexOf(':') == colon) {
            try {
                port = Integer.parseInt(serverHost.substring(colon + 1));
                host = serverHost.substring(0, colon);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Bad port in " + serverHost + ", using " + DEFAULT_PORT);
            }
        }
        client = MqttClient.builder()
                .useMqttVersion3()
                .identifier(clientId)
                .serverHost(host)
                .serverPort(port)
                .buildAsync();
    }

    public void start() {
        stopped = false;
        try {
            client.connectWith()
                    .cleanSession(true)
                    .keepAlive(KEEP_ALIVE_SECONDS)
                    .send()
                    .whenComplete((connAck, throwable) -> {
                        if (throwable != null) {
                            Log.e(TAG, "connect failed: " + throwable.getMessage());
                        } else {
                            sendPending();
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "start: " + e.getMessage());
        }
    }

    public void stop() {
        stopped = true;
        synchronized (pending) {
            pending.clear();
        }
        try {
            client.disconnect().whenComplete((unused, throwable) -> {
                if (throwable != null) {
                    Log.w(TAG, "disconnect: " + throwable.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "stop: " + e.getMessage());
        }
    }

    /**
     * Delivers each message on topic to listener. Sent now when connected, else on connect.
     */
    public void subscribe(String topic, MessageListener listener) {
        synchronized (pending) {
            pending.put(topic, listener);
        }
        if (client.getState().isConnected()) {
            sendPending();
        }
    }

    // Sends the queued subscriptions.
    private void sendPending() {
        if (stopped) {
            return;
        }
        Map<String, MessageListener> toSend;
        synchronized (pending) {
            toSend = new LinkedHashMap<>(pending);
            pending.clear();
        }
        for (Map.Entry<String, MessageListener> entry : toSend.entrySet()) {
            String topic = entry.getKey();
            MessageListener listener = entry.getValue();
            client.subscribeWith()
                    .topicFilter(topic)
                    .qos(MqttQos.AT_LEAST_ONCE)
                    .callback(publish -> deliver(topic, listener, publish.getPayloadAsBytes()))
                    .send()
                    .whenComplete((subAck, throwable) -> {
                        if (throwable != null) {
                            Log.e(TAG, "subscribe " + topic + " failed: " + throwable.getMessage());
                        } else {
                            Log.d(TAG, "subscribed " + topic);
                        }
                    });
        }
    }

    // A listener that throws (e.g. on a message that is not the JSON it expects) must not stop the
    // client's delivery of later messages.
    private void deliver(String topic, MessageListener listener, byte[] payload) {
        try {
            listener.onMessage(payload);
        } catch (Exception e) {
            Log.e(TAG, "listener of " + topic + " failed: " + e);
        }
    }

    public interface MessageListener {
        void onMessage(byte[] message);
    }
}
