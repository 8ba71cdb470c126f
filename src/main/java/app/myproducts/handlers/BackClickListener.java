/*
 * Sends a header back tap into the activity's own back handling, so any onBackPressed override
 * there applies to the button too.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * The header back button: does what the back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public BackClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
