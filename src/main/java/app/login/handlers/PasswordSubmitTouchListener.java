/*
 * Validates the typed password when the submit control is touched. A valid password is stored, a
 * masked mutation is logged and the GraphQL login request is queued. The activity's submitLock
 * counter lets a touch submit only while it is zero, and validation failures set it back to zero.
 */
package app.login.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.GraphqlPostRequest;
import app.http.RequestQueueFactory;

public final class PasswordSubmitTouchListener implements View.OnTouchListener {

    public final LoginEnterPasswordActivity activity;

    public PasswordSubmitTouchListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reading the field and hiding the keyboard happen on every touch event, including those
        // the lock turns away.
        activity.token = activity.passwordEdit.getText().toString();
        activity.hideKeyboardQuietly(activity, activity.passwordEdit);

        if (activity.submitLock == 0L) {
            // Android calls onTouch once per motion event, so one tap (down, then up) arrives at
            // least twice. After this increment, later events skip the block while the counter
            // stays nonzero.
            activity.submitLock++;
            if (activity.token.length() == 0) {
                activity.submitLock = 0L;
                Snackbar.make(v, activity.getString(R.string.Please_enter_password), -1).show();
                return false;
            }

            // A five-character entry, for example, is rejected here and the lock is reopened so
            // the user can try again.
            if (activity.token.length() < 8) {
                activity.submitLock = 0L;
                Snackbar.make(v, activity.getString(R.string.Please_enter_correct_password), -1).show();
                return false;
            }

            if (activity.token.length() >= 8) {
                activity.sessionHelper.editor.putString("oldPassword", String.valueOf(activity.token)).commit();
                BaseActivity.logDebug("logindd", "mutation { login(input: { username: \"" + activity.userName + "\" password: \"***\" } " + GraphqlQueryBuilder.channelParams + ") { access_token refresh_token token_type status message user { name username id email cover  dob gender anniversary_at}}}");

                // If the cached connectivity check reports offline, the internet dialog and a
                // toast are shown and no request is made.
                if (!activity.isNetworkConnectedCached()) {
                    activity.loadingDialog.showInternetDialog();
                    BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
                    return false;
                }

                String url = GraphqlQueryBuilder.buildLoginUrl(activity.userName, activity.token, activity.encodedDeviceInfo);
                activity.showProgressDialog(activity);
                GraphqlPostRequest request = new GraphqlPostRequest(url, new LoginResponseListener(activity), new LoginErrorListener(activity));
                RequestQueueFactory.newRequestQueue(activity).add(request);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
