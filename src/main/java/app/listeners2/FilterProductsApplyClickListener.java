/*
 * Click handler that applies the chosen filters on the product filter screen. When the cached
 * connectivity check passes it sets filterMode to 7, turns each of the five selection lists into a
 * comma-separated string, embeds them in a GraphQL filters query with the shared channel
 * parameters, URL-encodes it and sends a FilterProductsRequest through a new request queue.
 * FilterProductsResponseListener handles the reply and DismissFilterCallback the error; offline,
 * only a toast is shown.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.FilterProductsActivity;
import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

/**
 * Builds the filter query from the selected options and requests the filtered products.
 */
public final class FilterProductsApplyClickListener implements View.OnClickListener {
    public final FilterProductsActivity activity;

    public FilterProductsApplyClickListener(FilterProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnectedCached()) {
            activity.filterMode = 7;
            BaseActivity.logDebug("brandsLdddist", activity.selectedBrands.toString());
            String replace = activity.selectedBrands.toString();
            activity.brandsQuery = replace;
            // List.toString gives "[a, b]"; removing the brackets leaves "a, b", and an empty list
            // becomes an empty string.
            activity.brandsQuery = replace.replaceAll("\\[|\\]", "");
            BaseActivity.logDebug("brandsLdfsfddist", activity.brandsQuery);
            String replace2 = activity.selectedCategories.toString();
            activity.categoriesQuery = replace2;
            // Same bracket stripping as for brands; each of the five query fields on the activity
            // is overwritten on every click.
            activity.categoriesQuery = replace2.replaceAll("\\[|\\]", "");
            BaseActivity.logDebug("brandsfdLdfsfddist", activity.categoriesQuery);
            String replace3 = activity.selectedProducts.toString();
            activity.productsQuery = replace3;
            activity.productsQuery = replace3.replaceAll("\\[|\\]", "");
            BaseActivity.logDebug("brandsfdLdfsfddist", activity.productsQuery);
            String replace4 = activity.selectedWarranties.toString();
            activity.warrantyQuery = replace4;
            activity.warrantyQuery = replace4.replaceAll("\\[|\\]", "");
            BaseActivity.logDebug("brandsfdLdfsfddist", activity.warrantyQuery);
            String replace5 = activity.selectedOffered.toString();
            activity.offeredByQuery = replace5;
            activity.offeredByQuery = replace5.replaceAll("\\[|\\]", "");
            BaseActivity.logDebug("brandsfdLdfsfddist", activity.offeredByQuery);
            try {
                // Example: brands [x, y] with nothing else selected gives brands:"x,
                // y",categories:"",products:"",warranty:"",offered_by:"" followed by the channel
                // parameters.
                String queryFilterProducts = "query { filters(brands:\"" + activity.brandsQuery + "\""
                        + "," + "categories:\"" + activity.categoriesQuery + "\""
                        + "," + "products:\"" + activity.productsQuery + "\""
                        + "," + "warranty:\"" + activity.warrantyQuery + "\""
                        + "," + "offered_by:\"" + activity.offeredByQuery + "\" "
                        + GraphqlQueryBuilder.channelParams
                        + ") { filtered_products { id name cover discount_percent discounted_price original_price }}}";

                BaseActivity.logDebug("filterssdsds", queryFilterProducts);
                // The whole query is encoded so braces, quotes and spaces travel as one query
                // parameter value; UTF-8 is a charset every Java runtime supports.
                queryFilterProducts = URLEncoder.encode(queryFilterProducts, "UTF-8");
                queryFilterProducts = "https://www.shop.example/integration-api-center/graphql?query=" + queryFilterProducts;
                // The progress dialog is shown before queuing so it is visible while the request
                // is in flight.
                activity.showProgressDialog(activity);
                final Request stringRequest = new FilterProductsRequest(
                        activity,
                        queryFilterProducts,
                        new FilterProductsResponseListener(activity),
                        new DismissFilterCallback(activity));
                // A new request queue is created for this one request from the application
                // context.
                RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(stringRequest);
                // The retry policy is attached right after the request is added to the queue.
                stringRequest.setRetryPolicy(new FilterProductsRequestPolicy(activity));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    activity.errorReporter.reportError(e, activity.userId, "filterProductsActivity.java", "onClicked");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        } else
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
    }
}
