/*
 * Turns the product details page reply into three lists on ProductDeatailsPageFragment. Posts
 * under categories named Policy go to cartItems and all other posts to warrantyItems. Each
 * attribute becomes a name and first-value pair in specifications. cartItems and specifications
 * are bound to recycler views. A reply with an errors array only shows a toast. A JSON structure
 * failure is logged through errorLogger with authToken, leaving whatever was already added and
 * bound in place.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.FaqAdapter;
import app.adapters2.TechnicalSpecAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;

public final class ProductDetailsResponseListener2 implements Response.Listener {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsResponseListener2(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object obj) {
        final String data = (String) obj;
        BaseActivity.logDebug("hcxbnmcx", data);
        // loadAttempts is set to 1 on every reply, including error bodies and bodies that fail to
        // parse.
        fragment.loadAttempts = 1;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray errArray = jsonObject.optJSONArray("errors");
            if (errArray != null) {
                BaseActivity.showToast(fragment.getApplicationContext(), "Internal server error");
            } else {
                // data and model are required; if either is missing, getJSONObject throws before
                // any list is touched.
                JSONObject responseObject = jsonObject.getJSONObject("data");
                JSONObject responseInfo = responseObject.getJSONObject("model");
                // optJSONArray returns null when "post_categories" is absent, and then no
                // categories are read.
                JSONArray postCategories = responseInfo.optJSONArray("post_categories");
                for (int i = 0; postCategories != null && i < postCategories.length(); i++) {
                    JSONObject postObj = postCategories.getJSONObject(i);
                    String post1 = postObj.optString("name");
                    BaseActivity.logDebug("postCatname", post1);
                    // Matching is exact and case-sensitive, so only a category named Policy feeds
                    // cartItems.
                    if (post1.equals("Policy")) {
                        JSONArray postcontent = postObj.optJSONArray("posts");
                        // A category without a "posts" array adds nothing.
                        // The "content" text is stored in the type field.
                        for (int j = 0; postcontent != null && j < postcontent.length(); j++) {
                            JSONObject postconObj = postcontent.getJSONObject(j);
                            SearchResult searchResult = new SearchResult();

                            searchResult.title = postconObj.optString("name");
                            searchResult.type = postconObj.optString("content");
                            fragment.cartItems.add(searchResult);

                        }
                    } else {
                        JSONArray postcontent = postObj.optJSONArray("posts");
                        for (int j = 0; postcontent != null && j < postcontent.length(); j++) {
                            JSONObject postconObj = postcontent.getJSONObject(j);
                            SearchResult searchResult = new SearchResult();

                            searchResult.title = postconObj.optString("name");
                            searchResult.type = postconObj.optString("content");
                            fragment.warrantyItems.add(searchResult);

                        }
                    }
                    BaseActivity.logDebug("warrantyLenth", String.valueOf(fragment.cartItems));
                    // The adapter is replaced once per category, always over cartItems. With
                    // categories Policy (2 posts) and Care (1 post), cartItems ends with 2 entries
                    // and warrantyItems with 1. The second adapter set still holds the 2 Policy
                    // posts.
                    fragment.warrantyRecyclerView.setAdapter(new FaqAdapter(fragment, fragment.cartItems));
                }

                // attributes is required. If it is missing, the exception lands after the post
                // categories are already bound, so the FAQ list shows while the specification list
                // gets no new adapter.
                JSONArray attr = responseInfo.getJSONArray("attributes");
                for (int i = 0; i < attr.length(); i++) {
                    JSONObject attributeObj = attr.getJSONObject(i);
                    SearchResult searchResult = new SearchResult();

                    // Each entry must hold an attribute object; one without it aborts the loop,
                    // keeping the rows added before it but binding no adapter.
                    JSONObject responseObjectatt = attributeObj.getJSONObject("attribute");
                    searchResult.title = responseObjectatt.optString("name");

                    // Only the first value's name is kept. A missing or empty values array
                    // leaves the name empty.
                    JSONArray values = attributeObj.optJSONArray("values");
                    JSONObject firstValue = values != null ? values.optJSONObject(0) : null;
                    searchResult.type = firstValue != null ? firstValue.optString("name") : "";
                    BaseActivity.logDebug("djkbncdcdcdx", searchResult.type);

                    // specifications, like the two post lists, is appended without clearing, so a
                    // second reply adds to the earlier rows.
                    fragment.specifications.add(searchResult);

                }
                TechnicalSpecAdapter adapter = new TechnicalSpecAdapter(fragment, fragment.specifications);
                fragment.techSpecRecyclerView.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                fragment.errorLogger.logError(e, fragment.authToken, "ProductDetailsPageFragment.java", "technicalSpecification");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
