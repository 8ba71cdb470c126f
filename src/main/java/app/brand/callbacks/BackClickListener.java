/*
 * Click handler that, on any tap of its view, sends the owning brand activity back through
 * ActivityNavigator.goBack; the tapped view itself is ignored.
 */
package app.brand.callbacks;

import android.view.View;

import com.almelor.onedios.brands.activity.BrandActivity;

import navigation.ActivityNavigator;

public final class BackClickListener implements View.OnClickListener {

    public final BrandActivity activity;

    public BackClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
