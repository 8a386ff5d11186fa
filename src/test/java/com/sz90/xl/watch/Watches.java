package com.sz90.xl.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sz90.xl.AppHost;
import com.sz90.xl.util.SettingsManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The watch and family screens' helpers: watches reporting, other accounts, dialogs and toasts. */
class Watches {
    static SettingsManager settings() {
        return SettingsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** What a watch reports through the stand-in's watch/report. */
    static void report(BackendServer server, String deviceId, String kind, String json) {
        server.store.report(deviceId, kind, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Another account signs in on this phone (no watch stored yet); returns its u_id. */
    static int signIn(BackendServer server, String account) {
        JsonObject user = server.store.userByAccount(account);
        if (user == null) {
            user = server.store.addUser(account, "secret");
        }
        settings().removeDefaultDevice();
        settings().setToken(server.store.signIn(user));
        return user.get("u_id").getAsInt();
    }

    /** Taps a button of the dialog on top. */
    static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppHost.settle();
    }

    static void confirm() {
        tap(DialogInterface.BUTTON_POSITIVE);
    }

    /** The toast the app showed last, once the main looper has run on. */
    static String toast() {
        AppHost.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the app last asked to start, not started. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The simple name of the screen the app last asked to start. */
    static String nextScreen() {
        Intent next = next();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Taps the text as a user does: the nearest view around it that listens to clicks (a button, a row). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No " + text + " on screen");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }

    /** The shown view with this text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
