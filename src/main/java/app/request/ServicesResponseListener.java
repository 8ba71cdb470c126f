/*
 * Turns the services reply into the request fragment's list and header shortcuts. Each reply
 * resets the loaders and spinner, fills up to three header icons from the header array, and builds
 * SearchResult rows from the data array. Page 1 creates fresh lists, points the static allRequests
 * or filteredRequests at them according to listType, and installs a new adapter and scroll
 * listener. Later pages append to the existing lists and only notify the adapter. JSON errors go
 * to the error logger with the user id.
 */
package app.request;

import android.util.Log;
import android.view.View;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseFragment;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServicesResponseListener implements Response.Listener {
    public final RequestFragment fragment;
    /**
     * Set to "Services" by the constructor; replies are parsed only when it has that value.
     */
    public final String category;
    /**
     * Chooses the target list: "open" fills currentRequests and allRequests, and any other value
     * fills tempRequests and filteredRequests.
     */
    public final String listType;

    @Override
    public final void onResponse(Object response) {
        String jsonString = (String) response;
        fragment.requestQtyText.setVisibility(View.VISIBLE);
        fragment.paginationProgressLayout.setVisibility(View.GONE);
        BaseFragment.logDebug("servicesResponce", jsonString);
        fragment.swipeRefresh.setRefreshing(false);
        JSONObject root;
        try {
            if (fragment.pagesLoaded == 0) {
                fragment.progressLayout.setVisibility(View.GONE);
            }
            fragment.progressLayout.setVisibility(View.GONE);

            root = new JSONObject(jsonString);

            // An errors array that is present, even an empty one, skips all parsing and shows a
            // fixed toast, leaving the lists and adapter as they were.
            JSONArray array = root.optJSONArray("errors");
            if (array != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else if ("Services".equals(category)) {

                JSONObject data = root.getJSONObject("data").getJSONObject("userrequestNew");

                JSONObject responseInfo = data.getJSONObject("responseInfo");

                // A missing paginatorInfo is treated as an empty object, so pendingLoadMore reads
                // false through optBoolean's default.
                JSONObject paginatorInfo = data.optJSONObject("paginatorInfo");
                if (paginatorInfo == null) {
                    paginatorInfo = new JSONObject();
                }
                String total = paginatorInfo.optString("total");
                String currentPage = paginatorInfo.optString("currentPage");
                fragment.pendingLoadMore = paginatorInfo.optBoolean("hasMorePages");
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");

                // header is required, and a missing array throws JSONException before any row is
                // built.
                JSONArray jsonArray = data.getJSONArray("header");

                // The first three header entries fill the shortcut icons; any further entry hides them all
                int index = 0;
                while (index < jsonArray.length()) {
                    if (index == 0) {
                        String iconUrl = jsonArray.getJSONObject(index).optString("icon");
                        fragment.urlThree = jsonArray.getJSONObject(index).optString("url_param");
                        Log.e("url_param_0", fragment.urlThree);
                        fragment.loadMode = jsonArray.getJSONObject(index).optString("next_step_call");
                        fragment.tertiaryMode = jsonArray.getJSONObject(index).optString("count");

                        fragment.threeIconLayout.setVisibility(View.VISIBLE);
                        // The count at index 0 drives the badge: "3" shows a badge reading 3 and
                        // "0" hides it. The count must be an integer string, because a
                        // NumberFormatException is not caught by the JSONException handler.
                        if (Integer.parseInt(fragment.tertiaryMode) > 0) {
                            fragment.cardBadge.setVisibility(View.VISIBLE);
                            fragment.cardBadge.setText(fragment.tertiaryMode);
                        } else {
                            fragment.cardBadge.setVisibility(View.GONE);
                        }
                        Glide.with(fragment).load(iconUrl).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(fragment.threeIconImage);
                    } else if (index == 1) {
                        String iconUrl = jsonArray.getJSONObject(index).optString("icon");
                        fragment.urlTwo = jsonArray.getJSONObject(index).optString("url_param");
                        Log.e("url_param_1", fragment.urlTwo);
                        fragment.enableTwo = jsonArray.getJSONObject(index).optString("next_step_call");
                        String url_4 = jsonArray.getJSONObject(index).optString("count");
                        fragment.twoIconLayout.setVisibility(View.VISIBLE);
                        Glide.with(fragment).load(iconUrl).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(fragment.twoIconImage);
                    } else if (index == 2) {
                        String iconUrl = jsonArray.getJSONObject(index).optString("icon");
                        fragment.updateUrl = jsonArray.getJSONObject(index).optString("url_param");
                        Log.e("url_param_2", fragment.updateUrl);
                        fragment.refreshMode = jsonArray.getJSONObject(index).optString("next_step_call");
                        String count = jsonArray.getJSONObject(index).optString("count");
                        fragment.oneIconLayout.setVisibility(View.VISIBLE);
                        Glide.with(fragment).load(iconUrl).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(fragment.oneIconImage);
                    } else {
                        fragment.oneIconLayout.setVisibility(View.GONE);
                        fragment.twoIconLayout.setVisibility(View.GONE);
                        fragment.threeIconLayout.setVisibility(View.GONE);
                    }
                    index++;
                }
                // Status 200 only hides the empty-state view. Any other status clears the lists
                // and shows that view, but the rows in data are still parsed below.
                if (status.equals("200")) {
                    fragment.refreshCount = 0;

                    fragment.sadRequestLayout.setVisibility(View.GONE);
                } else {

                    // clear() empties these list objects in place (on page 1 new lists then
                    // replace the fields below), so every other reference to the same objects also
                    // sees them empty.
                    fragment.currentRequests.clear();
                    RequestFragment.filteredRequests.clear();
                    fragment.refreshCount = 0;
                    fragment.sadRequestLayout.setVisibility(View.VISIBLE);
                }

                // Recreated on every reply, it collects only the rows of pages after the first.
                fragment.secondaryRequests = new ArrayList<>();
                // A pageNumber of 0 or 1 counts as the first page. New lists replace the old ones,
                // and the static fields are pointed at them as rows arrive.
                if (fragment.pageNumber <= 1) {
                    fragment.tempRequests = new ArrayList<>();

                    fragment.currentRequests = new ArrayList<>();
                }

                // Each record must carry problem and detail, and detail must hold order, brand,
                // brand_category and product objects. Any missing one aborts the whole reply in
                // the catch, so rows parsed before it are kept in the lists but the adapter is not
                // updated.
                JSONArray records = data.getJSONArray("data");


                index = 0;
                while (index < records.length()) {
                    JSONObject object = records.getJSONObject(index);
                    SearchResult searchResult = new SearchResult();
                    searchResult.code = object.optString("id");
                    searchResult.title = object.optString("no");
                    searchResult.voltage = object.optString("url_param");
                    JSONObject problemJson = object.getJSONObject("problem");
                    // Type and name are joined, so type "Repair" with name "Screen" gives "Repair
                    // - Screen".
                    searchResult.type = problemJson.optString("type") + " - " + problemJson.optString("name");
                    searchResult.address = object.optString("remarks");
                    // Keeps only the text before the first space of created_at, dropping the time
                    // part.
                    searchResult.city = object.optString("created_at").split(" ")[0];

                    JSONObject detailJson = object.getJSONObject("detail");
                    // The colour gets a '#' prefix, so "ff8800" becomes "#ff8800".
                    searchResult.tagline = "#" + detailJson.optString("color");
                    JSONObject orderJson = detailJson.getJSONObject("order");
                    searchResult.thumbnail = orderJson.optString("id");
                    searchResult.logo = orderJson.optString("no");
                    searchResult.state = detailJson.getJSONObject("brand").optString("name");
                    JSONObject categoryJson = detailJson.getJSONObject("brand_category");
                    searchResult.zipCode = categoryJson.optString("name");
                    searchResult.country = categoryJson.optString("cover");
                    BaseFragment.logDebug("cover_cc", categoryJson.optString("cover"));
                    JSONObject productJson = detailJson.getJSONObject("product");
                    searchResult.tag = productJson.optString("name");
                    searchResult.email = productJson.optString("sku");
                    searchResult.image = productJson.optString("cover");
                    BaseFragment.logDebug("cover__co", productJson.optString("cover"));

                    // Rows of later pages are buffered in secondaryRequests and appended after the
                    // loop. First-page rows go straight into the list chosen by listType.
                    if (fragment.pageNumber > 1) {
                        fragment.secondaryRequests.add(searchResult);
                    } else if (listType.equals("open")) {
                        fragment.currentRequests.add(searchResult);

                        // After the first row, the static field and the fragment field point to
                        // the same list object.
                        RequestFragment.allRequests = fragment.currentRequests;
                    } else {

                        fragment.tempRequests.add(searchResult);
                        Log.d("dataListServicesClosed_", String.valueOf(fragment.tempRequests.size()));

                        RequestFragment.filteredRequests = fragment.tempRequests;
                    }


                    index++;
                }
                BaseFragment.logDebug("sizelist", String.valueOf(fragment.currentRequests.size()));
                // Later pages append to the list that matches listType and reuse the adapter from
                // a page-1 reply, which must already exist. The return skips the adapter rebuild
                // below.
                if (fragment.pageNumber > 1) {
                    if (listType.equals("open")) {
                        fragment.currentRequests.addAll(fragment.secondaryRequests);
                        RequestFragment.allRequests = fragment.currentRequests;
                    } else {
                        fragment.tempRequests.addAll(fragment.secondaryRequests);
                        RequestFragment.filteredRequests = fragment.tempRequests;
                    }

                    fragment.requestAdapter.notifyDataSetChanged();

                    return;
                }
                ArrayList<SearchResult> servics;
                // On page 1 the adapter reads the static list. With zero records that field was
                // not repointed and still holds whatever object it had before this reply.
                if (listType.equals("open")) {

                    servics = RequestFragment.allRequests;
                } else {
                    Log.d("dataListServices2__", String.valueOf(RequestFragment.filteredRequests.size()));

                    servics = RequestFragment.filteredRequests;
                }
                BaseFragment.logDebug("sizfde", String.valueOf(servics.size()));
                // A new adapter and click listener are built over the same list object, so later
                // page appends to it show after notifyDataSetChanged.
                fragment.requestAdapter = new ProductAddressAdapter(fragment.getActivity(), servics, "ServicesFragment", null, new RequestClickListener(fragment, servics));
                fragment.servicesRecyclerView.setAdapter(fragment.requestAdapter);
                fragment.requestAdapter.notifyDataSetChanged();
                fragment.servicesRecyclerView.setLayoutManager(fragment.gridLayoutManager);
                // addOnScrollListener adds rather than replaces, so every first-page reply
                // registers one more RequestScrollListener on the same RecyclerView.
                fragment.servicesRecyclerView.addOnScrollListener(new RequestScrollListener(fragment));

            } else {

                fragment.sadRequestLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Reports with the RequestFragment and servicesApiHit labels. Reporting can itself
                // throw UnsupportedEncodingException, which is only printed.
                fragment.errorLogger.report(e, fragment.userId, "RequestFragment.java", "servicesApiHit");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * category is fixed to "Services", and listType comes from the caller.
     */
    public ServicesResponseListener(RequestFragment fragment, String listType) {
        this.category = "Services";
        this.listType = listType;
        this.fragment = fragment;
    }
}
