/*
 * Parses the next-step reply for ProductDeatailsPageFragment after dismissing. A top-level errors
 * array shows a toast; otherwise status "200" navigates through PageNavigator with dp_name,
 * url_param and title, and "300" or "400" show the server's message. Unlike
 * MyProductDetailsResponseListener, it reads data, next_step and responseInfo with getJSONObject,
 * so a missing level throws JSONException and ends in the catch.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.android.volley.Response;

/**
 * Handles the next-step API response of the product details page.
 */
public final class ProductDetailsPageResponseListener implements Response.Listener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsPageResponseListener(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onResponse(Object srcFile) {
        String newStringFile = (String) srcFile;
        BaseActivity.logDebug("respoffnfce", newStringFile);
        // Runs before parsing, so the early return and the catch also come after the dismiss.
        this.fragment.dismiss();
        try {
            JSONObject jsonResObject = new JSONObject(newStringFile);
            JSONArray errorsArray = jsonResObject.optJSONArray("errors");
            if (errorsArray != null) {
                BaseActivity.showToast(this.fragment.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject dataObject = jsonResObject.getJSONObject("data");
            JSONObject nextStepObj = dataObject.getJSONObject("next_step");
            JSONObject responseInfoObj = nextStepObj.getJSONObject("responseInfo");
            // Only the inner data object is optional; it is read when status is "200".
            JSONObject dataObj = nextStepObj.optJSONObject("data");
            // An absent status becomes an empty string, which matches no branch, so nothing
            // further happens.
            String status = responseInfoObj.optString("status");
            String message = responseInfoObj.optString("message");

            if (status.equals("200")) {
                String name = dataObj.optString("dp_name");
                String destination = dataObj.optString("url_param");
                String ParentTitle = dataObj.optString("title");
                PageNavigator.navigate(name, destination, this.fragment, ParentTitle, "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseActivity.showToast(this.fragment, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Logged with a null user value, unlike the my-product version, which passes
                // userId.
                this.fragment.errorLogger.logError(e, null, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
