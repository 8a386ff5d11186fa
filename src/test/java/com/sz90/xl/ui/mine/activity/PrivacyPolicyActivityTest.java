/*
 * Checks that the privacy policy and user agreement screens show the HTML the server holds,
 * whether opened from login, from about, or from the privacy dialog of the main screen. shown
 * reads the data of the WebView's last loadDataWithBaseURL call and compares it to the texts set
 * in setUp. A policy the server does not have must show the server's message as a toast.
 */
package com.sz90.xl.ui.mine.activity;

import static com.sz90.xl.ui.login.AccountHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job B6: the privacy policy and user agreement screens, opened from login, about and the privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    private BackendServer server;
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        // Short, distinct HTML for each text, so each screen can be matched to its source by
        // equality.
        server.store.policy = "<h1>Privacy</h1><p>What the watch keeps.</p>";
        server.store.userAgreement = "<h1>Agreement</h1>";
        settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setLanguage("en");
        settings.setRegionSelectionCompleted(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String shown(Activity screen) {
        // Reads the data argument of the last load, so the screen must already have loaded its
        // text when this is called.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loginScreenOpensBothTexts() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        tap(login, R.id.toPrivacy);
        assertEquals(server.store.policy, shown(AppHost.follow()));
        // Login is tapped again while the policy screen sits above it; each tap opens its own
        // screen.
        tap(login, R.id.toAgreement);
        assertEquals(server.store.userAgreement, shown(AppHost.follow()));
    }

    @Test
    public void aboutOpensTheAgreement() throws Exception {
        AboutActivity about = AppHost.launch(AboutActivity.class, null);
        tap(about, R.id.userAgreement);
        Activity agreement = AppHost.follow();
        assertEquals(UserAgreementActivity.class, agreement.getClass());
        assertEquals(server.store.userAgreement, shown(agreement));
    }

    // Before a Chinese user accepts, TokenInterceptor lets only the two texts through: any other request would
    // reach the stand-in without a token and its 401 would open the login screen.
    @Test
    public void privacyDialogOpensBothTexts() throws Exception {
        // With Chinese as the language, the main screen is expected to open the privacy dialog
        // first.
        settings.setLanguage("zh");
        AppHost.launch(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.PrivacyPolicy).performClick();
        Activity policy = AppHost.follow();
        assertEquals(PrivacyPolicyActivity.class, policy.getClass());
        assertEquals(server.store.policy, shown(policy));
        dialog.findViewById(R.id.UserAgreement).performClick();
        assertEquals(server.store.userAgreement, shown(AppHost.follow()));
        // Nothing else was started, so no request went out without a token and no login screen
        // opened.
        assertNull(AppHost.follow());
    }

    @Test
    public void missingTextShowsTheServerMessage() throws Exception {
        server.store.policy = null;
        tap(AppHost.launch(LoginActivity.class, null), R.id.toPrivacy);
        AppHost.follow();
        // The toast carries the server's message text unchanged.
        assertEquals("No privacy policy is published", ShadowToast.getTextOfLatestToast());
    }
}
