/*
 * Volley response handler for the return screen. It parses the first sales-order line's product
 * and rebuilds reasonList from its return_reasons. It then sets a new ReturnReasonAdapter on
 * unusedRecycler.
 */
package app.listeners2;

import com.almelor.onedios.activity.ReturnPaymentActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.ReturnReasonAdapter;
import app.model2.AreaItem;

/** Fills the reason popup from data.salesorderdetail[0].return_reasons[{id name}]. */
public final class ReturnReasonsListener implements Response.Listener {
    public final ReturnPaymentActivity activity;

    public ReturnReasonsListener(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // Only index 0 of salesorderdetail is read. An empty array throws JSONException, and
            // the list is left as it was.
            JSONObject detail = new JSONObject((String) response).getJSONObject("data")
                    .getJSONArray("salesorderdetail").getJSONObject(0);
            JSONArray reasons = detail.getJSONObject("product").getJSONArray("return_reasons");
            // The list is cleared only after the array is read, so a reply that fails before this
            // point keeps the earlier reasons.
            activity.reasonList.clear();
            for (int i = 0; i < reasons.length(); i++) {
                AreaItem item = new AreaItem();
                // optString gives empty strings for a missing id or name, so such a row still
                // appears in the popup.
                item.id = reasons.getJSONObject(i).optString("id");
                item.name = reasons.getJSONObject(i).optString("name");
                activity.reasonList.add(item);
            }
            // The same list instance goes to the adapter and to the select listener, so both see
            // the same items at each position.
            activity.unusedRecycler.setAdapter(new ReturnReasonAdapter(activity.reasonList,
                    new ReturnPaymentItemSelectListener(activity, activity.reasonList)));
        } catch (JSONException e) {
            try {
                // Parse failures go to errorReporter with the user id and the file and method
                // names. An encoding failure there is only printed.
                activity.errorReporter.logError(e, activity.userId, "ReturnPaymentActivity.java", "returnReasonApi");
            } catch (java.io.UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
