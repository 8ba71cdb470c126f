/*
 * Touch listener that sends the product screen through onBackPressed.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.ProductInformationsView;

/** Back touch on the product information screen: the same path as system back. */
public final class ProductInfoTouchListener implements View.OnTouchListener {
    public final ProductInformationsView view;

    public ProductInfoTouchListener(ProductInformationsView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.onBackPressed();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the back call.
        return false;
    }
}
