/*
 * Builds the request-type screen from the services reply. The list is cleared and the dialog
 * dismissed. Then headerData fills the product image and the brand, category and product names,
 * and on status "200" each entry of the data array becomes a SearchResult. A new
 * RequestTypeAdapter is set on requestTypeList. An "errors" array stops with a toast, and any
 * exception is logged.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.adapters3.RequestTypeAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestTypeResponseListener implements Response.Listener {
    public final SelectRequestType activity;

    public RequestTypeResponseListener(SelectRequestType activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        Log.d("modelApi", result);
        SelectRequestType act = activity;
        // Cleared before parsing, so after an error reply or a failed parse the list holds no
        // entries.
        act.requestTypes.clear();
        act.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(act.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject servicesData = root.getJSONObject("data").getJSONObject("services");
            JSONObject respInfo = servicesData.getJSONObject("responseInfo");
            // getJSONObject throws when paginatorInfo, responseInfo, headerData or data is
            // missing, and the whole screen update is then skipped.
            JSONObject paginatorInfo = servicesData.getJSONObject("paginatorInfo");
            JSONObject headerData = servicesData.getJSONObject("headerData");
            JSONArray dataArr = servicesData.getJSONArray("data");
            String status = respInfo.optString("status");
            String message = respInfo.optString("message");
            String error = respInfo.optString("error");
            String brandName = headerData.optString("brand_name");
            String brandCover = headerData.optString("brand_cover");
            String categoryName = headerData.optString("category_name");
            String categoryCover = headerData.optString("category_cover");
            String productName = headerData.optString("product_name");
            String productCover = headerData.optString("product_cover");
            Glide.with(act.getApplicationContext())
                    .load(productCover)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(act.brandImage);
            // Header views are bound before the status check, so even a non-"200" reply shows the
            // brand, category and product names.
            act.brandName.setText(brandName);
            act.categoriesName.setText(categoryName);
            act.brandName.setVisibility(View.VISIBLE);
            act.skipButton.setVisibility(View.GONE);
            act.productName.setText(productName);
            ArrayList<SearchResult> requestTypes = act.requestTypes;
            if (status.equals("200")) {
                for (int i = 0; i < dataArr.length(); i++) {
                    // Each item gets a fresh SearchResult held in act.selectedType, so after the
                    // loop selectedType points to the last entry. Keys are stored as given: id to
                    // email, name to image, description to tagText, type to color, category to
                    // duration, cover to badge, and url_param to reviewCount.
                    act.selectedType = new SearchResult();
                    JSONObject item = dataArr.getJSONObject(i);
                    act.selectedType.email = item.optString("id");
                    act.selectedType.image = item.optString("name");
                    act.selectedType.tagText = item.optString("description");
                    act.selectedType.color = item.optString("type");
                    act.selectedType.duration = item.optString("category");
                    act.selectedType.badge = item.optString("cover");
                    act.selectedType.reviewCount = item.optString("url_param");
                    requestTypes.add(act.selectedType);
                }
            } else {
                // Any status other than "200" leaves the list empty, so the new adapter shows no
                // rows.
                requestTypes.clear();
            }
            // A new adapter is built on every reply and wired to SelectRequestTypeLoadListener. It
            // receives the activity's own list object.
            act.requestTypeAdapter = new RequestTypeAdapter(requestTypes,
                    act.getApplicationContext(), new SelectRequestTypeLoadListener(act), "");
            act.requestTypeList.setAdapter(act.requestTypeAdapter);
            act.requestTypeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            try {
                act.errorLogger.logError(e, act.userId, "SelectRequestType.java", "CallSelectRequestTypeApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
