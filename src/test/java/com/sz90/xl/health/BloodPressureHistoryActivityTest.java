/*
 * Checks the health history screen, which lists a type's readings folded by year, then month, then
 * entry; the type comes from the deviceType extra, with 0, 1 and 7 giving sugar, blood pressure
 * and temperature in these tests. The tests reach the screen both from the blood pressure screen
 * and directly, and also cover an empty type and a refused server answer.
 */
package com.sz90.xl.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.device.activity.BloodPressureActivity;
import com.sz90.xl.ui.device.activity.BloodPressureHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Job E10: the history of each type, as years, months and entries. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureHistoryActivityTest {
    private BackendServer server;
    private String id;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        id = HealthHost.signedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Positions count the rows shown at that moment, and unfolding adds rows, so each click shifts
     * the positions of the rows after it.
     */
    private static void click(BloodPressureHistoryActivity history, int position) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /**
     * Opens the history directly rather than from a chart screen, with the type passed in the
     * deviceType extra.
     */
    private static BloodPressureHistoryActivity open(int type) {
        return AppHost.launch(BloodPressureHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureHistoryActivity.class).putExtra("deviceType", type));
    }

    @Test
    public void opensFromItsScreenAndUnfoldsYearsMonthsAndEntries() throws Exception {
        HealthHost.report(server, id, "{type:1, shrink:120, diastole:80, healthy_status:0, add_time:'2025-05-03 08:00:00'}");
        HealthHost.report(server, id, "{type:1, shrink:150, diastole:95, healthy_status:1, add_time:'2025-05-20 09:00:00'}");
        HealthHost.report(server, id, "{type:1, shrink:85, diastole:55, healthy_status:2, add_time:'2024-12-01 10:00:00'}");
        BloodPressureActivity screen = AppHost.launch(BloodPressureActivity.class, null);
        screen.findViewById(R.id.tvHistory).performClick();
        // The history button asks for a new activity instead of changing the chart screen, so
        // follow launches it.
        BloodPressureHistoryActivity history = (BloodPressureHistoryActivity) AppHost.follow();

        assertEquals(history.getString(R.string.bloodPressure) + history.getString(R.string.history_record),
                history.getSupportActionBar().getTitle().toString());
        List<String> texts = AppHost.texts(history);
        // At first only the years show; no month row appears until a year is clicked.
        assertTrue(texts.contains("2025") && texts.contains("2024"));
        assertFalse(texts.contains("2025-05"));

        click(history, 0);
        assertTrue(AppHost.texts(history).contains("2025-05"));
        // Position 2 is counted after 2025 has unfolded; the asserts show the May 2025 entries
        // opening while the 2024 entry stays hidden.
        click(history, 2);
        texts = AppHost.texts(history);
        // Each entry's value is followed directly by its status text, with healthy_status 1
        // showing as High and 0 as Normal; the later reading, 05-20, comes first.
        assertEquals(texts.indexOf("150/95") + 1, texts.indexOf("High"));
        assertEquals(texts.indexOf("120/80") + 1, texts.indexOf("Normal"));
        assertTrue(texts.indexOf("150/95") < texts.indexOf("120/80"));
        // Each entry shows its full add_time, seconds included.
        assertTrue(texts.contains("2025-05-20 09:00:00"));
        assertFalse(texts.contains("85/55"));
    }

    @Test
    public void sugarEntriesNameTheirMealTimeAndATypeWithoutReadingsIsEmpty() {
        // A type 0 reading carries a status that its entry shows as a meal-time label; status 1
        // here gives the before-breakfast text.
        HealthHost.report(server, id, "{type:0, amount:5.2, status:1, healthy_status:0, add_time:'2025-03-01 07:00:00'}");
        BloodPressureHistoryActivity sugar = open(0);
        click(sugar, 0);
        click(sugar, 2);
        List<String> texts = AppHost.texts(sugar);
        assertTrue(texts.contains("5.2"));
        assertTrue(texts.contains(sugar.getString(R.string.time_before_breakfast)));

        // Temperature has no readings, so the empty view shows; the title still pairs the type's
        // label with the history text.
        BloodPressureHistoryActivity temperature = open(7);
        assertEquals(View.VISIBLE, temperature.findViewById(R.id.empty).getVisibility());
        assertEquals(temperature.getString(R.string.temperature_label) + temperature.getString(R.string.history_record),
                temperature.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aRefusedAnswerLeavesTheScreenEmpty() {
        // The route throws a Status with code 0, and the screen adds no rows.
        server.route("getHealthyHistory", call -> {
            throw new BackendServer.Status(0, "Try again later");
        });
        BloodPressureHistoryActivity history = open(1);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recyclerView)).getChildCount());
    }
}
