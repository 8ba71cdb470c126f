/*
 * Volley success callback for the model details query on the detail screen. It parses the JSON
 * body, shows a toast when an errors array is present, and otherwise reads data.model to set the
 * product name, the discounted price display string and the cover image. The image is loaded with
 * Glide into productImage, and JSON failures go to errorReporter with the activity's userId.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.DetailActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * Handles the model details response and shows name, price and cover image.
 */
public final class DetailsModelResponseListener implements Response.Listener {
    public final DetailActivity activity;

    public DetailsModelResponseListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("detailsModelRes", responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.optJSONArray("errors") != null) {
                // The application context is used for the toast, so it does not depend on the
                // activity window.
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                JSONObject modelObj = dataObj.optJSONObject("model");
                modelObj.optString("id");
                String mName = modelObj.optString("name");
                String mImage = modelObj.optString("cover");
                modelObj.optString("original_price_display");
                modelObj.optString("discount_percent_display");
                String mPrice = modelObj.optString("discounted_price_display");

                activity.productNameView.setText(mName);
                // The price shown is the discounted display string, already formatted by the
                // server.
                activity.priceView.setText(mPrice);
                // Glide ties the load to the activity's lifecycle; no_image is shown while loading
                // and again if the cover load fails.
                Glide.with(activity).load(mImage).placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image).into(activity.productImage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.userId,
                        "DetailFragment.java",
                        "DetailsModelApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
