/*
 * Opens the return-reason picker on the return payment screen and starts loading its reasons. It
 * builds a dialog from select_return_reason_popup and stores the dialog, its list and its cancel
 * layout on the activity. It then clears reasonList and queues a ReturnReasonsRequest for the
 * ShowReturnReason query, with ReturnReasonsListener for the reply and EmptyErrorListener2 for
 * failures.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ReturnPaymentActivity;

import java.io.UnsupportedEncodingException;

public final class ReturnReasonClickListener implements View.OnClickListener {
    public final ReturnPaymentActivity activity;

    public ReturnReasonClickListener(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReturnPaymentActivity returnpaymentActivity = this.activity;
        // A new Dialog replaces progressDialog11 on every click, so the field always refers to the
        // latest picker.
        returnpaymentActivity.progressDialog11 = new Dialog(returnpaymentActivity);
        returnpaymentActivity.progressDialog11.requestWindowFeature(1);
        returnpaymentActivity.progressDialog11.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        returnpaymentActivity.progressDialog11.setContentView(R.layout.select_return_reason_popup);
        returnpaymentActivity.progressDialog11.getWindow().setLayout(-1, -1);
        returnpaymentActivity.progressDialog11.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        returnpaymentActivity.unusedRecycler = (RecyclerView) returnpaymentActivity.progressDialog11.findViewById(R.id.selectReturnReasonRv);
        returnpaymentActivity.unusedLayout = (LinearLayout) returnpaymentActivity.progressDialog11.findViewById(R.id.cancelSelReturnReason);
        returnpaymentActivity.progressDialog11.setCanceledOnTouchOutside(true);
        // The dialog is shown before the reasons are fetched, and a tap outside it closes it.
        returnpaymentActivity.progressDialog11.show();
        returnpaymentActivity.unusedLayout.setOnClickListener(new ReturnPaymentDismissListener(returnpaymentActivity));
        String str = null;
        // reasonList is cleared before the request so that reasons from an earlier opening are not
        // kept alongside the new ones.
        returnpaymentActivity.reasonList.clear();
        try {
            // If building the URL throws, the error is reported to errorReporter and str stays
            // null.
            str = GraphqlQueryBuilder.buildSalesOrderDetailUrl(returnpaymentActivity.userId, "ShowReturnReason", returnpaymentActivity.detailId, returnpaymentActivity.destinationUrl);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                returnpaymentActivity.errorReporter.logError(e, returnpaymentActivity.userId, "ReturnPaymentActivity.java", "returnReasonApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

        ReturnReasonsRequest stringRequest = new ReturnReasonsRequest(returnpaymentActivity, str,
                new ReturnReasonsListener(returnpaymentActivity),
                new EmptyErrorListener2());
        // A new request queue is made from the application context for this request.
        RequestQueueFactory.newRequestQueue(returnpaymentActivity.getApplicationContext()).add(stringRequest);
    }
}
