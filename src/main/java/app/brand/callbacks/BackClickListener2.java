/*
 * Click handler that passes its activity to ActivityNavigator.goBack; the clicked view itself is
 * ignored.
 */
package app.brand.callbacks;

import android.view.View;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import navigation.ActivityNavigator;

public final class BackClickListener2 implements View.OnClickListener {

    public final MyProfileActivity activity;

    public BackClickListener2(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
