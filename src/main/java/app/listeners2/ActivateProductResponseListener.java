/*
 * Parses the order details response for the activation screen and copies the values into the
 * activity's fields and views. The first entry of data.order supplies the status, the purchase
 * date, the serial number, the location with its dealer and address chain, and the brand and
 * product details. A non-empty sku locks the model number field and shows the sku in it. A missing
 * required object throws JSONException, which ends the parse and goes to the error logger, so
 * nothing after the failing step is applied.
 */
package app.listeners2;

import app.base.BaseActivity;
import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivateProductResponseListener implements Response.Listener {
    public final ActivateProductActivit activity;

    public ActivateProductResponseListener(final ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        // Volley delivers the body as a String because the request is a StringRequest.
        final String orderId = (String) response;
        try {
            final JSONObject root = new JSONObject(orderId);
            final JSONObject dataObj = root.getJSONObject("data");
            final JSONArray orderArr = dataObj.getJSONArray("order");
            // Only the first order is used; an empty "order" array throws here and no field is
            // set.
            final JSONObject orderObj = orderArr.getJSONObject(0);

            // The order status is stored in productId and is later compared with "Pending".
            activity.productId = orderObj.optString("status");
            final String fltId = orderObj.optString("no");
            final String fromDate = orderObj.optString("purchase_date");
            // Only the text before the first space is kept, which drops a time part; a value with
            // no space is kept whole.
            activity.gstNumber = fromDate.split(" ")[0];
            BaseActivity.logDebug("bfdskjbc", activity.gstNumber);

            final String serialNmber = orderObj.optString("serial_no");

            BaseActivity.logDebug("fcvijk ", fltId);


            final JSONObject locationObj = orderObj.getJSONObject("location");

            activity.locationId = locationObj.optString("id");
            // A location id of "0" is turned into null, so the activity treats the order as having
            // no location.
            if (activity.locationId.equals("0")) {
                activity.locationId = null;
            }
            final String name = locationObj.optString("name");

            // Each object in the chain location → address → pincode → city → state → country is
            // read with getJSONObject, so any missing level throws before the dealer view is
            // filled.
            final JSONObject dealerObj = locationObj.getJSONObject("dealer");
            final String dealerName = dealerObj.optString("name");
            final JSONObject addreessObj = locationObj.getJSONObject("address");
            final String add1 = addreessObj.optString("address_1");
            final JSONObject areaObj = addreessObj.getJSONObject("area");
            final String areaName = areaObj.optString("name");
            final JSONObject pinObj = addreessObj.getJSONObject("pincode");
            final String pincode = pinObj.optString("pincode");
            final JSONObject cityObj = pinObj.getJSONObject("city");
            final String cityName = cityObj.optString("name");
            final JSONObject stateobj = cityObj.getJSONObject("state");
            final String stateName = stateobj.optString("name");
            final JSONObject contrObj = stateobj.getJSONObject("country");
            final String contryName = contrObj.optString("name");

            // optString returns the text "null" for a JSON null, so this check skips orders
            // without a dealer.
            if (!dealerName.equals("null")) {
                activity.dealerView.setText(dealerName + ", " + add1 + ", " + areaName + "," + cityName + ", " + stateName + ", " + pincode + "," + contryName);
            }
            final JSONObject detailObj = orderObj.getJSONObject("detail");

            final JSONObject brandObj = detailObj.getJSONObject("brand");
            final String brandname = brandObj.optString("name");
            activity.brandId = brandObj.optString("id");

            final JSONObject brandCatObj = detailObj.getJSONObject("brand_category");
            final String category = brandCatObj.optString("name");
            final String banner = brandCatObj.optString("cover");

            final JSONObject productObj = detailObj.getJSONObject("product");
            activity.searchQuery = productObj.optString("id");
            final String prouctName = productObj.optString("name");
            final String productImgurl = productObj.optString("cover");
            final String selectedDealerName = productObj.optString("sku");
            final String warrentyLeft = orderObj.optString("warrantyleft");
            final JSONArray requestsArr = detailObj.getJSONArray("requests");
            if (requestsArr.length() > 0) {
                for (int l = 0; l < requestsArr.length(); l++) {
                    final JSONObject batecObj = requestsArr.getJSONObject(l);
                    final String batecType = batecObj.optString("no");
                }
            }
            final JSONArray purcbaseArr = orderObj.getJSONArray("purchased_warranties");
            if (purcbaseArr.length() > 0) {
                for (int j = 0; j < purcbaseArr.length(); j++) {
                    final JSONObject purchaseObj = purcbaseArr.optJSONObject(j);
                    final JSONObject salesObj = purchaseObj.optJSONObject("salesOrder");
                    final String orderNumber = salesObj != null ? salesObj.optString("order_no") : "";
                }
            }


            // The serial number is shown only when it is not a JSON null, and the cursor is moved
            // to the end of the text.
            if (!serialNmber.equals("null")) {
                activity.serialNoField.setText(serialNmber);
                activity.serialNoField.setSelection(activity.serialNoField.getText().length());
            }
            // The purchase date is shown only when it is neither the "null" text nor empty.
            if (!activity.gstNumber.equals(null) && !activity.gstNumber.equals("null") && !activity.gstNumber.equals("")) {
                activity.purchaseDateView.setText(activity.gstNumber);
            }
            // With no sku, selectedPosition 0 leaves the model number field editable; otherwise
            // position 1 marks a model as already chosen.
            if (selectedDealerName == null || selectedDealerName.equals("null") || selectedDealerName.equals("")) {
                activity.selectedPosition = 0;
                BaseActivity.logDebug("dosafffg", banner);
            } else {
                try {
                    activity.selectedPosition = 1;
                    activity.selectedDealerName = selectedDealerName;
                    BaseActivity.logDebug("dosaccfffg", selectedDealerName);

                    // The field is made non-focusable and disabled so the user cannot type over
                    // the sku taken from the order.
                    activity.modelNoField.setCursorVisible(false);
                    activity.modelNoField.setClickable(false);
                    activity.modelNoField.setFocusable(false);
                    activity.modelNoField.setEnabled(false);
                    activity.modelNoField.setFocusableInTouchMode(false);

                    activity.modelNoField.setText(activity.selectedDealerName);
                } catch (Exception e) {
                    try {
                        activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "orderProductDetailsApi");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            BaseActivity.logDebug("warranty_left", warrentyLeft);
            warrentyLeft.equals("-1");
            activity.productId.equals("Pending");
            BaseActivity.logDebug("ffffffffffzx", selectedDealerName);

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
