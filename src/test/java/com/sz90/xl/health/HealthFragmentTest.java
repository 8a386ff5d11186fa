/*
 * Checks that the health tab shows one card per health kind the watch declares, each with its
 * newest reading, and that tapping the blood pressure card opens that screen. Each test gets a
 * fresh backend in setUp, which tearDown stops. The test seeds the backend with a signed-in user,
 * a device report naming the kinds, and some readings. It then launches MainActivity, switches the
 * bottom navigation to the health tab, settles, and checks the collected on-screen texts before
 * clicking through a card.
 */
package com.sz90.xl.health;

import static com.sz90.xl.health.HealthHost.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.BloodPressureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job E1: the health tab's cards, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsEachCardWithItsLatestReadingAndOpensItsScreen() throws Exception {
        String id = AppHost.signedInWithWatch(server, false, false, true);
        // The device report declares three kinds by type number (2, 1, 0), each with a unit in
        // "company". Blood sugar gets no readings, so the assertion expects only its name.
        HealthHost.reportDevice(server, id, "{health:[{type:2, name:'Heart rate', company:'bpm'},"
                + "{type:1, name:'Blood pressure', company:'mmHg'}, {type:0, name:'Blood sugar', company:'mmol/L'}]}");
        // An older heart rate reading that must lose to today's: 64 is not among the expected
        // texts, 72 is.
        HealthHost.report(server, id, "{type:2, amount:64, add_time:'2025-01-01 09:00:00'}");
        HealthHost.report(server, id, "{type:2, amount:72, add_time:'" + TODAY + " 09:00:00'}");
        // Blood pressure arrives as two values, shrink and diastole, and the card is expected to
        // join them as "118/76".
        HealthHost.report(server, id, "{type:1, shrink:118, diastole:76, add_time:'" + TODAY + " 10:00:00'}");
        MainActivity main = AppHost.launch(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_health);
        AppHost.settle();

        List<String> texts = AppHost.texts(main);
        // The card's date is TODAY with its dashes turned into slashes.
        assertTrue(texts.containsAll(List.of("Heart rate", "72", "bpm", TODAY.replace('-', '/'),
                "Blood pressure", "118/76", "mmHg", "Blood sugar")));
        // The operate view is expected to be hidden once the cards have loaded.
        assertEquals(View.GONE, main.findViewById(R.id.showOperateView).getVisibility());

        RecyclerView cards = main.findViewById(R.id.healthRecyclerView);
        // Only the card views the RecyclerView currently has attached are walked, matched by the
        // text in nameView.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if ("Blood pressure".equals(((TextView) card.findViewById(R.id.nameView)).getText().toString())) {
                card.findViewById(R.id.cardView).performClick();
            }
        }
        // Clicking the card's cardView must have started BloodPressureActivity, which
        // AppHost.follow() hands back.
        assertEquals(BloodPressureActivity.class, AppHost.follow().getClass());
    }
}
