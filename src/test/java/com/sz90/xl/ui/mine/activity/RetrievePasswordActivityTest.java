/*
 * Walks the forgotten-password path for the user with a watch that setUp creates: login's password
 * tab, the retrieve screen, the code the server stored, a new password, and a sign-in with it.
 * codeSent brings each test to the point where a code has been sent and confirmed in the dialog.
 * From there, one test goes on to success and the other to the error messages. Stored passwords
 * are compared in the form AccountHost.sent gives.
 */
package com.sz90.xl.ui.mine.activity;

import static com.sz90.xl.ui.login.AccountHost.tap;
import static com.sz90.xl.ui.login.AccountHost.text;
import static com.sz90.xl.ui.login.AccountHost.toastAfter;
import static com.sz90.xl.ui.login.AccountHost.type;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.google.android.material.tabs.TabLayout;
import com.sz90.xl.AppHost;
import com.sz90.xl.MainActivity;
import com.sz90.xl.R;
import com.sz90.xl.ui.login.AccountHost;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.ui.login.SetPasswordActivity;
import com.sz90.xl.util.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/** Job B4: a forgotten password, from the login screen to a sign-in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.backend();
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setLanguage("en");
        settings.setRegionSelectionCompleted(true);
        // Account 13800000001 with password secret12, which the error test expects to stay
        // unchanged.
        AccountHost.userWithWatch(server, "13800000001", "secret12");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LoginActivity passwordTab(LoginActivity login) {
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        type(login, R.id.userName, "13800000001");
        return login;
    }

    /** From the login screen's "forgot password" to the code the stand-in sent, confirmed in the dialog. */
    private RetrievePasswordActivity codeSent() throws Exception {
        tap(passwordTab(AppHost.launch(LoginActivity.class, null)), R.id.forgotPassword);
        RetrievePasswordActivity retrieve = (RetrievePasswordActivity) AppHost.follow();
        tap(retrieve, R.id.downTime);
        // Sending the code asks for confirmation first; the positive button sends it, and settle
        // lets the reply arrive before the code is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        return retrieve;
    }

    @Test
    public void newPasswordIsSetAndSignsIn() throws Exception {
        RetrievePasswordActivity retrieve = codeSent();
        // This account's prefix is 86, against 852 for the zone-1 account in the settings test.
        assertEquals("86", text(retrieve, R.id.phone_prefix));
        type(retrieve, R.id.code, server.store.lastCode("13800000001"));
        tap(retrieve, R.id.nextBtn);
        SetPasswordActivity set = (SetPasswordActivity) AppHost.follow();
        type(set, R.id.password, "newpass9");
        tap(set, R.id.completeBtn);
        assertEquals(AccountHost.sent("newpass9"), server.store.userByAccount("13800000001").get("password").getAsString());

        // Setting the password opens a new login screen, whose password tab must be filled again.
        LoginActivity login = passwordTab((LoginActivity) AppHost.follow());
        type(login, R.id.userPassword, "newpass9");
        tap(login, R.id.loginConfirm);
        // Signing in with the new password reaches the main screen.
        assertEquals(MainActivity.class, AppHost.follow().getClass());
    }

    // Error paths: no code, a wrong code, a password against the rule (6 to 16 letters or digits).
    @Test
    public void mistakesShowTheirMessages() throws Exception {
        RetrievePasswordActivity retrieve = codeSent();
        // The first tap is made with the code field still empty.
        assertEquals(retrieve.getString(R.string.inputCodeHint), toastAfter(retrieve, R.id.nextBtn));
        // Picks a code that differs from the one sent: 000000, or 111111 if 000000 was the code
        // sent.
        type(retrieve, R.id.code, "000000".equals(server.store.lastCode("13800000001")) ? "111111" : "000000");
        assertEquals("Wrong verification code", toastAfter(retrieve, R.id.nextBtn));

        type(retrieve, R.id.code, server.store.lastCode("13800000001"));
        tap(retrieve, R.id.nextBtn);
        SetPasswordActivity set = (SetPasswordActivity) AppHost.follow();
        // short has five letters, below the six-character minimum.
        type(set, R.id.password, "short");
        assertEquals(set.getString(R.string.passwordError), toastAfter(set, R.id.completeBtn));
        // The refused short password left the stored one unchanged.
        assertEquals(AccountHost.sent("secret12"), server.store.userByAccount("13800000001").get("password").getAsString());
    }
}
