/*
 * Handles the JSON reply of the GraphQL register mutation for LoginRegistrationActivity. After
 * calling dismiss on the activity, it reads data.register and copies the token, name, email, id
 * and gender into activity fields and the session. Then, by status, it either stays on the form or
 * opens MainActivity as a new task. JSON errors are only printed.
 */
package app.login.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

import app.base.BaseActivity;
import com.android.volley.Response;
import navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationResponseListener implements Response.Listener {

    public final LoginRegistrationActivity activity;

    public RegistrationResponseListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        LoginRegistrationActivity activity = this.activity;
        BaseActivity.logDebug("createNewPasswordApi", (String) response);
        try {
            activity.dismiss();
            JSONObject json = new JSONObject((String) response);

            // A top-level errors array ends handling with a generic toast before anything is
            // written to the session.
            if (json.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject data = json.getJSONObject("data");
            JSONObject register = data.getJSONObject("register");


            // The access token is kept in activity.language and the user id in
            // activity.countryCode; both are later written to the session under access_token and
            // id.
            activity.language = register.optString("access_token");
            String refreshToken = register.optString("refresh_token");
            activity.getClass();

            String status = register.optString("status");
            String message = register.optString("message");

            JSONObject user = register.getJSONObject("user");
            activity.name = user.optString("name");
            activity.email = user.optString("email");
            String userName = user.optString("username");
            activity.getClass();

            activity.countryCode = user.optString("id");
            activity.gender = user.optString("gender");

            // Session values are saved before the status is checked, so they are written even when
            // the status is not 200.
            activity.session.editor.putString("refresh_token", "").commit();
            activity.session.editor.putString("access_token", activity.language).commit();
            activity.session.editor.putString("id", activity.countryCode).commit();


            activity.session.setEmail(activity.email);
            activity.session.editor.putString("username", "").commit();
            activity.session.setName(activity.name);
            activity.session.editor.putString("Gender", activity.gender).commit();

            activity.session.setClickPosition("Home");
            activity.session.setOrderNo("Order");

            // For any status other than 200 it resets mLastClickTime to 0, toasts the server
            // message, clears window flag 16 and stays on the form.
            if (!status.equals("200")) {
                activity.mLastClickTime = 0L;
                BaseActivity.showToast(activity, "" + message);
                activity.getWindow().clearFlags(16);
                return;
            }

            activity.session.setPosition("0");
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in the new task, so
            // pressing back does not return to registration.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getWindow().clearFlags(16);
            BaseActivity.showToast(activity, "" + message);
            ActivityNavigator.navigateTo(activity, intent);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
