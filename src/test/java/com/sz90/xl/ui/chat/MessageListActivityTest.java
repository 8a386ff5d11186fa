/*
 * Tests the chat screen against the fake backend: history, paging to older messages, sending text,
 * recording and replaying voice, and live messages. setUp signs in a watch for every test; open()
 * stores the watch's chat_type and any watch messages, then builds the activity through a
 * controller that tearDown later pauses, stops and destroys. The Microphone shadow, registered
 * through @Config, stands in for MediaRecorder so a recording always produces the same bytes.
 */
package com.sz90.xl.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.chat.activity.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.ChatRelay;

/** Job F2: the chat screen: history, older pages, text, voice, live messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MessageListActivityTest.Microphone.class)
public class MessageListActivityTest {
    private BackendServer server;
    private ChatBroker broker;
    private String deviceId;
    /**
     * Set only by open(); tearDown checks for null so it still works when a test fails before
     * opening.
     */
    private ActivityController<MessageListActivity> controller;

    /** The host's microphone: what MediaRecorder records is these bytes. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The voice test asserts that the server received exactly this array.
         */
        static final byte[] SOUND = {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3};

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(SOUND);
            } catch (IOException e) {
                // stop() declares no checked exception, so a failed write is rethrown unchecked
                // and fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        broker = new ChatBroker();
        deviceId = AppHost.signedInWithWatch(server, true, false, false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        broker.stop();
        server.stop();
    }

    /** The watch reports its input modes and its messages; the chat screen opens on it. */
    private MessageListActivity open(int chatType, String... watchMessages) {
        JsonObject watch = new JsonObject();
        watch.addProperty("chat_type", chatType);
        server.store.report(deviceId, "device", watch);
        for (String text : watchMessages) {
            report(text);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("userName", "Watch").putExtra("device_id", deviceId);
        controller = Robolectric.buildActivity(MessageListActivity.class, intent).setup();
        AppHost.settle();
        return controller.get();
    }

    private void report(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("send_ctn", text);
        // The store is locked around the write, because report() also runs while a ChatRelay is
        // attached to the same server in the live-message test.
        synchronized (server.store) {
            server.store.report(deviceId, "chat", message);
        }
    }

    @Test
    public void sendsATextAndRefusesAnEmptyOne() {
        MessageListActivity chat = open(0, "Where are you?");
        EditText input = chat.findViewById(R.id.et_content);
        // Whitespace-only text counts as empty: a message_empty toast shows and the store still
        // holds only the watch's single message.
        input.setText("   ");
        chat.findViewById(R.id.sendBtn).performClick();
        AppHost.settle();
        assertEquals(chat.getString(R.string.message_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.reports(deviceId, "chat").size());

        input.setText("At home, come for dinner");
        chat.findViewById(R.id.sendBtn).performClick();
        AppHost.settle();
        JsonObject sent = server.store.reports(deviceId, "chat").get(1);
        assertEquals("At home, come for dinner", sent.get("send_ctn").getAsString());
        // The user's message must carry u_id 1, and a successful send clears the input.
        assertEquals(1, sent.get("u_id").getAsInt());
        assertEquals("", input.getText().toString());
        // The watch's message under the watch's id, the user's under the user's nick name.
        List<String> texts = AppHost.texts(chat);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                deviceId, "Where are you?", "13800000000", "At home, come for dinner")));
    }

    @Test
    public void sendsATextWhenTheHistoryFailed() {
        // The history request fails with status 0; sending must still work and show the new
        // message.
        server.route("getWeChatDtl", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        MessageListActivity chat = open(0);
        ((EditText) chat.findViewById(R.id.et_content)).setText("Are you there?");
        chat.findViewById(R.id.sendBtn).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(chat).contains("Are you there?"));
    }

    @Test
    public void scrollingUpLoadsOlderMessages() {
        // 25 messages against a first page of 20: the first load shows 20, and reaching the top
        // asks for the 5 older ones, giving 25.
        String[] messages = new String[25];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "Message " + (i + 1);
        }
        MessageListActivity chat = open(0, messages);
        RecyclerView list = chat.findViewById(R.id.listView);
        assertEquals(20, list.getAdapter().getItemCount());

        // A very large upward scroll reaches the top from wherever the list started, which is what
        // triggers the older page.
        list.scrollBy(0, -100000);
        AppHost.settle();
        assertEquals(25, list.getAdapter().getItemCount());
        // Jumping to position 0 binds the oldest row, so its text is readable.
        list.scrollToPosition(0);
        AppHost.settle();
        assertTrue(AppHost.texts(chat).contains("Message 1"));

        // An older page the server fails keeps what is shown.
        server.route("getOldChatMessages", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        // Scrolling down and then past the top again fires a fresh request for an older page; it
        // fails, and the count stays at 25.
        list.scrollBy(0, 300);
        list.scrollBy(0, -100000);
        AppHost.settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void recordsSendsAndPlaysAVoiceMessage() {
        // The permission is granted before the screen opens, so pressing the record button records
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageListActivity chat = open(2);
        View record = chat.findViewById(R.id.recording);
        assertEquals(View.GONE, record.getVisibility());
        chat.findViewById(R.id.btn_voice_or_text).performClick();
        assertEquals(View.VISIBLE, record.getVisibility());

        // The button is held for 3 s of main-looper time and released with an event time of 3000
        // ms; the message then goes out with voice_often 3 and the bubble reads 3".
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.settle();
        JsonObject sent = server.store.reports(deviceId, "chat").get(0);
        assertEquals(0, sent.get("type").getAsInt());
        assertEquals(3, sent.get("voice_often").getAsInt());
        // send_ctn holds the upload URL; its last path segment is the key in server.store.files,
        // so "a/b/name" looks up "name".
        String url = sent.get("send_ctn").getAsString();
        assertArrayEquals(Microphone.SOUND, server.store.files.get(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals("3\"", ((TextView) chat.findViewById(R.id.rightVoice)).getText().toString());

        // The host's player knows the file as 2 s of sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        chat.findViewById(R.id.rightVoice).performClick();
        // 500 ms after the tap the bubble is animating; 3 s later, past the 2 s length, playback
        // has ended and the animation is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(((TextView) chat.findViewById(R.id.rightVoice)).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(((TextView) chat.findViewById(R.id.rightVoice)).getAnimation());
    }

    @Test
    public void showsWhatTheWatchSaysLive() throws Exception {
        MessageListActivity chat = open(0);
        // The screen must be subscribed to this device's receive topic before the relay starts and
        // the message is reported.
        assertTrue(broker.awaitSubscription("xunliao/receive/voice/" + deviceId));
        ChatRelay relay = new ChatRelay(server, broker.address);
        report("I am at school");
        // Polls for up to 10 s of real time, idling the main looper every 50 ms, because the
        // relayed message arrives outside the test's thread and only shows once the main looper
        // runs.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !AppHost.texts(chat).contains("I am at school"); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        relay.stop();
        assertTrue(AppHost.texts(chat).containsAll(Arrays.asList(deviceId, "I am at school")));
    }
}
