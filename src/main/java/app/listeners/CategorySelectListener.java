/*
 * Handles a tap on a category in the brand screen's left list. It takes that category's products
 * from the list given at construction and shows them in the right list through a new
 * BrandImageAdapter whose taps go to BrandSelectListener. Any exception is printed and logged
 * through the activity's api logger.
 */
package app.listeners;

import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.brand.adapter.BrandImageAdapter;
import app.brand.adapter.BrandsAdapter;
import app.catalog.Product;
import app.catalog.ProductCategory;

public final class CategorySelectListener implements BrandsAdapter.OnBrandSelectedListener {
    public final SelectBrandsActivity activity;
    public final ArrayList categories;

    public CategorySelectListener(SelectBrandsActivity activity, ArrayList categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onBrandSelected(ProductCategory product, int adapterPosition) {
        try {
            String url = "url" + adapterPosition;
            Log.d("str_tv_catName", url);

            // The lookup uses adapterPosition in categories and ignores the product argument, so
            // categories must follow the order the left adapter shows. A position out of range is
            // caught below.
            ArrayList<Product> subCategories = ((ProductCategory) categories.get(adapterPosition)).products;

            SelectBrandsActivity currentActivity = SelectBrandsActivity.instance;

            activity.brandAdapter = new BrandImageAdapter(subCategories, activity, new BrandSelectListener(activity), "selectBrand");
            activity.rightBrandsList.setAdapter(activity.brandAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            try {

                activity.apiLogger.logError(e, activity.userId, "SelectBrandsActivity.java", "leftCategoriesApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
