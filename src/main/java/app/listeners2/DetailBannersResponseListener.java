/*
 * Parses the detail screen's post-category response and, for the category with the matching name,
 * builds a list of items from its posts and binds it to the detail recyclers. Progress is
 * dismissed before parsing, and a top-level errors array ends with a toast. Each post's name
 * becomes the item title and its content becomes the item type. termItems is replaced on each
 * matching category, so only the last match's items remain.
 */
package app.listeners2;

import com.almelor.onedios.activity.DetailActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.DetailsAdapter;
import app.adapters2.DetailsTabAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.android.volley.Response;

public final class DetailBannersResponseListener implements Response.Listener {

    public final DetailActivity activity;

    public DetailBannersResponseListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("salesorderdetailsRes", response);
        DetailActivity a = activity;
        a.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(a.getApplicationContext(), "Internal server error");
                return;
            }

            // These opt calls yield null for a missing key. data and model are expected to be
            // present; a missing post_categories or posts array adds nothing.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            JSONObject modelObject = dataObject.optJSONObject("model");
            JSONArray postCategoriesArray = modelObject.optJSONArray("post_categories");
            for (int i = 0; postCategoriesArray != null && i < postCategoriesArray.length(); i++) {
                JSONObject postCategoryObj = postCategoriesArray.optJSONObject(i);
                String postCatName = postCategoryObj.optString("name");
                BaseActivity.logDebug("postCatName", postCategoryObj.optString("name"));
                JSONArray postsArray = postCategoryObj.optJSONArray("posts");
                // Only posts under the category named by this literal are collected; other
                // categories are logged and skipped.
                if (postCatName.equals("Daikin TnC")) {
                    // A fresh list for each matching category, so a second match would discard the
                    // first match's items.
                    a.termItems = new ArrayList<>();
                    for (int y = 0; postsArray != null && y < postsArray.length(); y++) {
                        JSONObject postObj = postsArray.optJSONObject(y);
                        SearchResult item;
                        if (postObj.optString("name").equals("Why Daikin")) {
                            item = new SearchResult();
                            item.title = postObj.optString("name");
                            BaseActivity.logDebug("ffdxc", postObj.optString("name"));
                            BaseActivity.logDebug("ffdcontentxc", postObj.optString("content"));
                            item.type = postObj.optString("content");
                        } else {
                            item = new SearchResult();
                            item.title = postObj.optString("name");
                            BaseActivity.logDebug("ffdxc", postObj.optString("name"));
                            BaseActivity.logDebug("ffdcontentxc", postObj.optString("content"));
                            item.type = postObj.optString("content");
                        }
                        a.termItems.add(item);

                        DetailsAdapter adapter = new DetailsAdapter(a, a.termItems);
                        a.detailsRecycler.setAdapter(adapter);
                    }
                    BaseActivity.logDebug("listData==", a.termItems.toString());
                    // The tab adapter receives the finished list and a DetailActivityListener
                    // bound to this activity, and is kept on the activity as a.adapter.
                    a.adapter = new DetailsTabAdapter(a.termItems, a,
                            new DetailActivityListener(a));
                    a.detailsHeaderRecycler.setAdapter(a.adapter);
                    a.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.logError(e, a.userId, "DetailFragment.java", "DetailsbannersApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
