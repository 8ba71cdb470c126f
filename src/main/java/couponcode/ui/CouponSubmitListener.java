/*
 * Apply-button handler: it appends coupon_code=<typed text>; to the activity's nextStepParams. It
 * then requests the next-step URL that GraphqlQueryBuilder builds from those params, the user id,
 * pincode and address id.
 */
package couponcode.ui;

import android.view.View;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;

import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

public final class CouponSubmitListener implements View.OnClickListener {
    public final SelectCouponCode_Activity activity;

    public CouponSubmitListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectCouponCode_Activity selectCouponCodeActivity = this.activity;
        String s = selectCouponCodeActivity.modelSearch.getText().toString();
        // nextStepParams is appended to, not replaced, so pressing apply twice adds a second
        // coupon_code entry.
        selectCouponCodeActivity.nextStepParams += "coupon_code=" + s + ";";
        try {
            String str = selectCouponCodeActivity.nextStepParams;
            SelectCouponCode_Activity.requestCoupons(selectCouponCodeActivity, GraphqlQueryBuilder.buildNextStepUrl(str, selectCouponCodeActivity.userId, selectCouponCodeActivity.pincode, selectCouponCodeActivity.addressId));

        } catch (UnsupportedEncodingException e4) {
            e4.printStackTrace();
        }
    }
}
