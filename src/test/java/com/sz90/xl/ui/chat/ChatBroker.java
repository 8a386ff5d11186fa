/*
 * Runs a Moquette MQTT broker inside the test process on a free local port, in memory only.
 * Websocket, persistence and telemetry are off and anonymous clients are allowed. An intercept
 * handler records every topic filter any client subscribes to. The broker's address is put in the
 * system property "xl.mqtt.host" for the app to connect to. awaitSubscription polls for a topic
 * while running the main looper, and stop clears the property and shuts the broker down.
 */
package com.sz90.xl.ui.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The chat's MQTT broker for tests: Moquette in-process on a free port, with the app's setting pointing at it. */
class ChatBroker {
    /**
     * host:port string, the same value written to the system property.
     */
    final String address;
    private final Server server = new Server();
    /**
     * A concurrent set, since the intercept handler may add topics from broker threads while the
     * test thread reads them.
     */
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    ChatBroker() throws IOException {
        int port;
        // Binding port 0 gets a free port from the OS. The socket is closed before the broker
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        // MemoryConfig takes the settings from the Properties above, and the handler list holds
        // just the recording handler.
        server.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscribed.add(message.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        address = "127.0.0.1:" + port;
        // This property is JVM-wide, so stop must run to clear it for later tests.
        System.setProperty("xl.mqtt.host", address);
    }

    /** Runs the main looper until a client subscribed to topic (at most 10 s). */
    boolean awaitSubscription(String topic) throws InterruptedException {
        // Each pass idles the main looper so the app's main-thread work can go on, then checks the
        // set and sleeps 50 ms. After 10000 ms without the topic it gives up and returns false.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (subscribed.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    void stop() {
        // The property is cleared before the broker stops.
        System.clearProperty("xl.mqtt.host");
        server.stopServer();
    }
}
