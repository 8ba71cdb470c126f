/*
 * Fills the purchase info screen from an order summary response. After calling the activity's
 * dismiss, it parses the JSON string. An errors array gives a generic toast; otherwise
 * data.service_order_summary.responseInfo supplies status and message. On status 200 it uses the
 * first product_info entry to load the cover image and set the name and model texts, then the
 * first address entry, if an address array exists, to set the contact line and full address. Any
 * other status toasts the message, and JSON failures go to the activity's error reporter.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSummaryListener implements Response.Listener {

    public final purchase_info_Ac activity;

    public OrderSummaryListener(purchase_info_Ac purchase_info_Ac) {
        activity = purchase_info_Ac;
    }


    @Override
    public final void onResponse(Object output) {


        // Expects the String body of a StringRequest; any other type throws ClassCastException.
        String response = (String) output;
        BaseActivity.logDebug("ordersummaryOutput", response);
        String message, status;
        JSONObject jobjectRes;

        // Runs before parsing, so it happens on every response, whatever its content.
        activity.dismiss();


        try {
            jobjectRes = new JSONObject(response);
            JSONArray errArray = jobjectRes.optJSONArray("errors");
            if (errArray != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {

                JSONObject mainjson = jobjectRes.getJSONObject("data");
                //////RESPONSE INFO JSONOBJECT////////////
                JSONObject responseinfo_object = mainjson.getJSONObject("service_order_summary");

                JSONObject jdata = responseinfo_object.getJSONObject("responseInfo");
                message = jdata.optString("message");
                status = jdata.optString("status");
                if (status.equals("200")) {
                    // Inner data is read with get here, so a 200 response without it throws and
                    // ends in the catch block.
                    JSONObject finljssonobj = responseinfo_object.getJSONObject("data");
                    JSONArray jarray = finljssonobj.getJSONArray("product_info");
                    // Only the first product is shown; an empty product_info array makes this
                    // throw JSONException, which is handled in the catch.
                    JSONObject jobbnew = jarray.getJSONObject(0);
                    String productname = jobbnew.optString("name");
                    String image = jobbnew.optString("cover");
                    String model = jobbnew.optString("model_sku");
                    // The same animation drawable serves as placeholder and as error image, so a
                    // failed load keeps showing it.
                    Glide.with(activity.getApplicationContext()).load(image)
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.progress_animation)
                            .into(activity.productImage);

                    // optString turns a JSON null into the text "null", which is why the name is
                    // compared with that literal before it is shown.
                    if (!productname.equals("null")) {

                        activity.productText.setVisibility(View.VISIBLE);
                        activity.productText.setText(productname);

                    } else {
                        activity.productText.setVisibility(View.GONE);
                    }


                    // The model text is hidden only when it is empty, for example when model_sku
                    // is missing.
                    if (!model.equals("")) {
                        activity.categoryText.setVisibility(View.VISIBLE);
                        activity.categoryText.setText(model);

                    } else {
                        activity.categoryText.setVisibility(View.GONE);
                    }

                    // When the array is present, only its first entry is used; an empty array
                    // throws into the catch.
                    if (finljssonobj.optJSONArray("address") != null) {

                        JSONArray addressArray = finljssonobj.optJSONArray("address");
                        JSONObject jAddressNew_1 = addressArray.getJSONObject(0);

                        String address = jAddressNew_1.optString("full_address");
                        String alias = jAddressNew_1.optString("alias");
                        String contactName = jAddressNew_1.optString("contact_name");


                        // Nothing changes when full_address is JSON null. Example: contact_name
                        // "Front Desk" and alias "Main" give the name text "Front Desk (Main)".
                        if (!address.equals("null")) {
                            if (contactName.equals("null") && address.equals("null")) {
                                activity.consumerNameText.setText("");
                                activity.consumerAddText.setText("");
                            } else {
                                activity.consumerNameText.setText(contactName + " (" + alias + ")");
                                activity.consumerAddText.setText(address);

                            }
                        }

                    }

                } else {


                    // Any non-200 status, not only 300 or 400, shows the message as a toast.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                // The file and method names are fixed labels recorded with the error.
                activity.errorReporter.logError(e, activity.userId, "OrderSummaryActivity.java", "viewCartApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

    }
}
