/*
 * Validates the registration form held on a LoginRegistrationActivity and, when every check passes
 * and the network is reported connected, sends a GraphQL register mutation as a POST request whose
 * query travels in the URL. The listener reads and writes the activity's fields directly: the
 * typed values, the submitting flag and mLastClickTime, which acts as a gate against repeated
 * taps. Each failed check shows a Snackbar on the offending view and clears both flags so the next
 * tap is accepted. The reply and dismissal are handed to RegistrationResponseListener and
 * RegistrationDismissListener, and a delayed task reopens the gate 1.5 seconds after every click.
 */
package com.almelor.onedios.userLogin;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Patterns;
import android.view.View;

import com.almelor.onedios.R;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.GraphqlQueryHelper;
import app.http.GraphqlPostRequest;
import app.http.RequestQueueFactory;

import app.login.handlers.RegistrationDismissListener;
import app.login.handlers.RegistrationResponseListener;

import app.text.InputTextHelper;
import app.graphql.payload.GraphqlPayload;
import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Click listener for the registration submit button.
 */
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Shared with the activity: this listener writes its form fields and flags, which other code
     * on the activity also reads.
     */
    private final LoginRegistrationActivity activity;

    public RegisterClickListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    // Escapes backslashes and quotes so typed values stay inside their GraphQL string literals.
    private static String escapeQueryValue(String value) {
        // The backslash is replaced first so the backslashes added for quotes are not doubled
        // again; input a"b becomes a\"b, and null passes through as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onClick(View view) {
        LoginRegistrationActivity act = activity;
        // The values are captured before the keyboard is hidden and read again once the gate is
        // passed.
        act.name = act.nameEditText.getText().toString();
        act.email = InputTextHelper.textOf(act.emailEditText);
        act.password = InputTextHelper.textOf(act.passwordEditText);
        act.confirmPassword = InputTextHelper.textOf(act.confirmPasswordEditText);
        BaseActivity.hideKeyboardForFocus(act);
        long t = act.mLastClickTime;
        // Zero means no click is in progress; writing 1 keeps later taps out until a failed check
        // or the delayed reset puts it back to 0.
        if (t == 0) {
            act.mLastClickTime = t + 1;
            act.submitting = true;
            act.name = act.nameEditText.getText().toString();
            act.email = InputTextHelper.textOf(act.emailEditText);
            act.password = InputTextHelper.textOf(act.passwordEditText);
            act.confirmPassword = InputTextHelper.textOf(act.confirmPasswordEditText);

            // Checks run in this order and only the first failure is reported, so a form with an
            // empty name and a bad email shows only the name message.
            if (act.name.length() == 0) {
                act.mLastClickTime = 0;

                Snackbar.make(act.nameEditText, act.getString(R.string.Please_enter_name), -1).show();
                act.submitting = false;

            } else {
                if (act.name.startsWith(" ") || act.name.startsWith(" ")) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.nameEditText, act.getString(R.string.Invalid_name), -1).show();
                    act.submitting = false;

                } else if (act.email.startsWith(" ")) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.emailEditText, act.getString(R.string.Please_enter_valid_email), -1).show();
                    act.submitting = false;

                } else if (act.email.length() == 0) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.emailEditText, act.getString(R.string.Please_enter_email), -1).show();
                    act.submitting = false;

                } else if (!Patterns.EMAIL_ADDRESS.matcher(act.emailEditText.getText().toString().trim()).matches()) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.emailEditText, act.getString(R.string.Please_enter_valid_email), -1).show();
                    act.submitting = false;
                    act.emailEditText.requestFocus();

                } else if (act.genderGroup.getCheckedRadioButtonId() == -1) {
                    Snackbar.make(act.genderGroup, act.getString(R.string.Please_gender_select), -1).show();
                    act.submitting = false;
                    act.mLastClickTime = 0;

                } else if (act.password.length() == 0) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.passwordEditText, act.getString(R.string.Please_enter_password), -1).show();
                    act.submitting = false;

                } else if (act.password.length() < 8) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.passwordEditText, act.getString(R.string.Password_at_be_least_must_Characters), -1).show();
                    act.submitting = false;

                } else if (act.confirmPassword.length() == 0) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.confirmPasswordEditText, act.getString(R.string.Password_re_enter_password), -1).show();
                    act.submitting = false;

                } else if (!act.confirmPassword.equals(act.password)) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.confirmPasswordEditText, act.getString(R.string.Password_Not_Matched), -1).show();
                    act.submitting = false;

                } else if (act.termsAcceptance == null || act.termsAcceptance.equals("1")) {
                    act.mLastClickTime = 0;

                    Snackbar.make(act.termsConCheckBox, act.getString(R.string.Please_accept_terms_conditions), -1).show();
                    act.submitting = false;

                }
            }
            // Still true only if no validation branch cleared it.
            if (act.submitting) {
                act.session.editor.putString("oldPassword", String.valueOf(act.password)).commit();
                long now = SystemClock.elapsedRealtime();
                long timer = act.mLastClickTime;
                // On this path the stored value is the 1 written at the gate, so the difference is
                // the elapsed realtime since boot less one millisecond.
                if (now - timer < 1000) {
                    return;
                }
                // Keeps the gate closed with a real timestamp until the delayed reset clears it.
                act.mLastClickTime = SystemClock.elapsedRealtime();

                if (act.isNetworkConnectedCached()) {
                    String mobile = act.mobile;
                    String name = escapeQueryValue(act.name);
                    String email = escapeQueryValue(act.email);
                    String password = escapeQueryValue(act.password);
                    String confirmPassword = escapeQueryValue(act.confirmPassword);
                    String gender = act.gender;
                    String deviceInfo = act.encodedDeviceInfo;
                    String terms = act.termsAcceptance;

                    // The helper-built query text ends in the same register selection; the URL
                    // below is assembled separately from the same values and also asks for the
                    // user's gender.
                    StringBuilder builder = BackgroundTinter.concat("mutation { register( mobile: \"", mobile, "\" name: \"", name,
                            "\" email: \"");
                    GraphqlPayload.append(builder, email, "\" password: \"", password, "\" password_confirmation: \"");
                    GraphqlPayload.append(builder, confirmPassword, "\" gender:", gender, "  device_info:\"");
                    GraphqlPayload.append(builder, deviceInfo, "\" tmc_acceptation:\"", terms, "\" ");
                    String channelParams = GraphqlQueryBuilder.channelParams;
                    GraphqlQueryHelper.appendQuery(builder, channelParams,
                            ") { access_token refresh_token user { name email cover dob username id } status message err_message } }",
                            "register");
                    try {
                        // URLEncoder applies form encoding, so spaces become '+'; the result is
                        // kept in the static queryUrl and read back just below. UTF-8 is always
                        // supported in Java, so the catch branch does not run in practice.
                        GraphqlQueryBuilder.queryUrl = "https://www.streaming-app.example/integration-api-center/graphql?query="
                                + URLEncoder.encode("mutation { register( mobile: \"" + mobile + "\" name: \"" + name
                                + "\" email: \"" + email + "\" password: \"" + password + "\" password_confirmation: \"" + confirmPassword
                                + "\" gender:" + gender + "  device_info:\"" + deviceInfo + "\" tmc_acceptation:\"" + terms + "\" "
                                + channelParams
                                + ") { access_token refresh_token user { name email cover dob username id  gender} status message err_message } }",
                                "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String url = GraphqlQueryBuilder.queryUrl;

                    // The progress dialog is shown before the request is queued.
                    act.showProgressDialog(act);

                    GraphqlPostRequest request = new GraphqlPostRequest(url,
                            new RegistrationResponseListener(act),
                            new RegistrationDismissListener(act));
                    // Each submission builds its own request queue from the activity.
                    RequestQueueFactory.newRequestQueue(act).add(request);

                } else {
                    // Offline, no request is made; the user gets the activity's internet dialog
                    // and a toast instead.
                    act.registerRequest.showInternetDialog();
                    BaseActivity.showToast(act, act.getString(R.string.Internetcheck));
                }

            }
        }
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 1500 ms after every click, including ignored ones, and reopens the gate
                // whatever state the submission is in.
                activity.mLastClickTime = 0;
            }
        }, 1500L);
    }
}
