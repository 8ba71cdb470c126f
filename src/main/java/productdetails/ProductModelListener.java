/*
 * Fills the product details screen from the model response. It closes the progress dialog and sets
 * counter to 1, then parses data.model. It copies fields into one SearchResult and stores key
 * values on the activity: the id becomes pendingDestination and url_param becomes extraInfo. It
 * loads the images into reviewItems and shows the first one, and it sets the name, price and
 * discount views and the description. Finally it appends the SearchResult to techSpecItems and
 * attaches a banner pager adapter over reviewItems. The other listeners depend on
 * pendingDestination and extraInfo, and the add-to-cart and next-step buttons depend on counter.
 */
package productdetails;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;

import app.adapters2.ProductBannerPagerAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductModelListener implements Response.Listener {

    public final ProductDetailsPageActivity activity;

    public ProductModelListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;

        BaseActivity.logDebug("modelsResponce", response);
        // Both steps happen before parsing, so the dialog closes and the buttons become usable
        // even when the body holds errors or fails to parse.
        activity.dismiss();
        activity.counter = 1;

        try {
            JSONObject jsonObject = new JSONObject(response);

            // An "errors" array stops here, leaving every view, pendingDestination and extraInfo
            // unchanged.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONObject jsonModel = dataObj.getJSONObject("model");
            SearchResult modelResultData = new SearchResult();

            modelResultData.code = jsonModel.optString("id");
            // pendingDestination is the model id that AddToCartClickListener and
            // OpenDetailClickListener send on.
            activity.pendingDestination = jsonModel.optString("id");
            activity.pendingOrder = jsonModel.optString("hide_footer");
            BaseActivity.logDebug("hide_footer", activity.pendingOrder);
            // Only the exact text "1" hides the footer layout. Any other value, including "" for a
            // missing key, shows it.
            if (activity.pendingOrder.equals("1")) {
                activity.visibilityLayout.setVisibility(View.GONE);
            } else {
                activity.visibilityLayout.setVisibility(View.VISIBLE);
            }

            modelResultData.title = jsonModel.optString("slug");
            modelResultData.type = jsonModel.optString("name");
            modelResultData.address = jsonModel.optString("sku");
            modelResultData.city = jsonModel.optString("description");
            modelResultData.reviewCount = jsonModel.optString("url_param");
            // extraInfo feeds the next-step URL built in NextStepClickListener.
            activity.extraInfo = jsonModel.optString("url_param");

            modelResultData.state = jsonModel.optString("summary");
            // getJSONArray throws if "images" is missing. That aborts the rest of this method, so
            // prices, description and the pager are not set.
            JSONArray jsonArray = jsonModel.getJSONArray("images");

            // Each image's cover is appended to reviewItems, and the list is not cleared here, so
            // a second response adds to the earlier images.
            for (int i = 0; i < jsonArray.length(); i++) {
                SearchResult modelImage = new SearchResult();
                JSONObject imageObj = jsonArray.getJSONObject(i);

                modelImage.zipCode = imageObj.optString("cover");
                activity.reviewItems.add(modelImage);
                BaseActivity.logDebug("odudx", "" + activity.reviewItems.size());

                // Only index 0 is loaded into the main image view. The loader drawable is shown
                // while loading and if loading fails.
                if (i == 0) {
                    Glide.with(activity)
                            .load(imageObj.optString("cover"))
                            .placeholder(R.drawable.ellipsi_loader)
                            .error(R.drawable.ellipsi_loader)
                            .into(activity.productImageView);
                }
            }

            modelResultData.tag = jsonModel.optString("installation_required");
            modelResultData.email = jsonModel.optString("warranty_extension_required");
            modelResultData.image = jsonModel.optString("warranty_in_months");
            modelResultData.thumbnail = jsonModel.optString("warranty_in_days");
            modelResultData.logo = jsonModel.optString("service_type");
            modelResultData.badge = jsonModel.optString("servicable_by");
            modelResultData.tagText = jsonModel.optString("active");
            modelResultData.color = jsonModel.optString("discount_percent_display");
            modelResultData.duration = jsonModel.optString("discounted_price_display");
            modelResultData.distance = jsonModel.optString("original_price_display");

            JSONArray attributes = jsonModel.getJSONArray("attributes");

            // Each attribute overwrites weight and size, so after the loop they hold only the last
            // attribute. For example, [{Color:[Red]}, {Size:[M]}] leaves weight "Size" and size
            // "M".
            for (int j = 0; j < attributes.length(); j++) {

                JSONObject attributeItem = attributes.getJSONObject(j);
                JSONObject attribute = attributeItem.getJSONObject("attribute");

                modelResultData.weight = attribute.optString("name");

                JSONArray values = attributeItem.optJSONArray("values");

                // An attribute with no "values" array, or an empty one, gives size "" instead of
                // throwing.
                JSONObject firstValue = values == null ? null : values.optJSONObject(0);
                modelResultData.size = firstValue == null ? "" : firstValue.optString("name");

            }

            activity.brandNameView.setText(jsonModel.optString("name"));

            String discountPriceStr = jsonModel.optString("discounted_price_display");
            BaseActivity.logDebug("sfdugjbnkujsb", discountPriceStr);
            String originalPriceStr = jsonModel.optString("original_price_display");
            String discountPercentageStr = jsonModel.optString("discount_percent_display");

            activity.productNameView.setText(jsonModel.optString("name"));
            Log.d("discountPriceStr____", discountPercentageStr);
            activity.salePriceView.setText(discountPriceStr);

            // An empty discount percentage means no discount. The discount, strike and
            // original-price views are hidden, but their text is still assigned.
            if (discountPercentageStr.equals("")) {
                activity.priceView.setText(discountPriceStr);
                activity.discountView.setText(jsonModel.optString("discount_percent_display"));
                activity.originalPriceView.setText(jsonModel.optString("original_price_display"));
                activity.discountView.setVisibility(View.GONE);
                activity.strikePriceView.setVisibility(View.GONE);
                activity.discountPriceLayout.setVisibility(View.GONE);
                activity.discountBadgeView.setVisibility(View.GONE);
                activity.originalPriceView.setVisibility(View.GONE);
                activity.discountBadgeView.setText(discountPercentageStr);
                activity.strikePriceView.setText(originalPriceStr);
            } else {
                activity.discountView.setVisibility(View.VISIBLE);
                activity.originalPriceView.setVisibility(View.VISIBLE);
                activity.discountPriceLayout.setVisibility(View.VISIBLE);
                activity.discountView.setText(jsonModel.optString("discount_percent_display"));
                activity.originalPriceView.setText(jsonModel.optString("original_price_display"));
                activity.priceView.setText(discountPriceStr);
                activity.discountBadgeView.setVisibility(View.VISIBLE);
                activity.strikePriceView.setVisibility(View.VISIBLE);
                activity.discountBadgeView.setText(discountPercentageStr);
                activity.strikePriceView.setText(originalPriceStr);
            }

            // The strike-through flag is OR-ed into the existing flags, so repeated responses
            // leave it set without changing other flags.
            activity.strikePriceView.setPaintFlags(
                activity.strikePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
            );
            activity.descriptionView.setText(jsonModel.optString("description"));
            activity.summaryView.setText(jsonModel.optString("summary"));
            // techSpecItems is appended to, not replaced, so each response adds one more entry.
            activity.techSpecItems.add(modelResultData);

            BaseActivity.logDebug("odudx", "" + activity.reviewItems.size());

            // The adapter is created after the image loop, so the pager sees every image collected
            // into reviewItems, including any from earlier responses.
            ProductBannerPagerAdapter viewPagerAdapter = new ProductBannerPagerAdapter(activity, activity.reviewItems);
            activity.viewPager.setAdapter(viewPagerAdapter);

        } catch (JSONException exception) {
            exception.printStackTrace();
            try {
                activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "modelProductDetailsApi");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
