/*
 * Checks what MainActivity does at start for three kinds of user: a new English-language user, a
 * new Chinese-language user who must first accept the privacy policy, and a signed-in user whose
 * watch decides which bottom tabs show. Each test gets a fresh backend from AppHost.backend, which
 * also clears the saved settings instance and the list of open activities, so no state carries
 * over from one test to the next.
 */
package com.sz90.xl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job A1: the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void newUserEndsOnLogin() throws Exception {
        // The language is set before launch; with "en" the first activity MainActivity asks to
        // start is LoginActivity, with no dialog to answer first.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
        AppHost.launch(MainActivity.class, null);
        assertEquals(LoginActivity.class, AppHost.follow().getClass());
    }

    @Test
    public void chineseUserAcceptsThePrivacyPolicyFirst() throws Exception {
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setLanguage("zh");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the policy dialog is up, no activity start is pending, so follow returns null.
        assertNull(AppHost.follow());
        // Back from a policy text, the same dialog shows and no second one.
        main.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        // Clicking agree is what stores the acceptance and lets the start go on to login; settle
        // runs the looper so both take effect before the checks.
        dialog.findViewById(R.id.agree_button).performClick();
        AppHost.settle();
        assertTrue(settings.getAcceptedPrivacyPolicy());
        assertEquals(LoginActivity.class, AppHost.follow().getClass());
    }

    @Test
    public void signedInUserSeesTheTabsTheWatchGrants() {
        // The watch reports chat off and location and health on; the asserts show the chat tab
        // hidden and the device, health and mine tabs shown.
        AppHost.signedInWithWatch(server, false, true, true);
        MainActivity main = AppHost.launch(MainActivity.class, null);
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.navigation_device).isVisible());
        assertFalse(menu.findItem(R.id.navigation_chat).isVisible());
        assertTrue(menu.findItem(R.id.navigation_health).isVisible());
        assertTrue(menu.findItem(R.id.navigation_mine).isVisible());
    }
}
