/*
 * Walks the complaint flow from the chat screen's menu: choose a reason, move to the text step,
 * type, submit. The next button stays disabled until a reason is picked, and submit stays disabled
 * while the text is too short. After the submit is accepted, the reply toast shows and the form is
 * back on its first step, seen through the next button being visible again.
 */
package com.sz90.xl.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.chat.activity.ComplaintActivity;
import com.sz90.xl.ui.chat.activity.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job F3: the complaint form from the chat screen's menu; a complaint of 10 characters or less is refused. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {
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
    public void complainsFromTheChatMenu() throws Exception {
        String deviceId = AppHost.signedInWithWatch(server, true, false, false);
        // The chat screen is started with the same "userName" and "device_id" extras the other
        // chat tests use.
        MessageListActivity chat = AppHost.launch(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                        .putExtra("userName", "Watch").putExtra("device_id", deviceId));
        chat.findViewById(R.id.complaint_menu).performClick();
        ComplaintActivity complaint = (ComplaintActivity) AppHost.follow();

        View next = complaint.findViewById(R.id.nextBtn);
        View submit = complaint.findViewById(R.id.submitBtn);
        assertFalse(next.isEnabled());
        // Any list item enables next; item 1 is just one reason.
        shadowOf((ListView) complaint.findViewById(R.id.listView)).performItemClick(1);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(View.VISIBLE, submit.getVisibility());

        EditText text = complaint.findViewById(R.id.editContent);
        // "Asks money" is exactly 10 characters, the longest refused length; "Asks me for money"
        // has 17 and enables submit.
        text.setText("Asks money");
        assertFalse(submit.isEnabled());
        text.setText("Asks me for money");
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppHost.settle();
        // The expected toast is read from the R.string.complaint_reply resource rather than a
        // literal.
        assertEquals(complaint.getString(R.string.complaint_reply), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
