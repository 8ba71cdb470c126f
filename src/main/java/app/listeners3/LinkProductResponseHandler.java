/*
 * Fills the link-product screen from a view-cart reply. After dismissing the fragment and checking
 * for a top-level "errors" array, it walks data.viewcart.items and each item's orders. Every order
 * becomes a SearchResult appended to the fragment's linkedItems. For each item it also stores the
 * item id and its warranty_product id on the fragment and sets a new LinkProductAdapter on the
 * list. Finally it shows the empty-state layout with a pendulum animation when linkedItems is
 * empty, and the list otherwise.
 */
package app.listeners3;

import android.view.View;

import app.adapters2.LinkProductAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.almelor.onedios.fragments.LinkProductFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  final class LinkProductResponseHandler implements Response.Listener {
      public final LinkProductFragment linkProductFragment;

    public LinkProductResponseHandler(LinkProductFragment linkProductFragment) {
        this.linkProductFragment = linkProductFragment;;
    }

    @Override
    public void onResponse(Object response) {
       LinkProductFragment fragment = linkProductFragment;

        // Unlike the fragment-based handlers, this one logs and toasts through BaseActivity and
        // uses the fragment's application context.
        BaseActivity.logDebug("viewCartLinkProduc", (String) response);
        fragment.dismiss();
        try {
            JSONObject jsonObject = new JSONObject((String) response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(fragment.getApplicationContext(), "Internal server error");
            } else {
                JSONObject viewcartJson = jsonObject.getJSONObject("data").getJSONObject("viewcart");

                // Process cart items
                JSONArray itemsArray = viewcartJson.optJSONArray("items");
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject itemObject = itemsArray.optJSONObject(i);
                    JSONArray ordersArray = itemObject.optJSONArray("orders");

                    for (int j = 0; j < ordersArray.length(); j++) {
                        JSONObject orderObject = ordersArray.optJSONObject(j);
                        SearchResult searchResult = new SearchResult();

                        // Fields are reused for other meanings: id goes to code, the order number
                        // to title, the serial number to type, the purchase date to address, and
                        // the warranty left to city.
                        searchResult.code = orderObject.optString("id");
                        searchResult.title = orderObject.optString("no");
                        searchResult.type = orderObject.optString("serial_no");
                        // purchase_date is cut at the first space, which keeps the date part of a
                        // date-time string. A value with no space is kept whole.
                        searchResult.address = orderObject.optString("purchase_date").split(" ")[0];
                        searchResult.city = orderObject.optString("warrantyleft");

                        // Product name, cover and sku come from the nested detail.product object
                        // and go into state, zipCode and country.
                        JSONObject detailObject = orderObject.optJSONObject("detail");
                        JSONObject productObject = detailObject.optJSONObject("product");
                        searchResult.state = productObject.optString("name");
                        searchResult.zipCode = productObject.optString("cover");
                        searchResult.country = productObject.optString("sku");

                        // Rows are only appended here; this handler never clears linkedItems.
                        fragment.linkedItems.add(searchResult);
                    }

                    // Each item overwrites reservedText and reservedTextSecond, so after several
                    // items they hold the last item's id and warranty_product id.
                    fragment.reservedText = itemObject.optString("id");
                    JSONObject warrantyProductObject = itemObject.optJSONObject("warranty_product");
                    fragment.reservedTextSecond = warrantyProductObject.optString("id");

                    // The click listener and the adapter share the same linkedItems list, so a
                    // click refers to the rows the adapter shows.
                    LinkProductAdapter adapter = new LinkProductAdapter(fragment,
                            new LinkProductClickListener(fragment, fragment.linkedItems), fragment.linkedItems);
                    fragment.linkProductList.setAdapter(adapter);
                }

                // This check runs after every item is processed. A reply with no orders at all,
                // including an empty items array, shows the sad-products layout and hides the
                // list.
                if (fragment.linkedItems.size() == 0) {
                    fragment.sadProductsLayout.setVisibility(View.VISIBLE);
                    fragment.pendulumImage.startAnimation(fragment.pendulumAnimation);
                    fragment.linkProductList.setVisibility(View.GONE);
                } else {
                    fragment.sadProductsLayout.setVisibility(View.GONE);
                    fragment.linkProductList.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Logged with the fragment's userId under the "viewCartLinkProductApi" label. An
                // encoding failure while logging is only printed.
                linkProductFragment.errorReporter.logError(e, linkProductFragment.userId, "LinkProductFragment", "viewCartLinkProductApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
