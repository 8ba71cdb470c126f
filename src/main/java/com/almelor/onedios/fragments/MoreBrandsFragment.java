/*
 * Shows categories in a left list and brands in a right list, each fetched by an authorized GET
 * GraphQL request and displayed by a BrandListAdapter. onCreateView hides the host activity's
 * toolbar, bottom card and bottom navigation, then reads the session user id and "Bearer " token.
 * It wires and tints the views, then loads both lists, or shows the network dialog when offline.
 * loadStage decides what that dialog's retry reloads: 0 reloads both default URLs, and any other
 * value reloads only the brands for the current segment through loadBrands. Each loader clears its
 * list first and installs a new adapter once the response is parsed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapters2.BrandListAdapter;
import app.base.BaseFragment;
import com.almelor.onedios.R;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.search.listeners.AppHelpers;
import app.util.HeaderUtils;
import app.listeners3.MoreBrandsClickListener;
import app.model2.Attachment;
import app.theme.BackgroundTinter;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import couponcode.ui.AppUtils;
import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreBrandsFragment extends BaseFragment {
    /**
     * Both lists reuse Attachment fields as slots. Categories keep name in fileName and id in
     * mimeType; brands keep id in mimeType, cover in filePath and name in url.
     */
    public final ArrayList<Attachment> leftCategories = new ArrayList<>();
    public final ArrayList<Attachment> rightBrands = new ArrayList<>();
    public RecyclerView leftBrandsList;
    public RecyclerView rightBrandsList;

    public View rootView;

    public String accessToken, userId;
    public AppPreferences sessionStore;
    public ErrorLogger errorReporter;

    /**
     * Read by loadBrands as the brands query's segment argument; it defaults to 0.
     */
    public int segment;

    /**
     * Both loaders assign this field, so it holds whichever adapter, left or right, was created
     * last.
     */
    public BrandListAdapter brandAdapter;

    public LinearLayout headerTitleLayout, mainLayout, backWhiteLayout;
    public ImageView locationImage;
    public TextView headerTitle;
    public BottomNavigationView bottomNav;
    public CardView bottomCard;
    public NetworkDialog connectionChecker;
    /**
     * Only 0 is tested. 0 means both lists reload on retry, and any other value means only the
     * right list reloads for the current segment.
     */
    public int loadStage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_more_brands, container, false);
        // getActivity is non-null while onCreateView runs. These host views are hidden so this
        // screen uses its own header.
        bottomNav = getActivity().findViewById(R.id.bottom_nav_view);
        bottomCard = getActivity().findViewById(R.id.card_bottom);
        CardView tb = getActivity().findViewById(R.id.toolbar);
        tb.setVisibility(View.GONE);
        bottomCard.setVisibility(View.GONE);
        bottomNav.setVisibility(View.GONE);
        applyStatusBarColor();

        // Fragment fields outlive a destroyed view, so the lists are emptied to keep a recreated
        // view from showing entries twice.
        leftCategories.clear();
        rightBrands.clear();

        sessionStore = new AppPreferences(getActivity());
        errorReporter = new ErrorLogger(getContext(), sessionStore);
        userId = sessionStore.getId();
        accessToken = AuthHeaders.withAccessToken(sessionStore, new StringBuilder("Bearer "));
        CardView tb1 = getActivity().findViewById(R.id.main).findViewById(R.id.toolbar);
        tb1.setVisibility(View.GONE);

        leftBrandsList = rootView.findViewById(R.id.rv_left_brands);
        rightBrandsList = rootView.findViewById(R.id.rv_ritht_brands);
        backWhiteLayout = rootView.findViewById(R.id.headerbackWhiteImg);
        locationImage = rootView.findViewById(R.id.img_loc);
        headerTitle = rootView.findViewById(R.id.header_tv);
        headerTitleLayout = rootView.findViewById(R.id.LL_header_tv);
        mainLayout = rootView.findViewById(R.id.mainMoreBrand_LL);
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        backWhiteLayout.setVisibility(View.VISIBLE);
        headerTitle.setText("Brands");
        headerTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        BackgroundTinter.apply(sessionStore, this.mainLayout);
        BackgroundTinter.apply(sessionStore, this.headerTitleLayout);
        AppUtils.applyTextColor(sessionStore, this.headerTitle);
        AppHelpers.applyColorFilter(sessionStore, this.locationImage);

        backWhiteLayout.setOnClickListener(new MoreBrandsClickListener(this));

        // Retries dismiss the dialog only when a connection exists; while offline a toast is shown
        // and the dialog stays open for another try.
        connectionChecker = new NetworkDialog(getContext(), progressDialog, () -> {
            if (isNetworkConnected()) {
                if (loadStage == 0){
                    loadLeftCategories(GraphqlQueryBuilder.categoriesUrl);
                    loadRightBrands(GraphqlQueryBuilder.brandsUrl);
                }else{
                    loadBrands(this);
                }
                connectionChecker.dialog.dismiss();
            } else {
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
        });
        if (isNetworkConnected()) {
            loadLeftCategories(GraphqlQueryBuilder.categoriesUrl);
            loadRightBrands(GraphqlQueryBuilder.brandsUrl);
        } else {
            connectionChecker.showInternetDialog();
        }

        return rootView;
    }

    /**
     * Clears the left list and queues the request without a progress dialog. Errors go to
     * NoopErrorListener, so a network failure leaves the list empty with no message.
     */
    public void loadLeftCategories(String getWalletUrl) {
        leftCategories.clear();

        StringRequest cacheStringRequest = new StringRequest(Request.Method.GET, getWalletUrl,
                response -> {
                    logDebug("responfce", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if(jsonObject.optJSONArray("errors") !=null) {
                            showFragmentToast(getActivity(), "Internal server error");

                        } else {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getJSONArray throws when "categories" is absent. The catch then
                            // calls dismiss and reports the error under "leftCategoriesApi".
                            JSONArray jsonArray = data.getJSONArray("categories");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject category = jsonArray.getJSONObject(i);
                                Attachment leftCat = new Attachment();
                                leftCat.fileName = category.optString("name");
                                // For example, {"name":"Shoes","id":"12"} becomes fileName "Shoes"
                                // and mimeType "12".
                                leftCat.mimeType = category.optString("id");
                                leftCategories.add(leftCat);
                                logDebug("hkdfvcx", String.valueOf(leftCategories.size()));
                            }

                            // The left adapter takes its click listener in the fifth argument with
                            // null in the fourth, the reverse of the right adapter.
                            brandAdapter = new BrandListAdapter(leftCategories, getContext(), "leftRecyclervie",null, new com.almelor.onedios.fragments.MoreBrandsClickListener(this), "");
                            leftBrandsList.setAdapter(brandAdapter);
                        }

                    } catch (JSONException e) {
                        dismiss();
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "MoreBrandsFragment", "leftCategoriesApi");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }

                }, new NoopErrorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", map, "Authorization");
                return map;
            }
        };
        RequestQueueFactory.newRequestQueue(getActivity()).add(cacheStringRequest);
    }

    /**
     * Reloads the right list for fragment.segment, and redraws the right list's adapter, when it
     * has one, over the emptied brands.
     */
    public static void loadBrands(MoreBrandsFragment fragment) {

        try {
            // For example, segment 2 gives "{brands(segment:2 " plus the common params plus "){id
            // cover name}}", which is then URL-encoded into the query parameter.
            String getProductUrl = "{brands(segment:" + fragment.segment + " " + GraphqlQueryBuilder.commonParams + "){id cover name}}";

            getProductUrl = "https://www.shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode(getProductUrl, "UTF-8");

            // loadRightBrands empties rightBrands before queuing, so the list is already empty
            // when the notify below runs.
            fragment.loadRightBrands(getProductUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // This reports under the "leftCategoriesApi" label, even though the failure came
                // from the brands query.
                fragment.errorReporter.logError(e, fragment.userId, "MoreBrandsFragment", "leftCategoriesApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        // This runs as soon as the request is queued, not after the response, so the right list
        // shows empty. The new brands appear when the response installs a new adapter.
        if (fragment.rightBrandsList.getAdapter() != null) {
            fragment.rightBrandsList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Clears the right list, shows a progress dialog and queues an authorized GET. dismiss() is
     * called on success, on a JSON failure and on a network error, so the dialog never outlives
     * the request.
     */
    public void loadRightBrands(String getWalletUrl) {
        rightBrands.clear();

        showFragmentProgressDialog(getContext());
        StringRequest cacheStringRequest = new StringRequest(Request.Method.GET, getWalletUrl,
                response -> {
                    logDebug("respoffnfce", response);
                    dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // An "errors" array means no brands are parsed and the right list stays as
                        // cleared above.
                        if(jsonObject.optJSONArray("errors") !=null) {
                            showFragmentToast(getActivity(), "Internal server error");

                        } else {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("brands");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject brand = jsonArray.getJSONObject(i);
                                Attachment rightBrnd = new Attachment();
                                // For example, {"id":"5","cover":"c.png","name":"Acme"} becomes
                                // mimeType "5", filePath "c.png" and url "Acme".
                                rightBrnd.mimeType = brand.optString("id");
                                rightBrnd.filePath = brand.optString("cover");
                                rightBrnd.url = brand.optString("name");
                                rightBrands.add(rightBrnd);
                                logDebug("hkdfvcx", String.valueOf(leftCategories.size()));
                            }

                            // The right adapter gets its click listener in the fourth argument and
                            // a "rightmoreBrandsApi" tag in the last.
                            brandAdapter = new BrandListAdapter(rightBrands, getContext(), "rightRecyclerview", new MoreBrandsBrandClickListener(this), null, "rightmoreBrandsApi");
                            rightBrandsList.setAdapter(brandAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismiss();
                        try {
                            errorReporter.logError(e, userId, "MoreBrandsFragment", "rightmoreBrandsApi");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }

                }, error -> dismiss()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", map, "Authorization");
                return map;
            }
        };
        RequestQueueFactory.newRequestQueue(getActivity()).add(cacheStringRequest);
    }
}
