package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import i1.p_2;

/**
 * Error callback for NextStepRequest; any failure just dismisses and shows no message.
 */
public final class DismissCallback2 implements p_2.a_2 {
    public final MyProductDetails_New_Activity activity;

    public DismissCallback2(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
