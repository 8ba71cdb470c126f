/*
 * Click listener that switches the product detail window's soft input mode to adjust nothing.
 */
package app.myproducts.handlers;

import android.view.View;

import android.view.WindowManager;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class SoftInputModeClickListener2 implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public SoftInputModeClickListener2(MyProductDetailsActivity myProductDetailsActivity) {
        activity = myProductDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        // setSoftInputMode replaces the whole mode, so any state flag set earlier is cleared, and
        // the layout is neither resized nor panned when the keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
