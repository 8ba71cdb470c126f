/*
 * When a category is chosen, it builds a fresh BrandImageAdapter over that category's products and
 * installs it on brandRecycler. It also records the same product list and the category's urlParam
 * on the activity for later steps. The adapter gets a new SelectProductResponseListener and the
 * "SelectProduct" label.
 */
package app.listeners;

import app.brand.adapter.BrandImageAdapter;
import app.catalog.Product;
import app.catalog.ProductCategory;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

import java.util.ArrayList;

public final class SelectProductsLoadedListener implements app.brand.adapter.BrandsAdapter.OnBrandSelectedListener {
    public final SelectProductActivity activity;

    public SelectProductsLoadedListener(SelectProductActivity selectProductActivity) {
        this.activity = selectProductActivity;
    }

    @Override
    public final void onBrandSelected(ProductCategory productCategory, int i) {
        ArrayList<Product> arrayList = productCategory.products;
        SelectProductActivity current = SelectProductActivity.current;
        this.activity.productAdapter = new BrandImageAdapter(arrayList, this.activity, new SelectProductResponseListener(this.activity), "SelectProduct");
        this.activity.brandRecycler.setAdapter(this.activity.productAdapter);
        this.activity.selectedItems = productCategory.products;
        this.activity.productUrl = productCategory.urlParam;
    }
}
