/*
 * Drives the sign-in screens under Robolectric against the store held by ServerRule. A typed
 * mobile number opens the password screen for a number the store already holds, and the OTP screen
 * for a new one. Each test builds a screen from the intent the previous screen started, acts
 * through the Ui helpers, then idles the main looper with ServerRule.idleUntil until the next
 * screen, a toast or a text appears. A sign-in counts as done only when the saved access_token
 * maps back to that mobile's user in the store, and both tests that type a password also check the
 * Volley disk cache for it.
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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.TermsAndConditionActivity;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.almelor.onedios.userLogin.LoginOtpActivity;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Sign-in: mobile number, password, OTP, terms. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A number the tests expect the store to hold already, so submitting it leads to the password
     * screen.
     */
    private static final String ASHA = "9876543210";
    /**
     * A number the store does not hold, so submitting it leads to the OTP screen instead.
     */
    private static final String NEW_NUMBER = "9988776655";

    /**
     * A fresh server per test; its store is what the assertions read, and one test clears its
     * OTPs.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Types the number on LoginMobileNumberActivity and sends it; the screen checkmobile_new opens. */
    private Intent submitMobile(String mobile) throws InterruptedException {
        LoginMobileNumberActivity mobileScreen = Robolectric.buildActivity(LoginMobileNumberActivity.class).setup().get();
        Ui.type(mobileScreen, R.id.mobileNumberView, mobile);
        // Ui.touch sends a touch-down rather than a click, because this button reacts in an
        // OnTouchListener.
        Ui.touch(mobileScreen.findViewById(R.id.btnSendOtp));
        // The one-slot array lets the lambda keep the intent it polled; idleUntil gives the
        // request up to 10 s, and the assertion fails the test if no screen was started.
        Intent[] next = new Intent[1];
        assertTrue(ServerRule.idleUntil(() -> (next[0] = shadowOf(mobileScreen).getNextStartedActivity()) != null, 10_000));
        return next[0];
    }

    /**
     * Reaches the OTP screen by the real path, so the server has issued an OTP for NEW_NUMBER
     * before the test types it.
     */
    private LoginOtpActivity otpScreenForNewNumber() throws InterruptedException {
        Intent toOtp = submitMobile(NEW_NUMBER);
        assertEquals(LoginOtpActivity.class.getName(), toOtp.getComponent().getClassName());
        LoginOtpActivity otp = Robolectric.buildActivity(LoginOtpActivity.class, toOtp).setup().get();
        // One second of looper time runs the tasks the screen posted during setup before the test
        // starts typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return otp;
    }

    /**
     * Proves the stored token is one the server issued for this mobile, not merely that some token
     * was saved.
     */
    private void assertTokenBelongsTo(String mobile) {
        Map<String, Object> user = server.store().userForToken(ServerRule.prefs().getString("access_token", ""));
        assertNotNull(user);
        assertEquals(mobile, user.get("mobile"));
    }

    @Test
    public void knownNumberSignsInWithPassword() throws Exception {
        Intent toPassword = submitMobile(ASHA);
        assertEquals(LoginEnterPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        LoginEnterPasswordActivity password = Robolectric.buildActivity(LoginEnterPasswordActivity.class, toPassword).setup().get();

        Ui.type(password, R.id.editTextPasswordLogin, "secret123");
        Ui.touch(password.findViewById(R.id.btnLoginWithPassword));

        // The timeout covers the login request; other screens started meanwhile are skipped by
        // nextStarted.
        assertNotNull(Ui.nextStarted(password, MainActivity.class, 10_000));
        assertTokenBelongsTo(ASHA);
        // The password travels in the login request, so its text, plain or URL-encoded, must not
        // remain in any cached request entry.
        assertFalse(Ui.requestCacheHolds("secret123"));
    }

    @Test
    public void wrongPasswordShowsToastAndStaysOnScreen() throws Exception {
        // Seeds the prefs and the mobileNumber extra as the mobile screen would, so the password
        // screen opens without the number check.
        ServerRule.prefs().edit().putString("mobile", ASHA).commit();
        Intent fromMobileScreen = new Intent(RuntimeEnvironment.getApplication(), LoginEnterPasswordActivity.class)
                .putExtra("mobileNumber", ASHA);
        LoginEnterPasswordActivity password = Robolectric.buildActivity(LoginEnterPasswordActivity.class, fromMobileScreen).setup().get();

        Ui.type(password, R.id.editTextPasswordLogin, "wrongpass1");
        Ui.touch(password.findViewById(R.id.btnLoginWithPassword));

        // A wrong password shows only a toast: no screen is started and the screen does not
        // finish, so the user stays to retry.
        assertTrue(ServerRule.idleUntil(() -> ShadowToast.showedToast("Please enter correct password"), 10_000));
        assertNull(shadowOf(password).getNextStartedActivity());
        assertFalse(password.isFinishing());
    }

    @Test
    public void numberNotTenDigitsIsRefusedWithSnackbar() throws Exception {
        LoginMobileNumberActivity mobile = Robolectric.buildActivity(LoginMobileNumberActivity.class).setup().get();

        // Five digits fail the ten-digit check before any request is made.
        Ui.type(mobile, R.id.mobileNumberView, "98765");
        Ui.touch(mobile.findViewById(R.id.btnSendOtp));
        // idle() runs the work the touch posted, so the snackbar is in the window when Ui.shows
        // searches it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Ui.shows(mobile, mobile.getString(R.string.Please_enter_mobile_number)));
        ServerRule.idleUntil(() -> false, 300); // time for a request, were one sent
        // No OTP recorded for the short number confirms that no request reached the server.
        assertNull(server.otp("98765"));
        assertNull(shadowOf(mobile).getNextStartedActivity());
    }

    @Test
    public void newNumberSignsInWithOtp() throws Exception {
        LoginOtpActivity otp = otpScreenForNewNumber();

        // The code the server issued for this number, one digit per box.
        Ui.typeOtp(otp, server.otp(NEW_NUMBER));
        // The OTP screen's button reacts to a click, unlike the mobile and password buttons, which
        // need a touch.
        otp.findViewById(R.id.btnSendOtp).performClick();

        assertNotNull(Ui.nextStarted(otp, MainActivity.class, 10_000));
        assertTokenBelongsTo(NEW_NUMBER);
    }

    @Test
    public void wrongOtpIsRefusedAndResendAsksAgain() throws Exception {
        LoginOtpActivity otp = otpScreenForNewNumber();
        String sent = server.otp(NEW_NUMBER);

        // A fixed code that the test expects to differ from the issued one.
        Ui.typeOtp(otp, "123456");
        otp.findViewById(R.id.btnSendOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.shows(otp, otp.getString(R.string.Please_enter_valid_OTP)));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // No token was stored, so the refused OTP did not sign the user in.
        assertEquals("", ServerRule.prefs().getString("access_token", ""));

        // With the recorded OTPs cleared, server.otp can return a code again only if the resend
        // reached the server; the last assertion expects the same code as first sent.
        server.store().map("otps").clear();
        // Reset so that showedToast below can match only a toast shown after the resend.
        ShadowToast.reset();
        otp.findViewById(R.id.textResend).performClick();
        // Resend empties the boxes at once, before its request answers.
        assertEquals("", ((EditText) otp.findViewById(R.id.otp_edit_text1)).getText().toString());
        assertTrue(ServerRule.idleUntil(() -> ShadowToast.showedToast("OTP sent to " + NEW_NUMBER), 10_000));
        assertEquals(sent, server.otp(NEW_NUMBER));
    }

    @Test
    public void termsShowTheServersTncBanners() throws Exception {
        LoginMobileNumberActivity mobile = Robolectric.buildActivity(LoginMobileNumberActivity.class).setup().get();
        mobile.findViewById(R.id.termAndCondition).performClick();
        Intent toTerms = shadowOf(mobile).getNextStartedActivity();
        assertEquals(TermsAndConditionActivity.class.getName(), toTerms.getComponent().getClassName());

        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class, toTerms).setup().get();
        RecyclerView list = terms.findViewById(R.id.recyclerViewTerm);

        // The count comes from the store's banners named Tnc, so the test follows the seed data
        // rather than a fixed number.
        int expected = server.store().where("banners", "name", "Tnc").size();
        // The adapter is null until the banners arrive, so it is checked before its item count.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected, 10_000));
    }

    @Test
    public void registrationFormCreatesTheUserAndOpensHome() throws Exception {
        // The registration form is given the number through prefs, as the earlier sign-in screens
        // would leave it.
        ServerRule.prefs().edit().putString("mobile", NEW_NUMBER).commit();
        LoginRegistrationActivity form = Robolectric.buildActivity(LoginRegistrationActivity.class).setup().get();
        Ui.type(form, R.id.Et_UserName, "Meera Nair");
        Ui.type(form, R.id.editTextEmail, "meera@mail.example");
        Ui.type(form, R.id.editTextPassword, "meera@2026");
        Ui.type(form, R.id.editTextConfirmPassword, "meera@2026");
        form.findViewById(R.id.RB_FeMale).performClick();
        form.findViewById(R.id.checkTermCondition).performClick();
        // Waits past the one-second window so the submit below is not dropped.
        ServerRule.pause(1_100); // a submit within a second of the screen's start is dropped

        form.findViewById(R.id.btnChangePassSucc).performClick();

        // A longer timeout than the sign-in tests, for the registration request and the sign-in
        // after it.
        assertNotNull(Ui.nextStarted(form, MainActivity.class, 15_000));
        Map<String, Object> user = server.store().find("users", "mobile", NEW_NUMBER);
        assertEquals("Meera Nair", user.get("name"));
        // The id saved in prefs must be the new user's store id; String.valueOf makes a numeric id
        // comparable to the saved string.
        assertEquals(String.valueOf(user.get("id")), ServerRule.prefs().getString("id", ""));
        assertFalse(Ui.requestCacheHolds("meera@2026"));
    }
}
