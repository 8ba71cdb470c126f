/*
 * On click, hands RESULT_OK with three fixed string extras back to the caller of the
 * transaction-detail activity, then closes that activity.
 */
package app.payment.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

public final class FinishWithResultListener implements View.OnClickListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public FinishWithResultListener(
            Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity) {
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("filters111", "filters");
        intent.putExtra("url1111", "url");
        intent.putExtra("qq", "filter_count");
        // The result is set before finish() so it leaves with the closing activity. The extras are
        // constant literals and carry nothing taken from the screen.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
