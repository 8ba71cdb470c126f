/*
 * Drives the forgotten-password flow through Robolectric activities against the ServerRule test
 * server, following the path a user takes. The user goes from the password screen's forget link,
 * through OTP entry, to choosing a new password. Each screen's click only records the next intent;
 * the test then builds the next activity from that intent itself, so screens run in user order.
 * The assertions read back the server store, the toast, prefs and the request cache.
 * changeScreenAfterOtp seeds the state the OTP step would leave, so the quote and mismatch tests
 * start straight at ChangePasswordActivity.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.almelor.onedios.userLogin.ChangePasswordActivity;
import com.almelor.onedios.userLogin.ForgetPasswordActivity;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: ForgetPasswordActivity (forgotPassword) and ChangePasswordActivity (resetPassword). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    /**
     * Mobile number of the seeded user; every lookup in the server store is keyed by it, and the
     * mismatch test relies on that user starting with password secret123.
     */
    private static final String ASHA = "9876543210";

    /**
     * A new rule per test, so store changes made by one test don't leak into the next.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void forgotPasswordOtpThenNewPasswordResetsIt() throws Exception {
        // The mobile goes into prefs as well as the intent extra, so both sources carry the same
        // number.
        ServerRule.prefs().edit().putString("mobile", ASHA).commit();
        Intent fromMobileScreen = new Intent(RuntimeEnvironment.getApplication(), LoginEnterPasswordActivity.class)
                .putExtra("mobileNumber", ASHA);
        LoginEnterPasswordActivity password = Robolectric.buildActivity(LoginEnterPasswordActivity.class, fromMobileScreen).setup().get();
        Ui.touch(password.findViewById(R.id.textForgetPassword));
        // The click only records the started intent; nothing runs until the test builds the
        // activity from it.
        Intent toForget = shadowOf(password).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), toForget.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, toForget).setup().get();
        // Polls for up to 10 s until the server has issued an OTP for ASHA and the app has stored
        // the same code in prefs, so the code typed next is the one the server checks.
        assertTrue(ServerRule.idleUntil(() -> server.otp(ASHA) != null
                && server.otp(ASHA).equals(ServerRule.prefs().getString("otp", null)), 10_000));
        Ui.typeOtp(forget, server.otp(ASHA));
        forget.findViewById(R.id.btnLoginForget).performClick();
        Intent toChange = shadowOf(forget).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), toChange.getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, toChange).setup().get();
        Ui.type(change, R.id.ET_Password, "newpass123");
        Ui.type(change, R.id.ET_Confirm_Password, "newpass123");
        change.findViewById(R.id.btnChangePassSucc).performClick();

        // Success returns to the password screen; the 10 s wait covers the asynchronous reset
        // request.
        assertNotNull(Ui.nextStarted(change, LoginEnterPasswordActivity.class, 10_000));
        assertTrue(ShadowToast.showedToast(change.getString(R.string.Password_changed_successfully)));
        // The stored user now has the new password, and requestCacheHolds being false shows the
        // password isn't left in the request cache.
        assertEquals("newpass123", server.store().find("users", "mobile", ASHA).get("password"));
        assertFalse(Ui.requestCacheHolds("newpass123"));
    }

    /** ChangePasswordActivity as ForgetPasswordActivity leaves it: the server has sent an OTP and the prefs hold it. */
    private ChangePasswordActivity changeScreenAfterOtp() {
        // The same code sits in the server's otps map, in prefs and in the intent extra, so all
        // three copies agree when the reset is sent.
        server.store().map("otps").put(ASHA, "012345");
        ServerRule.prefs().edit().putString("mobile", ASHA).putString("otp", "012345").commit();
        Intent fromForget = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("otp", "012345");
        return Robolectric.buildActivity(ChangePasswordActivity.class, fromForget).setup().get();
    }

    @Test
    public void newPasswordWithAQuoteIsSetAsTyped() throws Exception {
        ChangePasswordActivity change = changeScreenAfterOtp();

        // A double quote checks that the password reaches the server exactly as typed, neither cut
        // at the quote nor escaped.
        Ui.type(change, R.id.ET_Password, "my\"pass123");
        Ui.type(change, R.id.ET_Confirm_Password, "my\"pass123");
        change.findViewById(R.id.btnChangePassSucc).performClick();

        assertNotNull(Ui.nextStarted(change, LoginEnterPasswordActivity.class, 10_000));
        assertEquals("my\"pass123", server.store().find("users", "mobile", ASHA).get("password"));
    }

    @Test
    public void passwordsThatDifferAreRefused() throws Exception {
        ChangePasswordActivity change = changeScreenAfterOtp();

        Ui.type(change, R.id.ET_Password, "newpass123");
        Ui.type(change, R.id.ET_Confirm_Password, "newpass124");
        change.findViewById(R.id.btnChangePassSucc).performClick();
        // Runs the main looper's pending tasks so the mismatch message is on screen before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Ui.shows(change, change.getString(R.string.Password_Not_Matched)));
        ServerRule.idleUntil(() -> false, 300); // time for a request, were one sent
        // With no next screen and the seeded secret123 unchanged, the mismatch was stopped before
        // any reset went out.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret123", server.store().find("users", "mobile", ASHA).get("password"));
    }
}
