/*
 * Turns the service_providers_new reply into the provider tabs of SelectProvider_Activity. It
 * first dismisses and empties the providers, brands and categories lists. It then fills the header
 * image and the product name, model SKU and provider name views from headerData, hiding each text
 * that is empty. Only on status "200" does it walk the tabs array. Each tab becomes a
 * ProfileSection holding its providers as OptionItems; the first tab's items are shown at once and
 * kept as categories, and all sections then go to populateTabs. Parse errors in the first step are
 * reported to errorLogger.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.model.OptionItem;
import app.model.ProfileSection;
import com.bumptech.glide.Glide;

public final class SelectProviderResponseListener implements Response.Listener {
    public final SelectProvider_Activity activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.d("respoffnfce", body);
        SelectProvider_Activity activity = this.activity;
        activity.dismiss();
        // The lists are cleared before parsing, so an error reply or a failed parse leaves them
        // empty rather than stale.
        activity.providers.clear();
        // brands is the activity's own list, so sections added below land directly in
        // activity.brands.
        ArrayList<ProfileSection> brands = activity.brands;
        brands.clear();
        activity.categories.clear();

        // Declared outside the first try so that the tab loop, in its own try, can use it once the
        // status check passes.
        JSONArray tabs;
        try {
            JSONObject root = new JSONObject(body);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            // This block catches only JSONException. So data, service_providers_new, responseInfo,
            // data and headerData are read with getJSONObject, which throws it when one is missing.
            JSONObject providersNew = root.getJSONObject("data").getJSONObject("service_providers_new");
            JSONObject responseInfo = providersNew.getJSONObject("responseInfo");
            JSONObject data = providersNew.getJSONObject("data");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            JSONObject headerData = data.getJSONObject("headerData");
            String productName = headerData.optString("product_name");
            String productCover = headerData.optString("product_cover");
            String modelSku = headerData.optString("model_sku");
            String providerName = headerData.optString("service_provider_name");
            Log.d("product_name___", productName + "---" + modelSku + "--" + providerName);
            // The header views are set before the status check, so a non-200 reply still updates
            // them.
            Glide.with(activity.getApplicationContext()).load(productCover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(activity.brandImage);
            // optString yields "" for a missing key, so an absent product_name hides the view.
            if (!productName.equals("")) {
                activity.brandName.setVisibility(View.VISIBLE);
                activity.brandName.setText(productName);
            } else {
                activity.brandName.setVisibility(View.GONE);
            }

            if (!modelSku.equals("")) {
                activity.categoriesName.setVisibility(View.VISIBLE);
                activity.categoriesName.setText(modelSku);
            } else {
                activity.categoriesName.setVisibility(View.GONE);
            }

            if (!providerName.equals("")) {
                activity.productName.setVisibility(View.VISIBLE);
                activity.productName.setText(providerName);
            } else {
                activity.productName.setVisibility(View.GONE);
            }

            // optJSONArray yields null when tabs is missing; the loop's first length call then
            // throws, the second catch absorbs it, and no tabs are populated.
            tabs = data.optJSONArray("tabs");
            // A non-200 status toasts the message and stops before any tab is built.
            if (!status.equals("200")) {
                BaseActivity.showToast(activity, message);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                activity.errorLogger.logError(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ue) {
                ue.printStackTrace();
            }
            return;
        }

        try {
            for (int i = 0; i < tabs.length(); ++i) {
                JSONObject tab = tabs.optJSONObject(i);
                ProfileSection section = new ProfileSection();
                section.slug = tab.optString("title");
                // title is stored in slug and tab_type in color.
                section.color = tab.optString("tab_type");
                // icon holds "1" for the first tab and "0" for every other; for example, three
                // tabs give "1", "0", "0".
                section.icon = i == 0 ? "1" : "0";
                JSONArray providerArray = tab.optJSONArray("providers");
                ArrayList<OptionItem> items = new ArrayList<>();

                // A tab without a providers array leaves providerArray null. The length call then
                // throws, ending the whole loop through the outer catch, so later tabs and
                // populateTabs are skipped.
                for (int j = 0; j < providerArray.length(); ++j) {
                    JSONObject provider = providerArray.optJSONObject(j);
                    OptionItem item = new OptionItem();
                    item.id = provider.optString("id");
                    item.name = provider.optString("name");
                    item.cover = provider.optString("cover");
                    item.urlParam = provider.optString("url_param");
                    item.label = provider.optString("label");
                    item.rating = provider.optString("rating");
                    item.ratingCount = provider.optString("rating_count");
                    item.ratingUrl = provider.optString("rating_url");
                    item.brandUrl = provider.optString("brand_url");
                    item.address = provider.optString("address");
                    item.distance = provider.optString("distance");
                    item.buttonOneTitle = provider.optString("button_one_title");
                    item.buttonOneUrl = provider.optString("button_one_url");
                    item.buttonTwoTitle = provider.optString("button_two_title");
                    item.buttonTwoUrl = provider.optString("button_two_url");
                    provider.optString("brand_url");
                    items.add(item);
                }

                // Only the first tab's items are shown right away, with the activity's selectedId.
                // They replace activity.categories, the list that was cleared above.
                if (i == 0) {
                    SelectProvider_Activity.populateProviders(activity, items, activity.selectedId);
                    Log.d("listImg23___", String.valueOf(items.size()));
                    activity.categories = items;
                }

                section.sections = items;
                brands.add(section);
            }

            Log.d("listImg2___", String.valueOf(brands.size()));
            // Called once, after every tab has been built, with the full brands list.
            SelectProvider_Activity.populateTabs(activity, brands);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public SelectProviderResponseListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }
}
