/*
 * Records the chosen gender on the registration activity as "Female" or "Male" from the checked
 * radio button id; any other id, including -1 when the group is cleared, leaves gender unchanged.
 */
package app.login.handlers;

import android.widget.RadioGroup;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final LoginRegistrationActivity activity;

    public GenderRadioListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LoginRegistrationActivity activity = this.activity;

        switch (checkedId) {
            case R.id.RB_FeMale:
                activity.gender = "Female";
                return;

            case R.id.RB_Male:
                activity.gender = "Male";
                return;

            default:
        }
    }
}
