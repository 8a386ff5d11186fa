/*
 * Tests the sign-in screen against the backend's user store. It covers the first-start region
 * picker and its host, phone and email code sign-in, and password sign-in, each with its error
 * toasts. setUp forces English so toasts match the literal strings in the asserts. loginScreen
 * marks the region as chosen so the form shows at once, and signInWithCode asks for a code and
 * types back the one the backend recorded. Success is judged by the saved token being known to the
 * backend and by which activity opens next.
 */
package com.sz90.xl.ui.login;

import static com.sz90.xl.ui.login.AccountHost.tap;
import static com.sz90.xl.ui.login.AccountHost.text;
import static com.sz90.xl.ui.login.AccountHost.toastAfter;
import static com.sz90.xl.ui.login.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** Jobs B1 (region and zone), B2 (sign in with a code, phone or email) and B3 (sign in with the password). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        // English makes the server and app messages match the literal strings asserted below.
        settings.setLanguage("en");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity loginScreen() {
        // Marks the region as chosen so the login form shows instead of region selection.
        settings.setRegionSelectionCompleted(true);
        return AppHost.launch(LoginActivity.class, null);
    }

    /** Types the account, asks for a code, types the code the stand-in sent and signs in. */
    private void signInWithCode(LoginActivity login, String account) {
        type(login, R.id.userName, account);
        tap(login, R.id.codeView);
        // lastCode returns the code the backend recorded for this account when codeView was
        // tapped.
        type(login, R.id.codeValue, server.store.lastCode(account));
        tap(login, R.id.loginConfirm);
    }

    // B1: the first start asks for the region; the list groups by letter and searches; Hong Kong's zone uses
    // the other API host.
    @Test
    public void firstStartPicksTheRegionAndItsHost() throws Exception {
        // Nothing set yet, so the region selection layout is what shows.
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.region_selection_layout).getVisibility());
        tap(login, R.id.region_selection_button);
        // The tap started the picker for a result. The test launches the picker itself with that
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        RegionPickerActivity picker = AppHost.launch(RegionPickerActivity.class, asked.intent);
        ListView list = picker.findViewById(R.id.region_list_view);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // The first row carries the "A" letter header, and the second row, under the same letter,
        // hides it.
        assertEquals("A", ((TextView) first.findViewById(R.id.letter_view)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.letter_view).getVisibility());

        ((EditText) picker.findViewById(R.id.search_edit_text)).setText("852");
        // Searching "852" leaves a single row, Hong Kong.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hong Kong", ((TextView) row.findViewById(R.id.name_view)).getText().toString());
        list.performItemClick(row, 0, 0);
        // Hands the picker's result intent back to login, as a finished activity result would.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
        assertEquals("Hong Kong", text(login, R.id.zoneView));
        assertEquals("852", text(login, R.id.phone_prefix));
        signInWithCode(login, "51234567");
        JsonObject user = server.store.userByAccount("51234567");
        // The account created by the code sign-in records host "apply" and zone code HK.
        assertEquals("apply", user.get("host").getAsString());
        assertEquals("HK", user.get("zone_code").getAsString());
    }

    // B2: a phone code signs in, the default watch is kept and the home screen opens.
    @Test
    public void phoneCodeSignsInToTheHomeScreen() throws Exception {
        JsonObject user = AccountHost.userWithWatch(server, "13800000001", "secret12");
        LoginActivity login = loginScreen();
        signInWithCode(login, "13800000001");
        // After a code is requested, the code button shows only digits.
        assertTrue(text(login, R.id.codeView).matches("\\d+"));
        // The saved token maps to this user's id in the backend's token table.
        assertEquals(user.get("u_id").getAsInt(), (int) server.store.tokens.get(settings.getToken()));
        // The bound watch "860000001" becomes the stored default device.
        assertEquals("860000001", settings.getDefaultDevice().getDevice_id());
        assertEquals(MainActivity.class, AppHost.follow().getClass());
    }

    // B2 by email, after a restart in the Hong Kong zone, as a Chinese user: the new account keeps the zone
    // code and the language the app sends.
    @Test
    public void emailCodeRegistersWithTheRestoredZoneAndLanguage() {
        // Zone id 1, Chinese and the accepted policy are set before launch, as if the app had
        // restarted. The new account gets zone HK and language 0.
        settings.setZoneId(1);
        settings.setLanguage("zh");
        settings.setAcceptedPrivacyPolicy(true);
        LoginActivity login = loginScreen();
        // Switches from phone to email sign-in.
        tap(login, R.id.switch_login_view);
        signInWithCode(login, "kid@mail.example");
        JsonObject user = server.store.userByAccount("kid@mail.example");
        assertEquals("HK", user.get("zone_code").getAsString());
        assertEquals(0, user.get("language").getAsInt());
        assertTrue(server.store.tokens.containsKey(settings.getToken()));
    }

    // B2 error paths: no phone, a bad email, no code, a wrong code.
    @Test
    public void codeMistakesShowTheirMessages() {
        LoginActivity login = loginScreen();
        // An empty phone field blocks the code request.
        assertEquals("Please enter the phone number", toastAfter(login, R.id.codeView));
        tap(login, R.id.switch_login_view);
        type(login, R.id.userName, "not-an-email");
        assertEquals(login.getString(R.string.loginEmailError), toastAfter(login, R.id.codeView));

        tap(login, R.id.switch_login_view);
        type(login, R.id.userName, "13800000001");
        tap(login, R.id.codeView);
        // A code was sent, but with an empty code field sign-in asks for one.
        assertEquals(login.getString(R.string.inputCodeHint), toastAfter(login, R.id.loginConfirm));
        // Chooses whichever of "000000" and "111111" differs from the code sent, so the code is
        // always wrong.
        type(login, R.id.codeValue, "000000".equals(server.store.lastCode("13800000001")) ? "111111" : "000000");
        assertEquals("Wrong verification code", toastAfter(login, R.id.loginConfirm));
        // After failed attempts no token is stored, so getToken returns an empty string.
        assertEquals("", settings.getToken());
    }

    // B3: the password signs in; an empty or wrong password is refused.
    @Test
    public void passwordSignsInAndWrongOnesAreRefused() throws Exception {
        AccountHost.userWithWatch(server, "13800000001", "secret12");
        LoginActivity login = loginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the password form. With the password still empty, the loginPasswordError toast
        // shows.
        type(login, R.id.userName, "13800000001");
        assertEquals(login.getString(R.string.loginPasswordError), toastAfter(login, R.id.loginConfirm));
        type(login, R.id.userPassword, "secret13");
        // A wrong password is refused with the server's message.
        assertEquals("Wrong account or password", toastAfter(login, R.id.loginConfirm));

        type(login, R.id.userPassword, "secret12");
        tap(login, R.id.loginConfirm);
        // The correct password stores a token that the backend knows, and the home screen opens.
        assertTrue(server.store.tokens.containsKey(settings.getToken()));
        assertEquals(MainActivity.class, AppHost.follow().getClass());
    }
}
