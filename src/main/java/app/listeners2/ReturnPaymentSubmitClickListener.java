/*
 * Handles the submit button on the return payment screen. It hides the keyboard and copies the
 * four bank fields from their EditTexts into the activity. It then checks the return reason and
 * each field in order, showing a Snackbar for the first problem found. When the device is online,
 * it builds the return-product URL and queues a ReturnPaymentRequest with its response and failure
 * listeners.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ReturnPaymentActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;

public final class ReturnPaymentSubmitClickListener implements View.OnClickListener {
    public final ReturnPaymentActivity activity;

    public ReturnPaymentSubmitClickListener(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReturnPaymentActivity activity = this.activity;
        ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(activity.accountHolderEt.getWindowToken(), 0);
        // Values are copied before any check, so the activity keeps whatever was typed even when
        // validation fails.
        activity.accountHolderName = activity.accountHolderEt.getText().toString();
        activity.accountNumber = activity.accountNumberEt.getText().toString();
        activity.ifscCode = activity.ifscCodeEt.getText().toString();
        activity.bankName = activity.bankNameEt.getText().toString();
        // The reason check comes first and returns early. The bank checks below stop at the first
        // failure; for example, an empty account number with a blank IFSC code reports only the
        // account number.
        if (activity.reasonId == null || activity.reasonId.length() == 0) {
            Snackbar.make(view, activity.getString(R.string.Please_select_return_reason), -1).show();
            return;
        }
        if (activity.accountHolderName.length() == 0) {
            Snackbar.make(view, activity.getString(R.string.Please_enter_bank_account_holder_name), -1).show();
        } else if (activity.accountHolderName.startsWith(" ")) {
            Snackbar.make(view, activity.getString(R.string.Please_enter_valid_name), -1).show();
        } else if (activity.accountNumber.length() == 0) {
            Snackbar.make(view, activity.getString(R.string.Please_enter_account_no), -1).show();
        } else if (activity.ifscCode.length() == 0) {
            Snackbar.make(view, activity.getString(R.string.Please_enter_ifsc_code), -1).show();
        } else if (activity.bankName.length() == 0) {
            Snackbar.make(view, activity.getString(R.string.Please_enter_bank_name), -1).show();
        } else if (activity.isNetworkConnectedCached()) {
            // The progress dialog is shown before the URL is built and the request is queued.
            activity.showProgressDialog(activity);
            String returnProductUrl = null;
            try {
                // If building the URL throws, the error is reported to errorReporter and
                // returnProductUrl stays null.
                returnProductUrl = GraphqlQueryBuilder.buildReturnProductUrl(activity.userId, activity.detailId, activity.ifscCode, activity.accountHolderName, activity.bankName, activity.accountNumber, activity.reasonId);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    activity.errorReporter.logError(e, activity.userId, "ReturnPaymentActivity.java", "returnProductApii");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            ReturnPaymentRequest r21 = new ReturnPaymentRequest(activity, returnProductUrl,
                    new ReturnPaymentResponseListener(activity),
                    new ReturnPaymentFailureCallback(activity));
            // A new request queue is created from the application context for this one request.
            RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(r21);
        } else {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
