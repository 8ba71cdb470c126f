/*
 * Handles the create-sales-order reply for the order summary screen. It rejects GraphQL "errors"
 * replies and reads data.createSalesOrder along with its nested order number. It then branches on
 * status: "200" opens the order details in a fresh task, "300" only toasts, and anything else
 * toasts. The screen is finished after the "200" and fallback branches.
 */
package app.listeners2;

import android.content.Intent;
import android.widget.Toast;

import app.base.BaseActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateOrderResponseListener implements Response.Listener {
    public final OrderSummaryActivity orderSummaryActivity;

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        OrderSummaryActivity activity = orderSummaryActivity;
        BaseActivity.logDebug("resreateSalesOrder", jsonResponse);
        try {
            JSONObject responseObj = new JSONObject(jsonResponse);
            // When an "errors" array is present, the user sees a generic toast and the summary
            // screen stays open.
            if (responseObj.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject dataObj = responseObj.getJSONObject("data");
            JSONObject createSalesOrder = dataObj.getJSONObject("createSalesOrder");

            String status = createSalesOrder.optString("status");
            String message = createSalesOrder.optString("message");

            // The nested "data" object is required whatever the status. A reply without it throws
            // and is reported, even for a "300" status.
            String orderNumber = createSalesOrder
                    .getJSONObject("data")
                    .optString("order_no");

            BaseActivity.logDebug("statiss", status);
            BaseActivity.logDebug("messageddd", message);

            // Example: status "300" toasts and returns, leaving the summary screen open, while
            // "500" toasts and reaches finish() below.
            if (status.equals("200")) {
                // Redirect to MyOrderProductDetails with orderNumber
                MainActivity mainActivity = activity.mainActivity;
                android.content.Context ctx = activity.getApplicationContext();
                Intent intent = new Intent(ctx, MyOrderProductDetails.class);
                intent.putExtra("order_no", orderNumber);
                // The "orderSummary" extra marks this launch as coming from the summary flow.
                intent.putExtra("orderSummary", "orderSummary");
                // NEW_TASK combined with CLEAR_TASK clears the existing task before the details
                // screen starts, so Back does not lead into the old task.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                activity.startActivity(intent);

                Toast.makeText(
                        activity.getApplicationContext(),
                        "" + message,
                        Toast.LENGTH_LONG
                ).show();

            } else if (status.equals("300")) {
                // Only show the message; the screen stays open
                Toast.makeText(
                        activity.getApplicationContext(),
                        "" + message,
                        Toast.LENGTH_LONG
                ).show();
                return;
            } else {
                // Status not 200 or 300
                Toast.makeText(
                        activity.getApplicationContext(),
                        "" + message,
                        Toast.LENGTH_LONG
                ).show();
            }

            // Reached by the "200" and fallback branches only, because "300" returns first.
            activity.finish();

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Reported with the user id and a fixed file and method label. An encoding error
                // during reporting is printed.
                activity.errorReporter.logError(
                        e,
                        activity.userId,
                        "OrderSummaryActivity.java",
                        "createSalesOrderApi"
                );
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
    }

    public CreateOrderResponseListener(OrderSummaryActivity orderSummaryActivity) {
        this.orderSummaryActivity = orderSummaryActivity;
    }
}
