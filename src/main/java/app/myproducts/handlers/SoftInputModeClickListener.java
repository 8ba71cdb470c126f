/*
 * Sets the activity window's soft input mode to SOFT_INPUT_ADJUST_NOTHING, so after the click the
 * window is neither resized nor panned when the on-screen keyboard appears.
 */
package app.myproducts.handlers;

import android.view.View;

import android.view.WindowManager;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class SoftInputModeClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public SoftInputModeClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
