/*
 * Parses the product model response for the product details page and fills the page from it. It
 * first dismisses the fragment's dialog and resets loadAttempts. A response with an errors array
 * only shows a toast. Otherwise data.model is read into one SearchResult and several fragment
 * fields, each image adds an entry to relatedItems, the name, price, discount, description and
 * summary views are set, and the image pager gets a new adapter over relatedItems. A JSON failure
 * stops the update where it occurs and is logged with authToken.
 */
package app.listeners3;

import android.view.View;
import app.adapters2.ProductBannerPagerAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetailsResponseListener implements Response.Listener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsResponseListener(ProductDeatailsPageFragment productDeatailsPageFragment) {
        this.fragment = productDeatailsPageFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        ProductDeatailsPageFragment productDeatailsPageFragment = this.fragment;
        BaseActivity.logDebug("modelsResponce", (String) obj);
        productDeatailsPageFragment.dismiss();
        try {
            // Set before parsing, so the load button of ProductDetailsLoadClickListener works
            // again even when the response holds errors or fails to parse.
            productDeatailsPageFragment.loadAttempts = 1;
            JSONObject jSONObject = new JSONObject((String) obj);
            // Only an errors key holding an array triggers this early return, and nothing on the
            // page is changed in that case.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(productDeatailsPageFragment.getApplicationContext(), "Internal server error");
                return;
            }
            // getJSONObject throws JSONException when data or model is absent, which sends control
            // to the catch before any view is touched.
            JSONObject model = jSONObject.getJSONObject("data").getJSONObject("model");
            SearchResult searchResult = new SearchResult();
            searchResult.code = model.optString("id");
            productDeatailsPageFragment.variantText = model.optString("id");
            productDeatailsPageFragment.cachedValue = model.optString("hide_footer");
            BaseActivity.logDebug("hide_footer", productDeatailsPageFragment.cachedValue);
            // Only the exact text 1 hides visibilityLayout; a missing key gives an empty string
            // from optString, so the layout is shown.
            if (productDeatailsPageFragment.cachedValue.equals("1")) {
                productDeatailsPageFragment.visibilityLayout.setVisibility(View.GONE);
            } else {
                productDeatailsPageFragment.visibilityLayout.setVisibility(View.VISIBLE);
            }
            searchResult.title = model.optString("slug");
            searchResult.type = model.optString("name");
            searchResult.address = model.optString("sku");
            searchResult.city = model.optString("description");
            searchResult.reviewCount = model.optString("url_param");
            productDeatailsPageFragment.selectedVariant = model.optString("url_param");
            searchResult.state = model.optString("summary");
            JSONArray jSONArray = model.getJSONArray("images");
            // Each image cover becomes its own SearchResult in relatedItems; the list is not
            // cleared here, so entries already present before this response remain.
            for (int i = 0; i < jSONArray.length(); i++) {
                SearchResult searchResult2 = new SearchResult();
                searchResult2.zipCode = jSONArray.getJSONObject(i).optString("cover");
                productDeatailsPageFragment.relatedItems.add(searchResult2);
                BaseActivity.logDebug("odudx", String.valueOf(productDeatailsPageFragment.relatedItems.size()));
            }
            searchResult.tag = model.optString("installation_required");
            searchResult.email = model.optString("warranty_extension_required");
            searchResult.image = model.optString("warranty_in_months");
            searchResult.thumbnail = model.optString("warranty_in_days");
            searchResult.logo = model.optString("service_type");
            searchResult.badge = model.optString("servicable_by");
            searchResult.tagText = model.optString("active");
            searchResult.color = model.optString("discount_percent_display");
            searchResult.duration = model.optString("discounted_price_display");
            searchResult.distance = model.optString("original_price_display");
            JSONArray attributes = model.getJSONArray("attributes");
            // Each pass overwrites weight and size, so only the last attribute survives: for Color
            // [Red, Blue] then Size [L], weight is Size and size is L. An empty values array
            // throws JSONException.
            for (int i2 = 0; i2 < attributes.length(); i2++) {
                JSONObject attribute = attributes.getJSONObject(i2);
                searchResult.weight = attribute.getJSONObject("attribute").optString("name");
                searchResult.size = attribute.getJSONArray("values").getJSONObject(0).optString("name");
            }
            productDeatailsPageFragment.brandNameText.setText(model.optString("name"));
            String optString = model.optString("discounted_price_display");
            BaseActivity.logDebug("sfdugjbnkujsb", optString);
            model.optString("original_price_display");
            // An empty or missing discount_percent_display shows only the discounted price and
            // hides the discount text, the original price and their layout; otherwise all three
            // are shown with their values.
            if (model.optString("discount_percent_display").equals("")) {
                productDeatailsPageFragment.priceText.setText(optString);
                productDeatailsPageFragment.discountText.setText(model.optString("discount_percent_display"));
                productDeatailsPageFragment.actualPriceText.setText(model.optString("original_price_display"));
                productDeatailsPageFragment.discountText.setVisibility(View.GONE);
                productDeatailsPageFragment.actualPriceText.setVisibility(View.GONE);
                productDeatailsPageFragment.discountLayout.setVisibility(View.GONE);
            } else {
                productDeatailsPageFragment.discountText.setVisibility(View.VISIBLE);
                productDeatailsPageFragment.actualPriceText.setVisibility(View.VISIBLE);
                productDeatailsPageFragment.discountLayout.setVisibility(View.VISIBLE);
                productDeatailsPageFragment.discountText.setText(model.optString("discount_percent_display"));
                productDeatailsPageFragment.actualPriceText.setText(model.optString("original_price_display"));
                productDeatailsPageFragment.priceText.setText(optString);
            }
            productDeatailsPageFragment.descriptionText.setText(model.optString("description"));
            productDeatailsPageFragment.summaryText.setText(model.optString("summary"));
            // The single SearchResult built above is appended to specifications once all its
            // fields are set.
            productDeatailsPageFragment.specifications.add(searchResult);
            BaseActivity.logDebug("odudx", String.valueOf(productDeatailsPageFragment.relatedItems.size()));
            // The adapter is created after the image loop, so it sees every cover this response
            // added.
            productDeatailsPageFragment.imagePager.setAdapter(new ProductBannerPagerAdapter(productDeatailsPageFragment, productDeatailsPageFragment.relatedItems));
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                productDeatailsPageFragment.errorLogger.logError(e, productDeatailsPageFragment.authToken, "ProductDetailsPageFragment.java", "modelProductDetailsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
