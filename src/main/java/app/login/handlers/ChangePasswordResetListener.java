/*
 * Handles the tap that submits a password reset. It reads the new and confirm fields into the
 * activity's savedOtp and savedPhone, checks them in a fixed order, and stops at the first failure
 * with a short Snackbar. passwordVisible serves as the pass flag. When every check passes and the
 * network is up, it escapes the user name, activity.otp and the confirmed password, then builds a
 * resetPassword GraphQL mutation. That mutation is URL-encoded into
 * GraphqlQueryBuilder.resetPasswordUrl and posted behind a progress dialog, with replies going to
 * ResetPasswordResponseListener and errors to ChangePasswordDismissListener.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.ChangePasswordActivity;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.GraphqlPostRequest;
import app.http.RequestQueueFactory;
import app.listeners2.GraphqlQueryHelper;
import app.theme.BackgroundTinter;
import app.text.InputTextHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ChangePasswordResetListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordResetListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Backslashes are escaped first so that the backslashes added for quotes and line breaks are
     * not doubled again; for example a"b becomes a\"b. Null passes through as null.
     */
    private static String escapeGraphqlString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onClick(View view) {
        ChangePasswordActivity activity = this.activity;
        activity.hideKeyboardQuietly(activity, activity.confirmPasswordEdit);
        // Starts as true, and each failed check below clears it, so only input that passes every
        // check reaches the request branch.
        activity.passwordVisible = true;

        activity.savedOtp = InputTextHelper.getText(activity.newPasswordEdit);
        activity.savedPhone = InputTextHelper.getText(activity.confirmPasswordEdit);

        int msg = 0;

        // Checks run in order: empty new password, fewer than 8 characters, empty confirmation,
        // then mismatch. A 7-character password stops at the second check even if the confirmation
        // is empty. Each Snackbar uses duration -1, the short length.
        if (activity.savedOtp.length() == 0) {
            msg = R.string.Please_enter_new_password;
            Snackbar.make(activity.newPasswordEdit, activity.getString(msg), -1).show();
            activity.passwordVisible = false;
        } else if (activity.savedOtp.length() < 8) {
            msg = R.string.Password_must_be_at_least_Characters;
            Snackbar.make(activity.newPasswordEdit, activity.getString(msg), -1).show();
            activity.passwordVisible = false;
        } else if (activity.savedPhone.length() == 0) {
            msg = R.string.Password_enter_confirm_password;
            Snackbar.make(activity.confirmPasswordEdit, activity.getString(msg), -1).show();
            activity.passwordVisible = false;
        } else if (!activity.savedPhone.equals(activity.savedOtp)) {
            msg = R.string.Password_Not_Matched;
            Snackbar.make(activity.confirmPasswordEdit, activity.getString(msg), -1).show();
            activity.passwordVisible = false;
        }

        if (activity.passwordVisible) {
            boolean connected = activity.isNetworkConnectedCached();
            if (connected) {
                // Escaping keeps quotes or line breaks in these values from ending the GraphQL
                // string literals they are placed into.
                String username = escapeGraphqlString(activity.userName);
                String token = escapeGraphqlString(activity.otp);
                String newPassword = escapeGraphqlString(activity.savedPhone);
                String channelParams = GraphqlQueryBuilder.channelParams;

                StringBuilder builder = BackgroundTinter.builderOf("mutation { resetPassword( username: \"", username,
                        "\" token: \"", token, "\" new_password: \"").append(newPassword).append("\" ");
                // The same mutation text is also assembled below as a plain string, and that
                // string is the one encoded into the request URL.
                GraphqlQueryHelper.appendAndLog(builder, channelParams, ") { status message error } }", "resetPassword_");

                String query = "mutation { resetPassword( username: \"" + username + "\" token: \"" + token + "\" new_password: \"" + newPassword + "\" " + channelParams + ") { status message error } }";

                try {
                    // The mutation travels URL-encoded in the query parameter. If encoding throws,
                    // the stack trace is printed and the static field keeps its previous value,
                    // which the next statement then reads.
                    GraphqlQueryBuilder.resetPasswordUrl = "https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode(query, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String url = GraphqlQueryBuilder.resetPasswordUrl;
                activity.showProgressDialog(activity);

                GraphqlPostRequest stringRequest = new GraphqlPostRequest(url,
                        new ResetPasswordResponseListener(activity),
                        new ChangePasswordDismissListener(activity)
                );

                // A new request queue is created from the activity each time this branch runs.
                RequestQueueFactory.newRequestQueue(activity).add(stringRequest);
            } else {
                // When offline, no request is sent; the internet dialog and a toast are shown
                // instead.
                activity.loadingDialog.showInternetDialog();
                BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
            }
        }
    }
}
