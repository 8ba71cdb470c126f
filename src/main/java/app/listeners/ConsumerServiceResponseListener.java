/*
 * Fills the consumer address screen's product header from a services response. The headerData
 * object supplies the product name, model, provider name and cover image. Glide loads the cover,
 * showing the placeholder while loading and on failure, and each text view is either shown with
 * its value or hidden. Any exception is only printed.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.json.JSONObject;

public final class ConsumerServiceResponseListener implements Response.Listener {

    public final ConsumerAddressActivity activity;

    public ConsumerServiceResponseListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        Log.d("serviceResponce", response);
        try {
            JSONObject data_api = new JSONObject(response);

            // getJSONObject throws at any missing level of data, services, responseInfo or
            // headerData, so an incomplete response skips every view update.
            JSONObject data = data_api.getJSONObject("data");
            JSONObject services = data.getJSONObject("services");
            JSONObject responseInfo = services.getJSONObject("responseInfo");
            JSONObject headerData = services.getJSONObject("headerData");

            String status = responseInfo.optString("status");
            String msg = responseInfo.optString("message");
            String err = responseInfo.optString("error");

            String title = headerData.optString("product_name");
            String model = headerData.optString("model_sku");
            String type = headerData.optString("service_provider_name");
            String coverImage = headerData.optString("product_cover");

            RequestBuilder<Drawable> imageBuilder = Glide.with(activity.getApplicationContext())
                    .load(coverImage).placeholder(R.drawable.default_image_placeholder);

            imageBuilder.error(R.drawable.default_image_placeholder).into(activity.Img);
            // Name and provider are hidden only when optString yields the text "null", as it does
            // for a JSON null. A missing key gives "", which keeps the view visible with empty
            // text, while the model check hides on "" instead.
            if (!title.equals("null")) {
                activity.tvSelectedPrdNme.setVisibility(View.VISIBLE);
                activity.tvSelectedPrdNme.setText(title);
            } else {
                activity.tvSelectedPrdNme.setVisibility(View.GONE);
            }
            if (!model.equals("")) {
                activity.tvProductModel.setVisibility(View.VISIBLE);
                activity.tvProductModel.setText(model);
            } else {
                activity.tvProductModel.setVisibility(View.GONE);
            }
            if (!type.equals("null")) {
                activity.tvSelectedCatNme.setVisibility(View.VISIBLE);
                activity.tvSelectedCatNme.setText(type);
            } else {
                activity.tvSelectedCatNme.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
