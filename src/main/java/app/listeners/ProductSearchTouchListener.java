/*
 * Touch handler that hides the keyboard through the product activity whenever the view is touched.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

/**
 * TouchListener that hides the keyboard on touch
 */
public final class ProductSearchTouchListener implements View.OnTouchListener {
    public final SelectProductActivity activity;

    public ProductSearchTouchListener(SelectProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.hideKeyboardQuietly(activity.getApplicationContext(), view);
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
