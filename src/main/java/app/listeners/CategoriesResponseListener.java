/*
 * Parses the brand-category-products response for the product screen. It clears the item and
 * selected lists and dismisses the progress UI. When there is no errors array and the status is
 * "200", it reads only the first brand: the name and cover fill the header, and each category
 * becomes a ProductCategory that holds its products. A category with active_param "1" also drives
 * the product grid and becomes selectedItems, the list that the search watcher filters. JSON
 * errors are printed and sent to the crash reporter.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.brand.adapter.BrandImageAdapter;
import app.catalog.Product;
import app.catalog.ProductCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class CategoriesResponseListener implements Response.Listener {
    public final SelectProductActivity activity;

    public CategoriesResponseListener(SelectProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {

        String response = (String) o;
        Log.d("respleftCategorionfce", response);
        // Both lists are emptied before parsing. An errors array or a status other than "200"
        // therefore leaves them empty, because showCategories runs only on "200".
        activity.items.clear();
        activity.selectedItems.clear();
        activity.dismiss();
        JSONObject responseobj;
        try {
            responseobj = new JSONObject(response);

            // Any errors array, even an empty one, takes this branch. optJSONArray returns null
            // only when the key is missing or does not hold an array.
            if (responseobj.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject data = responseobj.getJSONObject("data");
                JSONObject payments = data.getJSONObject("brands_category_products");
                JSONObject new_service = payments.getJSONObject("responseInfo");

                String status = new_service.optString("status");
                String msg = new_service.optString("message");

                if (status.equals("200")) {
                    JSONArray info = payments.optJSONArray("data");

                    // only the first brand entry is shown
                    for (int i = 0; i < Math.min(1, info.length()); i++) {

                        // The bound skips an empty array, because optJSONObject(0) on an empty
                        // array returns null.
                        JSONObject detail = info.optJSONObject(i);
                        String selectBrandId = detail.optString("id");
                        activity.productFilter = detail.optString("name");
                        String brand_url = detail.optString("url_param");
                        String active_flag = detail.optString("active_param");
                        activity.brandFilter = detail.optString("cover");
                        activity.brandNameText.setText(activity.productFilter);

                        // Glide shows the placeholder drawable if the cover URL fails to load,
                        // then draws into productImage.
                        RequestBuilder<Drawable> imageBuilder = Glide.with(activity.getApplicationContext())
                                .load(activity.brandFilter).error(R.drawable.default_image_placeholder)
                                        .error(R.drawable.default_image_placeholder);

                        imageBuilder.into(activity.productImage);
                        JSONArray subCategory_array = detail.optJSONArray("categories");

                        for (int x = 0; x < subCategory_array.length(); x++) {

                            JSONObject category_details = subCategory_array.optJSONObject(x);

                            // One ProductCategory is created per category entry. Its products list
                            // is attached after the inner loop, so it is the same list instance
                            // that the adapter and selectedItems receive when the category is
                            // active.
                            ProductCategory product = new ProductCategory();
                            product.id = category_details.optString("id");
                            product.name = category_details.optString("name");
                            product.urlParam = category_details.optString("url_param");
                            product.cover = category_details.optString("cover");
                            product.activeParam = category_details.optString("active_param");
                            String active_params = category_details.optString("active_param");
                            Log.d("active__params", active_params);

                            JSONArray subproducts_array = category_details.optJSONArray("products");
                            ArrayList<Product> products = new ArrayList<>();
                            for (int j = 0; j < subproducts_array.length(); j++) {

                                JSONObject product_details = subproducts_array.optJSONObject(j);

                                Product product2 = new Product();
                                product2.id = product_details.optString("id");
                                product2.name = product_details.optString("name");
                                product2.cover = product_details.optString("cover");
                                product2.urlParam = product_details.optString("url_param");

                                products.add(product2);
                            }

                            // If several categories have active_param "1", each one replaces the
                            // adapter and selectedItems, so the last of them wins. If none has it,
                            // selectedItems stays the empty list cleared above and the grid keeps
                            // its previous adapter.
                            if (active_params.equals("1")) {
                                String catName = category_details.optString("name");

                                activity.productAdapter = new BrandImageAdapter(products, activity,
                                        new SelectProductResponseListener(activity), "SelectProduct");

                                activity.brandRecycler.setAdapter(activity.productAdapter);

                                activity.selectedItems = products;
                            }
                            product.products = products;

                            activity.items.add(product);
                        }
                    }
                    // Runs once after the loop and receives every parsed category, the inactive
                    // ones included.
                    SelectProductActivity.showCategories(activity, activity.items);
                }
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The error is tagged with the SelectProductActivity file name and
                // leftCategoriesApi. An encoding failure inside the logger is only printed.
                activity.crashReporter.logError(e, activity.userId, "SelectProductActivity.java", "leftCategoriesApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
            return;
        }
    }
}
