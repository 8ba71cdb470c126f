/*
 * On any tap, sets the activity window's soft input mode to adjust-nothing, so the on-screen
 * keyboard covers the layout instead of resizing or panning it.
 */
package app.myproducts.handlers;

import android.view.View;

import android.view.WindowManager;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class KeyboardModeClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public KeyboardModeClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
