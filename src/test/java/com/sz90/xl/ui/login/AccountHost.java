package com.sz90.xl.ui.login;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.util.MD5Example;

import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** What the account tests share: a user as the stand-in holds one, typing, tapping and the toast shown. */
public class AccountHost {

    /** The password as the app sends it (the middle of its MD5). */
    public static String sent(String password) {
        String md5 = MD5Example.getMD5(password);
        return md5.substring(2, md5.length() - 2);
    }

    /** A registered user with one approved watch "860000001"; not signed in on the app. */
    public static JsonObject userWithWatch(BackendServer server, String account, String password) {
        JsonObject user = server.store.addUser(account, sent(password));
        server.store.addDevice("860000001", "Watch");
        server.store.bind(user.get("u_id").getAsInt(), "860000001", true, 1);
        return user;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and waits for the answers. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    /** Taps a view; returns the toast it leads to. */
    public static String toastAfter(Activity activity, int id) {
        ShadowToast.reset();
        tap(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }
}
