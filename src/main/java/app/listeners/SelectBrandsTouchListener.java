/*
 * Touch listener that hides the keyboard on every touch and returns false, so the event is not
 * consumed and the touched view still handles its scrolling or clicks.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

public final class SelectBrandsTouchListener implements android.view.View.OnTouchListener {
    public final SelectBrandsActivity activity;

    public SelectBrandsTouchListener(SelectBrandsActivity selectBrandsActivity) {
        this.activity = selectBrandsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.hideKeyboardQuietly(this.activity.getApplicationContext(), view);
        return false;
    }
}
