/*
 * Handles the Volley success reply to FilterProductsActivity's filter request. Unless the reply
 * has a top-level errors array, it maps each entry of data.filters.filtered_products to a
 * ServiceOptions and appends it to the activity's filteredProducts. Outside filterMode 6 it then
 * returns the products and the five selection lists to the caller with RESULT_OK and finishes the
 * activity. JSON failures are printed and reported with the user id.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import app.base.BaseActivity;
import app.core3.ErrorLogger;
import app.model2.ServiceOptions;
import com.android.volley.Response;
import com.almelor.onedios.activity.FilterProductsActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Parses the filtered products and returns them, with the selected filters, to the caller.
 */
public final class FilterProductsResponseListener
        implements Response.Listener {

    public final FilterProductsActivity activity;

    public FilterProductsResponseListener(FilterProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response1 = (String) obj;
        BaseActivity.logDebug("rsponceFiltersApidata",response1);

        // Dismissed before parsing, so every outcome closes the progress, including an errors
        // reply or a parse failure.
        activity.dismiss();

        try {
            JSONObject jsonobjectall = new JSONObject(response1);

            if(jsonobjectall.optJSONArray("errors")==null) {
                JSONObject jsonobject = jsonobjectall.getJSONObject("data");
                JSONObject jsonObject = jsonobject.getJSONObject("filters");
                JSONArray jsonArray= jsonObject.getJSONArray("filtered_products");

                // Items are appended, so entries already in filteredProducts stay and are sent
                // along. An empty array adds nothing.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObjInside = jsonArray.getJSONObject(j);
                    ServiceOptions home = new ServiceOptions();

                    // ServiceOptions fields are reused: id goes into color, name into title, cover
                    // into bannerUrl, and the three price values into code, subtitle and
                    // description. optString yields "" for a missing key, so an entry with a
                    // missing field is still added.
                    home.color = jsonObjInside.optString("id");
                    home.title = jsonObjInside.optString("name");
                    home.bannerUrl = jsonObjInside.optString("cover");
                    home.code = jsonObjInside.optString("discount_percent");
                    home.subtitle = jsonObjInside.optString("discounted_price");
                    home.description = jsonObjInside.optString("original_price");

                    activity.filteredProducts.add(home);

                }

                // Mode 6 keeps the parsed products in the activity without setting a result or
                // finishing.
                if (activity.filterMode==6) {
                    return;
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("filters", "filters");
                    intent.putParcelableArrayListExtra("filtered_product", activity.filteredProducts);
                    intent.putStringArrayListExtra("filtered_listOfBrands", activity.selectedBrands);
                    intent.putStringArrayListExtra("filtered_listOfProduct", activity.selectedProducts);
                    intent.putStringArrayListExtra("filtered_listOfWarranty", activity.selectedWarranties);
                    intent.putStringArrayListExtra("filtered_listOfCategory", activity.selectedCategories);
                    intent.putStringArrayListExtra("filtered_listOffered", activity.selectedOffered);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }else{
                BaseActivity.showToast(activity.getApplicationContext(),"Internal server error");
            }

        }catch (JSONException e){
            e.printStackTrace();
            try {
                ErrorLogger errorLogger = activity.errorReporter;
                String result = activity.userId;
                String className = "FilterProductsActivity.java";
                String methodName = "filtersApi";
                errorLogger.logError(e,result,className,methodName);

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
		
    }
}
