/*
 * Launches the push settings screen and the watch news screen without a backend, and checks that
 * each action bar title comes from its string resource. Only the titles are checked; nothing else
 * is asserted.
 */
package com.sz90.xl.ui.device.activity;

import static org.junit.Assert.assertEquals;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job D11: push settings and watch news open. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsActivityTest {

    @Test
    public void pushSettingsAndWatchNewsOpen() {
        PushSettingsActivity push = AppHost.launch(PushSettingsActivity.class, null);
        assertEquals(push.getString(R.string.alarm_push_label), push.getSupportActionBar().getTitle().toString());
        WatchNewsActivity news = AppHost.launch(WatchNewsActivity.class, null);
        assertEquals(news.getString(R.string.watch_news_title), news.getSupportActionBar().getTitle().toString());
    }
}
