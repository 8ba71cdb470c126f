/*
 * Shows the text cursor in serialNoField when the view is tapped, and changes nothing else.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class SerialNoClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public SerialNoClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.serialNoField.setCursorVisible(true);
    }
}
