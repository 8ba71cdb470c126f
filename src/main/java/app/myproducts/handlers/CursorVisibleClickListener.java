/*
 * A tap makes the text cursor of the activity's edt_serialNo field visible and changes nothing
 * else on the screen.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class CursorVisibleClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public CursorVisibleClickListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.edt_serialNo.setCursorVisible(true);
    }
}
