/*
 * Touch listener for the model number screen. Each touch calls the activity's hideKeyboardQuietly
 * with the application context and the touched view.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectModelNo;

public final class SelectModelNoTouchListener implements View.OnTouchListener {

    public final SelectModelNo selectModelNo;

    public SelectModelNoTouchListener(SelectModelNo selectModelNoInstance) {
        this.selectModelNo = selectModelNoInstance;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        selectModelNo.hideKeyboardQuietly(selectModelNo.getApplicationContext(), v);
        // Returning false does not consume the touch, so the view's normal click and scroll
        // handling still run.
        return false;
    }
}
