/*
 * Back click handler that hands the SelectBrandsActivity to ActivityNavigator.close; the clicked
 * view is ignored, so any view can share this listener.
 */
package app.listeners;

import android.view.View;

import navigation.ActivityNavigator;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

public final class SelectBrandsBackClickListener implements android.view.View.OnClickListener {
    public final SelectBrandsActivity activity;

    public SelectBrandsBackClickListener(SelectBrandsActivity selectBrandsActivity) {
        this.activity = selectBrandsActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.close(this.activity);
    }
}
