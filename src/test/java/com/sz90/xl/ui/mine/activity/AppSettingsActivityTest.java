/*
 * Checks each entry of the app settings screen in Robolectric against a BackendServer that holds
 * one signed-in user with a watch, account 13800000000, whose password setUp sets to secret12.
 * Most tests tap an entry, take the screen it opened from AppHost.follow, and then assert on the
 * server's records, the stored token or the texts on screen. confirm accepts the latest alert for
 * the entries that ask before acting. The update test itself plays the download service, and the
 * cancel-account test intercepts the process exit, so both rely on the order of their steps.
 */
package com.sz90.xl.ui.mine.activity;

import static com.sz90.xl.ui.login.AccountHost.tap;
import static com.sz90.xl.ui.login.AccountHost.text;
import static com.sz90.xl.ui.login.AccountHost.toastAfter;
import static com.sz90.xl.ui.login.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.ui.login.AccountHost;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;

import backend.BackendServer;

/** Job B7: the app settings screen and each screen or step it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private BackendServer server;
    private SettingsManager settings;
    private Application app;
    /**
     * The server's live record for the signed-in user: tests edit it to set up a case, then read
     * it back to see what the app changed.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        app = RuntimeEnvironment.getApplication();
        settings = SettingsManager.getInstance(app);
        settings.setLanguage("en");
        settings.setRegionSelectionCompleted(true);
        AppHost.signedInWithWatch(server, true, true, true);
        // Must run after signedInWithWatch, which puts account 13800000000 on the server.
        user = server.store.userByAccount("13800000000");
        // Stored in the form AccountHost.sent produces, so later comparisons use the same form;
        // secret12 is the original password that the change tests type.
        user.addProperty("password", AccountHost.sent("secret12"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AppSettingsActivity settingsScreen() {
        return AppHost.launch(AppSettingsActivity.class, null);
    }

    /**
     * Clicks the positive button of the newest alert and then settles, so the work the
     * confirmation starts has run before the caller asserts.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void notificationStatusIsShown() throws Exception {
        // Notifications are turned off at the system level, so the status line must read close.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap(settingsScreen(), R.id.notify);
        AppNotifyActivity notify = (AppNotifyActivity) AppHost.follow();
        assertEquals(notify.getString(R.string.close), text(notify, R.id.notifyStatus));
    }

    @Test
    public void passwordIsChangedThenSignedOut() throws Exception {
        tap(settingsScreen(), R.id.changePassword);
        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.follow();
        type(change, R.id.password, "secret12");
        type(change, R.id.newPassword, "secret34");
        type(change, R.id.reNewPassword, "secret34");
        tap(change, R.id.complete);
        // The new password reaches the server, and the local token is emptied before login opens.
        assertEquals(AccountHost.sent("secret34"), user.get("password").getAsString());
        assertEquals("", settings.getToken());
        assertEquals(LoginActivity.class, AppHost.follow().getClass());
    }

    // Error paths: the password rule, the same password, two new passwords that differ, a wrong original one.
    @Test
    public void passwordMistakesShowTheirMessages() throws Exception {
        tap(settingsScreen(), R.id.changePassword);
        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.follow();
        type(change, R.id.password, "secret12");
        type(change, R.id.newPassword, "new");
        type(change, R.id.reNewPassword, "new");
        // new is too short, so the rule message comes first even though the two new entries agree.
        assertEquals(change.getString(R.string.passwordError), toastAfter(change, R.id.complete));
        type(change, R.id.newPassword, "secret12");
        type(change, R.id.reNewPassword, "secret12");
        // The new password now equals the original one.
        assertEquals(change.getString(R.string.again_new_password_alert), toastAfter(change, R.id.complete));
        type(change, R.id.newPassword, "secret34");
        // Only the first new entry changed, so the two new entries now differ.
        assertEquals(change.getString(R.string.not_password_alert), toastAfter(change, R.id.complete));
        type(change, R.id.password, "secret99");
        type(change, R.id.reNewPassword, "secret34");
        // All local checks pass with a wrong original password, so the request reaches the server
        // and its refusal text is shown.
        assertEquals("The original password is wrong", toastAfter(change, R.id.complete));
        // None of the four attempts changed the stored password.
        assertEquals(AccountHost.sent("secret12"), user.get("password").getAsString());
    }

    // "Forgot password" reads the account from the server and hands its zone to the retrieve screen.
    @Test
    public void forgotPasswordOpensRetrieveInTheAccountsZone() throws Exception {
        // Zone 1 on the server record is expected to appear as prefix 852 and as zone code HK on
        // the retrieve screen.
        user.addProperty("zone_id", 1);
        tap(settingsScreen(), R.id.changePassword);
        tap(AppHost.follow(), R.id.forgotPassword);
        RetrievePasswordActivity retrieve = (RetrievePasswordActivity) AppHost.follow();
        assertEquals("852", text(retrieve, R.id.phone_prefix));
        assertEquals("13800000000", text(retrieve, R.id.accountNumber));
        assertEquals("HK", retrieve.getIntent().getStringExtra("zone_code"));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        // A file inside a subfolder checks that clearing also reaches nested folders.
        File cached = new File(app.getCacheDir(), "images/watch.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        tap(settingsScreen(), R.id.clearCache);
        confirm();
        assertFalse(cached.exists());
        // The cache folder itself remains, but nothing is left inside it, not even the images
        // folder.
        assertEquals(0, app.getCacheDir().list().length);
    }

    // A newer version: the dialog, the download (played here as the download service would) and the install.
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // As on a device, the public folders lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The download URL points at this file on the server, so the test can fetch it later in
        // place of the download service.
        server.store.files.put("xl.apk", new byte[]{80, 75, 3, 4});
        JsonObject info = new JsonObject();
        // 654 is one above 653, which currentVersionSaysSo treats as current, so the app offers an
        // update.
        info.addProperty("versionCode", 654);
        info.addProperty("versionName", "1.0.654");
        info.addProperty("downloadUrl", server.url() + "files/xl.apk");
        info.addProperty("describe", "Faster sign-in");
        server.store.packageInfo = info;
        AppSettingsActivity screen = settingsScreen();
        tap(screen, R.id.appVersion);
        assertTrue(AppHost.texts(screen).contains("New version: 1.0.654"));
        assertTrue(AppHost.texts(screen).contains("Faster sign-in"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();

        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The app registers its download-complete receiver at some point after the click, so the
        // test polls every 20 ms and fails once ten seconds have passed.
        for (long end = System.currentTimeMillis() + 10000; !shadowOf(app).hasReceiverForIntent(complete); ) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The app's request is expected to be the only one queued, so the first row is that
        // request.
        Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        File target = new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        // The folder of the local file the app asked for may not exist under the shadow, so it is
        // created before copying.
        target.getParentFile().mkdirs();
        // Fetches the file from the server by the request's own URI and writes it where the app
        // expects to find it.
        try (InputStream in = new URL(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))).openStream()) {
            Files.copy(in, target.toPath());
        }
        // The request is marked successful before the broadcast, so a status query for that id
        // reports success once the app receives it.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppHost.settle();

        // The install is started as a view of the package by its MIME type, and the app then ends
        // its own process.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void currentVersionSaysSo() {
        JsonObject info = new JsonObject();
        // 653 with an empty URL counts as current, so only a toast is shown.
        info.addProperty("versionCode", 653);
        info.addProperty("downloadUrl", "");
        server.store.packageInfo = info;
        AppSettingsActivity screen = settingsScreen();
        assertEquals(screen.getString(R.string.current_new_version), toastAfter(screen, R.id.appVersion));
    }

    @Test
    public void aboutAndHelpOpen() throws Exception {
        AppSettingsActivity screen = settingsScreen();
        tap(screen, R.id.about);
        assertEquals("Xl: v1.0.653", text(AppHost.follow(), R.id.appVersion));
        tap(screen, R.id.help);
        // The help screen must show the contacts string among its texts.
        assertTrue(AppHost.texts(AppHost.follow()).contains(screen.getString(R.string.contacts)));
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        tap(settingsScreen(), R.id.signOut);
        confirm();
        // Sign-out must remove the session on the server, leaving no tokens there, and also empty
        // the local token.
        assertTrue(server.store.tokens.isEmpty());
        assertEquals("", settings.getToken());
        assertEquals(LoginActivity.class, AppHost.follow().getClass());
    }

    // On success the app ends its process (System.exit), caught here.
    @Test
    public void cancelAccountRemovesTheAccount() throws Exception {
        tap(settingsScreen(), R.id.cancelAccount);
        // The first tap opens the cancel-account screen and the second taps its button, which asks
        // for confirmation.
        tap(AppHost.follow(), R.id.cancelAccountButton);
        // Installed only around confirm: every permission check passes, but System.exit throws
        // with its status, so the test keeps running and can check that status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            confirm();
            // Reached only if confirm returned without the app trying to exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so later tests run without it even when an assertion fails.
            System.setSecurityManager(null);
        }
        assertNull(server.store.userByAccount("13800000000"));
        // Cancelling removes the user and every binding to a watch.
        assertTrue(server.store.bindings.isEmpty());
        // The next start begins signed out.
        assertEquals("", settings.getToken());
        assertNull(settings.getDefaultDevice());
    }

    // Feedback is sent once it is longer than 10 characters.
    @Test
    public void feedbackIsSent() throws Exception {
        tap(settingsScreen(), R.id.feedback);
        ExperienceFeedbackActivity feedback = (ExperienceFeedbackActivity) AppHost.follow();
        // Too short has nine characters, one short of the limit, so submit stays disabled.
        type(feedback, R.id.feedbackContent, "Too short");
        assertFalse(feedback.findViewById(R.id.submitBtn).isEnabled());
        // The second radio button is expected to send feedback type 1.
        tap(feedback, R.id.radioButton2);
        type(feedback, R.id.feedbackContent, "The map opens slowly");
        tap(feedback, R.id.submitBtn);
        JsonObject sent = server.store.feedback.get(0);
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("The map opens slowly", sent.get("message").getAsString());
        // A sent message clears the text field.
        assertEquals("", ((EditText) feedback.findViewById(R.id.feedbackContent)).getText().toString());
    }

    // Choosing a language stores it and recreates every open screen in it.
    @Test
    public void languageRecreatesOpenScreens() throws Exception {
        // Built through a controller instead of AppHost.launch, so controller.get can return the
        // new instance after recreation.
        ActivityController<AppSettingsActivity> controller = Robolectric.buildActivity(AppSettingsActivity.class).setup();
        AppSettingsActivity before = controller.get();
        tap(before, R.id.language);
        RecyclerView list = AppHost.follow().findViewById(R.id.languageRecyclerView);
        // Position 1 in the language list is the one stored as zh.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();
        assertEquals("zh", settings.getLanguage());
        // A different instance shows that the screen was recreated, and its configuration must
        // carry zh.
        assertNotSame(before, controller.get());
        assertEquals("zh", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
