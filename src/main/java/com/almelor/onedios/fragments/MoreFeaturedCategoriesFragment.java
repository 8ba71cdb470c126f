/*
 * Fragment that shows a two-column category browser: it hides the host activity's bottom
 * navigation and toolbars, sets up a header, and, when a network connection exists, sends two GET
 * requests whose JSON bodies fill a left and a right list. Each response is read as a
 * GraphQL-style object: an "errors" array produces a toast, otherwise each entry of
 * "data.category" becomes a Meta that is added to leftItems or rightItems and bound through a
 * newly built ApplianceAdapter. Both requests send an Authorization header built from the stored
 * access token. The static requestParentCategories reloads only the right list for parentId and
 * needs onCreateView to have run first.
 */
package com.almelor.onedios.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapters2.ApplianceAdapter;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners3.MoreFeaturedCategoriesClickListener;
import app.listeners3.MoreFeaturedCategoriesConfirmListener;
import app.model2.Meta;
import com.android.volley.Response;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class MoreFeaturedCategoriesFragment extends BaseFragment {

    public View rootView;
    public RecyclerView leftRecyclerView, rightRecyclerView;
    public LinearLayout backButtonLayout;
    public NetworkDialog categoryLoader;
    public TextView headerText;
    public ImageView locationIcon;
    public AppPreferences sessionManager;
    /**
     * Created once per fragment instance and reused on every reload; each load method clears its
     * list before requesting, so the lists never mix old and new rows.
     */
    public final ArrayList<Meta> leftItems = new ArrayList<>();
    public final ArrayList<Meta> rightItems = new ArrayList<>();
    public int selectedPosition = 0;
    public String userId;
    public ErrorLogger errorReporter;
    public String token;
    public LinearLayout mainLayout, headerLayout;
    /**
     * Read by requestParentCategories to build the "category(parent:...)" query; nothing in this
     * class assigns it.
     */
    public int parentId;
    public ApplianceAdapter leftAdapter, rightAdapter;

    // Reloads the right list with the subcategories of parentId.
    public static void requestParentCategories(MoreFeaturedCategoriesFragment fragment) {
        try {
            // The query text is URL-encoded as UTF-8 so braces, colons and spaces become percent
            // escapes; with parentId 12 the encoded text is "{category(parent:12 " plus
            // categoryQueryArgs plus "){id,name,cover}}".
            fragment.loadRightCategories("https://shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode("{category(parent:" + fragment.parentId + " "
                    + GraphqlQueryBuilder.categoryQueryArgs + "){id,name,cover}}", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // logError itself declares UnsupportedEncodingException, which is why it sits in
                // its own nested try.
                fragment.errorReporter.logError(e, fragment.userId, "MoreFeaturedCategoriesFragment", "leftRecyclerviewCategories");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        // Expects leftAdapter to be set already, which happens only after a left response has been
        // parsed.
        fragment.leftAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_more_featured_categories, container, false);
        applyStatusBarColor();
        // The host activity's navigation and toolbars are hidden here and shown nowhere in this
        // class.
        BottomNavigationView navigation = getActivity().findViewById(R.id.bottom_nav_view);
        navigation.setVisibility(View.GONE);
        // Clearing matters when the view is recreated for the same fragment instance, since the
        // final lists keep their earlier contents.
        leftItems.clear();
        rightItems.clear();
        sessionManager = new AppPreferences(getContext());
        errorReporter = new ErrorLogger(getContext(), sessionManager);
        userId = sessionManager.getId();
        // The header value is built once here; getHeaders in both requests reads this field each
        // time a request is sent.
        token = "Bearer " + sessionManager.getAccessToken();
        CardView carview =  getActivity().findViewById(R.id.toolbar);
        carview.setVisibility(View.GONE);
        View main = getActivity().findViewById(R.id.main);
        // A second toolbar with the same id is looked up inside R.id.main and hidden too, separate
        // from the one found directly on the activity.
        CardView availtoolbar = main.findViewById(R.id.toolbar);
        availtoolbar.setVisibility(View.GONE);
        leftRecyclerView = rootView.findViewById(R.id.appliances);
        rightRecyclerView = rootView.findViewById(R.id._largeAppliancesRecycler);
        backButtonLayout = rootView.findViewById(R.id.headerbackWhiteImg);
        locationIcon = rootView.findViewById(R.id.img_loc);
        headerText = rootView.findViewById(R.id.header_tv);
        mainLayout = rootView.findViewById(R.id.mainMoreCategories_LL);
        headerLayout = rootView.findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        backButtonLayout.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.VISIBLE);
        headerText.setText("Categories");
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        categoryLoader = new NetworkDialog(getContext(), progressDialog, new MoreFeaturedCategoriesConfirmListener(MoreFeaturedCategoriesFragment.this));
        // With no connection neither request is sent and the lists stay empty; only the internet
        // dialog appears.
        if (isNetworkConnected()) {
            loadLeftCategories(GraphqlQueryBuilder.leftCategoriesUrl);
            loadRightCategories(GraphqlQueryBuilder.rightCategoriesUrl);
        } else {
            categoryLoader.showInternetDialog();
        }
        // Theme tinting is applied whether or not the requests were sent.
        BackgroundTinter.tintBackground(sessionManager, mainLayout);
        BackgroundTinter.tintBackground(sessionManager, headerLayout);
        AppUtils.applyTextColor(sessionManager, headerText);
        AppHelpers.applyColorFilter(sessionManager, locationIcon);
        backButtonLayout.setOnClickListener(new MoreFeaturedCategoriesClickListener(this));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the hiding from onCreateView each time the fragment resumes, which can happen
        // without the view being recreated.
        BottomNavigationView navigation = getActivity().findViewById(R.id.bottom_nav_view);
        navigation.setVisibility(View.GONE);
    }

    public final void loadLeftCategories(String url) {
        // Clearing before the request means that a failed or rejected response leaves the left
        // list empty.
        leftItems.clear();
        CacheStringRequest stringRequest = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String s = (String) response;
                        BaseFragment.logDebug("responceRcyclerview", s);
                        // Volley delivers this callback on the main thread, so the views can be
                        // touched directly here.
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(s);
                            // An "errors" array returns early, so no adapter is created and the
                            // left list shows nothing new.
                            if (object.optJSONArray("errors") != null) {
                                BaseFragment.showActivityToast(getActivity(), "Internal server error");
                                return;
                            }
                            // A missing "data" or "category" key throws JSONException, which the
                            // catch below logs under the label "leftRecyclerviewCategories".
                            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("category");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every entry must carry "id" and "name"; if one lacks either, the
                                // loop stops with the earlier entries already added, but no
                                // adapter is built from them.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Meta item = new Meta();
                                // For an entry {"id":"5","name":"TV"} the Meta gets source "5" and
                                // unit "TV".
                                item.source = jsonObject.getString("id");
                                item.unit = jsonObject.getString("name");
                                leftItems.add(item);
                            }
                            // A new adapter is built on each response, with the item listener tied
                            // to this fragment.
                            leftAdapter = new ApplianceAdapter(leftItems, getContext(), "appliances",
                                    new MoreFeaturedCategoryItemListener(MoreFeaturedCategoriesFragment.this));
                            leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            leftRecyclerView.setAdapter(leftAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "MoreFeaturedCategoriesFragment", "leftRecyclerviewCategories");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures only close the progress dialog; no message is shown and
                        // the list stays cleared.
                        dismiss();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // The token field, "Bearer " followed by the stored access token, is passed to
                // HeaderUtils.putHeader under the key "Authorization".
                HeaderUtils.putHeader(new StringBuilder(""), token, "", headers, "Authorization");
                return headers;
            }
        };
        // The request is added to a queue that RequestQueueFactory creates for the current
        // activity.
        RequestQueueFactory.newRequestQueue(getActivity()).add(stringRequest);
    }

    public final void loadRightCategories(String url) {
        // After clearing, the existing adapter, if any, is notified so the previous rows go away
        // while the new request runs.
        rightItems.clear();
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
        // Shows the progress dialog that the response and error callbacks below dismiss.
        showFragmentProgressDialog(getContext());
        CacheStringRequest stringRequest = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String s = (String) response;
                        BaseFragment.logDebug("responceAppbbbbbliances", s);
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(s);
                            // As on the left, an "errors" array only shows a toast; the right list
                            // stays empty and no adapter is set.
                            if (object.optJSONArray("errors") != null) {
                                BaseFragment.showActivityToast(getActivity(), "Internal server error");
                            } else {
                                JSONArray jsonArray = object.getJSONObject("data").getJSONArray("category");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Meta item = new Meta();
                                    // For an entry {"id":"9","name":"Fridges","cover":"f.png"} the
                                    // Meta gets value "Fridges" and name "f.png"; the id is read
                                    // but not stored.
                                    item.value = jsonObject.getString("name");
                                    item.name = jsonObject.getString("cover");
                                    jsonObject.getString("cover");
                                    item.value = jsonObject.getString("name");
                                    BaseFragment.logDebug("name", jsonObject.getString("name"));
                                    item.name = jsonObject.getString("cover");
                                    BaseFragment.logDebug("nacme", jsonObject.getString("cover"));
                                    jsonObject.getString("id");
                                    rightItems.add(item);
                                }
                                BaseFragment.logDebug("rfdncxccx", String.valueOf(rightItems.size()));
                                // The adapter is built with the "categoriesData" type and an open
                                // listener, unlike the "appliances" type and item listener used
                                // for the left list.
                                rightAdapter = new ApplianceAdapter(rightItems, getActivity(), "categoriesData",
                                        new MoreFeaturedCategoryOpenListener(MoreFeaturedCategoriesFragment.this));
                                rightRecyclerView.setAdapter(rightAdapter);
                                rightAdapter.notifyDataSetChanged();
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                // Parse failures here are logged under "rightRecyclerViewApi",
                                // keeping them apart from left-list failures.
                                errorReporter.logError(e, userId, "MoreFeaturedCategoriesFragment", "rightRecyclerViewApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As on the left, a failed request only closes the progress dialog.
                        dismiss();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Sends the same Authorization header as the left request, taken from the token
                // field.
                HeaderUtils.putHeader(new StringBuilder(""), token, "", headers, "Authorization");
                return headers;
            }
        };
        // Each call to this method adds its request to a queue that RequestQueueFactory creates
        // for the current activity.
        RequestQueueFactory.newRequestQueue(getActivity()).add(stringRequest);
    }

}
