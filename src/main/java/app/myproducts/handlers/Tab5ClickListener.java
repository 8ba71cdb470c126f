/*
 * Sets uploadType to 5 and calls requestPermissions. It shows the upload options dialog only when
 * permissionGranted is 1 after that call and iconAdd2 is not null.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class Tab5ClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public Tab5ClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        // The type is stored before any check, so a click that opens no dialog still leaves
        // uploadType at 5.
        myProductDetails_New_Activity.uploadType = 5;
        myProductDetails_New_Activity.requestPermissions();
        if (myProductDetails_New_Activity.permissionGranted == 1) {
            if (myProductDetails_New_Activity.iconAdd2 != null) {
                myProductDetails_New_Activity.showUploadOptionsDialog();
            }
        }
    }
}
