package com.sz90.xl.ui.device.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sz90.xl.AppHost;
import com.sz90.xl.util.SettingsManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The settings screens' start: a signed-in user whose default watch the app has stored, as after sign-in. */
class WatchHost {
    static String signedIn(BackendServer server) {
        String deviceId = AppHost.signedInWithWatch(server, true, true, true);
        SettingsManager.getInstance(RuntimeEnvironment.getApplication())
                .setDefaultDevice("{\"device_id\":\"" + deviceId + "\",\"d_name\":\"Watch\"}");
        return deviceId;
    }

    /** What the watch reports through the stand-in's watch/report. */
    static void report(BackendServer server, String deviceId, String kind, String json) {
        server.store.report(deviceId, kind, JsonParser.parseString(json).getAsJsonObject());
    }

    static JsonObject saved(BackendServer server, String deviceId) {
        return server.store.settings.get(deviceId);
    }

    /** Taps a time field and sets the time picker it opens. */
    static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** The first view of this type in the tree (e.g. the field of a dialog the code builds without ids). */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
