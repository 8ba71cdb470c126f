/*
 * Finishes the activities held in the static LoginRegistrationActivity.instance and
 * LoginOtpActivity.instance fields, registration first; a null field makes the call throw.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.LoginOtpActivity;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

public final class FinishActivitiesClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        LoginRegistrationActivity.instance.finish();
        LoginOtpActivity.instance.finish();
    }
}
