/*
 * Handles the reply to the next-step query sent when a product is tapped. It dismisses the
 * progress dialog first, then reads data.next_step. Status "200" opens the page named by its data
 * block through PageNavigator, "300" and "400" show the server message, and any other status does
 * nothing. A reply with an errors array shows a generic toast; JSON failures are printed and
 * reported through errorReporter.
 */
package app.product.net;

import android.util.Log;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

/**
 * Listener for the next_step response of a tapped product; opens the page it names.
 */
public final class ProductNextStepListener implements Response.Listener {

    public final ProductsRowActivity activity;

    public ProductNextStepListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Log.d("respoffnfce", (String) response);
        ProductsRowActivity a = activity;
        try {
            // Dismissed before parsing, so the dialog closes even when the reply is an error or
            // cannot be parsed.
            a.progressDialog17.dismiss();
            JSONObject jsonResponse = new JSONObject((String) response);
            JSONArray jsonMainNode = jsonResponse.optJSONArray("errors");
            if (jsonMainNode != null) {
                BaseActivity.showToast(a.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataJson = jsonResponse.getJSONObject("data");
                // data, next_step and responseInfo must be present. get* throws JSONException for a
                // missing one, which the handler below catches.
                JSONObject nextStepJson = dataJson.getJSONObject("next_step");
                JSONObject responseInfo = nextStepJson.getJSONObject("responseInfo");
                JSONObject data = nextStepJson.optJSONObject("data");
                // optString gives an empty string when status is missing, which matches none of
                // the branches, so nothing happens.
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                if (status.equals("200")) {
                    // dp_name, url_param and title come from next_step.data, and any missing key
                    // is passed as an empty string. The last argument is always empty.
                    PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"), a, data.optString("title"), "");
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(a, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.report(e, a.customerId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
