/*
 * On click, clears the session, starts the mobile-number login screen as the root of a new task
 * and finishes the current activity.
 */
package app.brand.callbacks;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import navigation.ActivityNavigator;

public final class LogoutClickListener implements View.OnClickListener {

    public final MyProfileActivity activity;

    public LogoutClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyProfileActivity activity = this.activity;
        activity.sessionManager.clear();
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the login
        // screen cannot return to the screens that were open before.
        Intent intent = new Intent(activity, LoginMobileNumberActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivity(activity, intent);
        activity.finish();
    }
}
