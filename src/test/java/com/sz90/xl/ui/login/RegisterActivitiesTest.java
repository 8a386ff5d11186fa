/*
 * Drives both sign-up paths end to end in Robolectric against a BackendServer started for each
 * test: email sign-up from the login screen after a region pick, and mobile sign-up with the
 * region step already marked done. Both paths share codeThenPassword, which reads back the code
 * the server stored for the account, enters it, sets a password and expects to land on login
 * again. The tests then read the stored user to check the password, zone and language. Two more
 * tests cover input errors that must stop before any code is asked for, and code screens that
 * still offer a resend after the server refuses.
 */
package com.sz90.xl.ui.login;

import static com.sz90.xl.ui.login.AccountHost.tap;
import static com.sz90.xl.ui.login.AccountHost.toastAfter;
import static com.sz90.xl.ui.login.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sz90.xl.AppHost;
import com.sz90.xl.R;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/** Job B5: registering by email (EmailRegisterActivity) and by mobile (MobileRegisterActivity) from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivitiesTest {
    /**
     * Created in setUp and stopped in tearDown, so each test sees only the users, codes and routes
     * it sets up itself.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        // English is set before any screen is launched; emailRegistersInItsZone overrides it with
        // zh_CN before it opens login.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** On the code screen that opened: types the code the stand-in sent, then the password. */
    private void codeThenPassword(String account) throws Exception {
        // The code screen is taken as the next screen the last tap opened, so this must be called
        // right after the register tap. The code is read from the server's store under the same
        // account string, so the argument must match what was typed on the register screen.
        Activity code = AppHost.follow();
        type(code, R.id.emailCode, server.store.lastCode(account));
        tap(code, R.id.nextBtn);
        SetPasswordActivity set = (SetPasswordActivity) AppHost.follow();
        type(set, R.id.password, "secret12");
        tap(set, R.id.completeBtn);
        // Finishing the password step returns to login instead of signing in.
        assertEquals(LoginActivity.class, AppHost.follow().getClass());
    }

    // From the login screen after the region step (Hong Kong, zone 1), as a Chinese user on the system language
    // (stored as the locale, "zh_CN"): the account keeps the zone and the language.
    @Test
    public void emailRegistersInItsZone() throws Exception {
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setLanguage("zh_CN");
        settings.setAcceptedPrivacyPolicy(true);
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        tap(login, R.id.region_selection_button);
        // The region picker is started for a result, so the test launches it with the same intent
        // and later hands its result back to login by hand.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        RegionPickerActivity picker = AppHost.launch(RegionPickerActivity.class, asked.intent);
        ListView list = picker.findViewById(R.id.region_list_view);
        ((EditText) picker.findViewById(R.id.search_edit_text)).setText("852");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Delivers the picker's result to login as if the picker had finished, so login holds the
        // Hong Kong region before the register tap.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(login, R.id.switch_login_view);
        tap(login, R.id.registerBtn);
        EmailRegisterActivity register = (EmailRegisterActivity) AppHost.follow();
        type(register, R.id.emailNumber, "kid@mail.example");
        ((CheckBox) register.findViewById(R.id.isChecked)).setChecked(true);
        tap(register, R.id.registerBtn);
        codeThenPassword("kid@mail.example");
        JsonObject user = server.store.userByAccount("kid@mail.example");
        assertEquals(AccountHost.sent("secret12"), user.get("password").getAsString());
        // HK comes from the region picked above, not from the zh_CN language setting.
        assertEquals("HK", user.get("zone_code").getAsString());
        // The zh_CN setting is expected to be stored on the account as language 0.
        assertEquals(0, user.get("language").getAsInt());
    }

    @Test
    public void mobileRegistersInItsZone() throws Exception {
        // With the region step already done and no region picked, the account is expected to fall
        // in zone CN, as the last assertion checks.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).setRegionSelectionCompleted(true);
        tap(AppHost.launch(LoginActivity.class, null), R.id.registerBtn);
        MobileRegisterActivity register = (MobileRegisterActivity) AppHost.follow();
        type(register, R.id.phoneNumber, "13912345678");
        ((CheckBox) register.findViewById(R.id.agreeCheckBox)).setChecked(true);
        tap(register, R.id.registerBtn);
        codeThenPassword("13912345678");
        JsonObject user = server.store.userByAccount("13912345678");
        assertEquals(AccountHost.sent("secret12"), user.get("password").getAsString());
        assertEquals("CN", user.get("zone_code").getAsString());
    }

    // Error paths: no email, a bad email or phone, the agreement not accepted.
    @Test
    public void mistakesShowTheirMessages() {
        EmailRegisterActivity email = AppHost.launch(EmailRegisterActivity.class, null);
        // Each check taps register once and compares the toast; the order matters because each
        // step fixes the previous mistake: empty field, then a malformed address, then a valid
        // address with the agreement unticked.
        assertEquals(email.getString(R.string.login_mailbox_hint), toastAfter(email, R.id.registerBtn));
        type(email, R.id.emailNumber, "kid@");
        assertEquals(email.getString(R.string.loginEmailError), toastAfter(email, R.id.registerBtn));
        type(email, R.id.emailNumber, "kid@mail.example");
        assertEquals(email.getString(R.string.agreeTips), toastAfter(email, R.id.registerBtn));

        MobileRegisterActivity mobile = AppHost.launch(MobileRegisterActivity.class, null);
        // Seven digits are expected to fail the phone number check.
        type(mobile, R.id.phoneNumber, "1391234");
        assertEquals(mobile.getString(R.string.loginPhoneError), toastAfter(mobile, R.id.registerBtn));
        // None of the refused taps may have asked the server for a code for the email.
        assertNull(server.store.lastCode("kid@mail.example"));
    }

    // A code the server refuses to send can be asked for again, on both code screens.
    @Test
    public void aRefusedCodeCanBeAskedForAgain() {
        // A copy-on-write list, so routes running off the test thread can add to it while the test
        // reads it at the end.
        List<String> asked = new CopyOnWriteArrayList<>();
        for (String path : new String[]{"v1/getPhoneCode", "v1/getEmailCode"}) {
            // Both code endpoints are rerouted to record the call and then fail with status 0, so
            // every code request is refused.
            server.route(path, call -> {
                asked.add(path);
                throw new BackendServer.Status(0, "Too many codes today");
            });
        }
        GetPhoneCodeActivity phone = AppHost.launch(GetPhoneCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetPhoneCodeActivity.class).putExtra("phone", "13912345678"));
        // Opening the phone code screen asks for a code at once; after that refusal the button
        // must show retrieve instead of a countdown.
        assertEquals(phone.getString(R.string.retrieve), AccountHost.text(phone, R.id.downTime));
        tap(phone, R.id.downTime);
        VerificationCodeActivity email = AppHost.launch(VerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("email_number", "kid@mail.example"));
        tap(email, R.id.downTime);
        // Two calls for each screen, one on opening and one from the tap, which shows the button
        // stayed usable after a refusal.
        assertEquals(List.of("v1/getPhoneCode", "v1/getPhoneCode", "v1/getEmailCode", "v1/getEmailCode"), asked);
    }
}
