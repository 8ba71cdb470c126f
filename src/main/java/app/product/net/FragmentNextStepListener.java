/*
 * Handles the next-step response after a variant is picked. It dismisses the fragment first,
 * rejects responses that have a top-level "errors" array, and reads data.next_step. A "200" status
 * navigates through PageNavigator using the dp_name, url_param and title fields of next_step.data.
 * A "300" or "400" status shows the server message as a toast, and other codes do nothing.
 */
package app.product.net;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import com.almelor.onedios.product.ProductsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentNextStepListener implements Response.Listener {
    public final ProductsFragment fragment;

    public FragmentNextStepListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        Log.d("respoffnfce", response);
        // dismiss() runs before parsing, so the fragment is dismissed on every path, including
        // server errors and parse failures.
        this.fragment.dismiss();
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.fragment.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject dataObject = responseObject.getJSONObject("data");
            JSONObject viewObject = dataObject.getJSONObject("next_step");
            JSONObject responseInfoObject = viewObject.getJSONObject("responseInfo");
            JSONObject dpObject = viewObject.optJSONObject("data");
            String statusCode = responseInfoObject.optString("status");
            String messageText = responseInfoObject.optString("message");
            if (statusCode.equals("200")) {
                PageNavigator.navigate(dpObject.optString("dp_name"), dpObject.optString("url_param"), this.fragment, dpObject.optString("title"), "");
            } else if (statusCode.equals("300") || statusCode.equals("400")) {
                BaseActivity.showToast(this.fragment, messageText);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                this.fragment.errorHandler.report(jsonException, this.fragment.userToken, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
