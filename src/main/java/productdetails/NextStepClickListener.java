/*
 * Handler for the next-step button. When online and counter is 1, it clears cartItems and builds
 * the next-step URL. It uses extraInfo (the model's url_param set by ProductModelListener) along
 * with the user token, user id and deviceId10. It shows a progress dialog, then sends a
 * NextStepRequest. NextStepResponseListener handles the reply and DismissErrorListener handles
 * failure.
 */
package productdetails;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;

public final class NextStepClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;

    public NextStepClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            // counter is 1 only after one of the response listeners in this package has run, so
            // early taps are ignored.
            if (activity.counter == 1) {
                activity.cartItems.clear();
                try {
                    String nextUrl = GraphqlQueryBuilder.buildNextStepUrl(
                            activity.extraInfo,
                            activity.userToken,
                            activity.userId,
                            activity.deviceId10
                    );
                    // The dialog is shown before the request is queued. Both the success listener
                    // and the error listener dismiss it.
                    activity.showProgressDialog(activity);

                    NextStepRequest jsonObjectRequest = new NextStepRequest(activity, nextUrl, new NextStepResponseListener(activity), new DismissErrorListener(activity));
                    // A new request queue is obtained from RequestQueueFactory on each click.
                    RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(jsonObjectRequest);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    try {
                        activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "onClicked");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
