/*
 * Checks that the main screen's chat tab lists the watch's conversation and that tapping its row
 * opens the message screen for that watch. Each test gets a fresh backend from AppHost and a new
 * ChatBroker, and tearDown stops the broker before the backend. The watch's text message is stored
 * as a "chat" report before MainActivity is launched, so the tab's first load already contains it.
 */
package com.sz90.xl.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.chat.activity.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Job F1: the chat tab lists the watch's conversation; a row opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private BackendServer server;
    private ChatBroker broker;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        broker = new ChatBroker();
    }

    @After
    public void tearDown() {
        broker.stop();
        server.stop();
    }

    @Test
    public void chatTabListsTheConversationAndARowOpensIt() throws Exception {
        // The returned device id is the key the message is filed under, and the message screen
        // later shows it as the sender label.
        String deviceId = AppHost.signedInWithWatch(server, true, false, false);
        JsonObject message = new JsonObject();
        // Type 1 is the text kind here; the voice test in MessageListActivityTest expects type 0
        // on a recorded message.
        message.addProperty("type", 1);
        message.addProperty("send_ctn", "Hello from the watch");
        server.store.report(deviceId, "chat", message);

        MainActivity main = AppHost.launch(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_chat);
        // Switching tabs starts the conversation load, so pending work is run before the visible
        // texts are read.
        AppHost.settle();
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Watch", "Hello from the watch")));

        main.findViewById(R.id.itemView).performClick();
        // follow() hands back the activity that the row click started.
        Activity chat = AppHost.follow();
        assertEquals(MessageListActivity.class, chat.getClass());
        texts = AppHost.texts(chat);
        // The toolbar names the watch; the watch's message shows under its id.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Watch", deviceId, "Hello from the watch")));
    }
}
