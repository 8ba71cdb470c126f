/*
 * Handles the specification response for the model. It sets counter to 1 and parses data.model.
 * Posts in the "Policy" category go to similarItems, which is bound to the warranty list through
 * FaqAdapter. Posts in every other category go to offerItems, which OpenDetailClickListener
 * forwards. Each attribute's name and first value become a row in warrantyItems, shown through
 * TechnicalSpecAdapter. A top-level "errors" array yields a generic toast, and JSON failures are
 * reported.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;

import app.adapters2.FaqAdapter;
import app.adapters2.TechnicalSpecAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TechnicalSpecificationListener implements Response.Listener {

    public final ProductDetailsPageActivity activity;

    public TechnicalSpecificationListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;

        BaseActivity.logDebug("hcxbnmcx", response);

        // counter is set before parsing, so the buttons are enabled even if the body holds errors
        // or is malformed.
        activity.counter = 1;
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONObject modelObj = dataObj.getJSONObject("model");

            // A missing "post_categories" gives null, and the loop condition then skips all
            // categories.
            JSONArray postCategories = modelObj.optJSONArray("post_categories");

            for (int i = 0; postCategories != null && i < postCategories.length(); i++) {
                JSONObject postCategory = postCategories.getJSONObject(i);
                String postCatname = postCategory.optString("name");

                BaseActivity.logDebug("postCatname", postCatname);

                // The comparison is exact and case-sensitive, so "policy" goes to offerItems.
                if (postCatname.equals("Policy")) {

                    JSONArray jsonArrayWarranty = postCategory.optJSONArray("posts");

                    for (int j = 0; jsonArrayWarranty != null && j < jsonArrayWarranty.length(); j++) {
                        JSONObject jsonObjectWarranty = jsonArrayWarranty.getJSONObject(j);

                        SearchResult warrantyPopular = new SearchResult();
                        warrantyPopular.title = jsonObjectWarranty.optString("name");
                        warrantyPopular.type = jsonObjectWarranty.optString("content");
                        activity.similarItems.add(warrantyPopular);

                    }


                } else {
                    JSONArray jsonArrayWarranty = postCategory.optJSONArray("posts");

                    for (int j = 0; jsonArrayWarranty != null && j < jsonArrayWarranty.length(); j++) {
                        JSONObject jsonObjectWarranty = jsonArrayWarranty.getJSONObject(j);

                        SearchResult warrantyPopular = new SearchResult();
                        warrantyPopular.title = jsonObjectWarranty.optString("name");
                        warrantyPopular.type = jsonObjectWarranty.optString("content");
                        activity.offerItems.add(warrantyPopular);

                    }
                }

                // String.valueOf logs the list's text form, not its size.
                String warrantyLenth = String.valueOf(activity.similarItems);
                BaseActivity.logDebug("warrantyLenth", warrantyLenth);
                // A new adapter over similarItems is set once per category, so the list is rebound
                // after each category. When there are no categories, no adapter is set.
                FaqAdapter popularSearchResultAdapter = new FaqAdapter(activity, activity.similarItems);
                activity.warrantyRecyclerView.setAdapter(popularSearchResultAdapter);

            }

            // getJSONArray throws if "attributes" is missing. Then no spec rows are added and the
            // spec adapter is not set, although the category work above has already been applied.
            JSONArray jsonArray = modelObj.getJSONArray("attributes");

            for (int k = 0; k < jsonArray.length(); k++) {
                SearchResult techTerm = new SearchResult();
                JSONObject attributeItem = jsonArray.getJSONObject(k);
                JSONObject attribute = attributeItem.getJSONObject("attribute");
                techTerm.title = attribute.optString("name");

                JSONArray values = attributeItem.optJSONArray("values");

                // A missing or empty "values" array is replaced with an empty object, so the row's
                // value becomes "" rather than failing.
                JSONObject firstValue = values != null ? values.optJSONObject(0) : null;
                if (firstValue == null) firstValue = new JSONObject();
                techTerm.type = firstValue.optString("name");

                BaseActivity.logDebug("djkbncdcdcdx", firstValue.optString("name"));

                // warrantyItems is appended to, not cleared, so a repeated response adds duplicate
                // rows.
                activity.warrantyItems.add(techTerm);
            }
            TechnicalSpecAdapter techSpecAdapter = new TechnicalSpecAdapter(activity, activity.warrantyItems);
            activity.techSpecRecyclerView.setAdapter(techSpecAdapter);

        } catch (JSONException exception) {
            exception.printStackTrace();
            try {
                activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "technicalSpecification");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
