package com.sz90.xl.health;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sz90.xl.AppHost;
import com.sz90.xl.util.SettingsManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.BackendServer;

/** What the health tests share: a signed-in user whose watch reports readings, and a finger on the screen. */
class HealthHost {
    static final String TODAY = LocalDate.now().toString();

    /** A signed-in user with a health watch that the app already keeps as its default device; returns its id. */
    static String signedIn(BackendServer server) {
        String deviceId = AppHost.signedInWithWatch(server, false, false, true);
        SettingsManager.getInstance(RuntimeEnvironment.getApplication())
                .setDefaultDevice(server.store.devices.get(deviceId).toString());
        return deviceId;
    }

    /** The watch reports what it measured (kind "health" of watch/report). */
    static void report(BackendServer server, String deviceId, String json) {
        server.store.report(deviceId, "health", JsonParser.parseString(json).getAsJsonObject());
    }

    /** The watch reports something about itself (kind "device"). */
    static void reportDevice(BackendServer server, String deviceId, String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        server.store.report(deviceId, "device", data);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps segment i (0 day, 1 week, 2 month) of a SegmentSelector. */
    static void segment(Activity activity, int i) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(com.sz90.xl.R.id.segmentSelector)).getChildAt(0);
        row.getChildAt(i).performClick();
        AppHost.settle();
    }

    /** Opens the screen's date picker, sets the date (month from 1) and confirms it. */
    static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(com.sz90.xl.R.id.currentDateView).performClick();
        AppHost.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** A tap at a fraction of the view's width and height. */
    static void tap(View view, float fx, float fy) {
        float x = view.getWidth() * fx;
        float y = view.getHeight() * fy;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
    }
}
