/*
 * Loads the editable attributes for a brand category and shows them as a form. onCreate reads the
 * token, user id, pincode and address id from AppPreferences, takes the category url from the
 * "url" extra and calls fetchBrandAttributes. That method sends a GraphQL query as a GET request
 * and turns each returned attribute into a SearchResult in attributeList, which ItemSelectAdapter
 * displays. A value picked on another screen comes back through onActivityResult with request code
 * 1 and is written into the attribute at selectedIndex. The static instance field points at the
 * most recently created activity.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.ItemSelectAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners2.AdditionalInfoItemClickListener;
import app.model2.AreaItem;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.Response;
import navigation.ActivityNavigator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class AdditionalInfoPageActivity extends BaseActivity {

    public RelativeLayout demoLayout;
    /**
     * url holds the "url" extra and is the category passed to the query. modelNo holds the last
     * value returned under request code 1.
     */
    public String userId,authToken,pincode, addressId,url = "",unusedText, modelNo = "";
    public LinearLayout submitButton;
    public RecyclerView mainRecyclerView;
    public LinearLayout mainLayout,headerLayout;
    public ItemSelectAdapter formAdapter;
    /**
     * Holds one entry per attribute from the server, in response order. Adapter positions and
     * selectedIndex refer to this order.
     */
    public final ArrayList<SearchResult> attributeList = new ArrayList<>();
    public int clickCount = 0;
    public TextView headerTitle;
    public static AdditionalInfoPageActivity instance;
    public int selectedIndex = 0;
    public ArrayList<AreaItem> items = new ArrayList<>();
    public AppPreferences apiClient;
    public ImageView backArrow;
    public ErrorLogger errorLogger;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_info_page);
        applyStatusBarColor();
        errorLogger = new ErrorLogger(this.getApplicationContext(), this.apiClient);
        apiClient = new AppPreferences(this);
        authToken = "Bearer "+apiClient.getAccessToken();
        userId = apiClient.getId();
        instance = this;
        LinearLayout popupLayout = findViewById(R.id.popupLL);
        mainRecyclerView = findViewById(R.id.rv_main);
        RecyclerView subRecyclerView = findViewById(R.id.additional_infoSublist);
        EditText searchEdit = findViewById(R.id.modelNo_search);
        ImageView popupBackArrow = findViewById(R.id.backarrow_popup);
        LinearLayout cancelLayout = findViewById(R.id.cancelSelAdd);
        submitButton = findViewById(R.id.SubmitBtn);
        headerTitle = findViewById(R.id.header_tv);
        mainLayout=findViewById(R.id.mainLL);
        headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        demoLayout = findViewById(R.id.demoRR);
        backArrow = findViewById(R.id.backarrowCom);
        LinearLayout headerBackLayout = findViewById(R.id.headerbackImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        LinearLayout headerBgLayout = findViewById(R.id.headerBg_);
        headerTitle.setText("Additional Info");
        pincode = apiClient.getPincode();
        addressId = apiClient.getAddressId();
        url= getIntent().getStringExtra("url");




        backArrow.setOnClickListener(view -> ActivityNavigator.goBack(this));
        // Color.parseColor throws on a malformed stored color. The catch then keeps the layout
        // defaults, and any color call after the one that failed in this block is skipped.
        try {

            BaseActivity.setTopRoundColor(this, submitButton, apiClient.getButtonColor());
            headerLayout.setBackgroundColor(Color.parseColor(apiClient.getHeaderBg()));
            demoLayout.setBackgroundColor(Color.parseColor(apiClient.getHeaderBg()));
            headerTitle.setTextColor(Color.parseColor(apiClient.getHeaderTv()));
            backArrow.setColorFilter(Color.parseColor(apiClient.getHeaderTv()));
        } catch (Exception e) {
        }
        fetchBrandAttributes(url);
        hideKeyboardForFocus(this);
        submitButton.setOnClickListener(new AdditionalInfoClickListener(this));


    }
    public final void fetchBrandAttributes(String url) {
        showProgressDialog(this);
        // Escape the url so it cannot break out of the quoted GraphQL argument
        String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("\"", "\\\"");
        try {
            // user_id is inserted without quotes, so the stored id has to be a valid bare GraphQL
            // value such as a number. channelParams is appended as is.
            String query = "query { brand_category_attributes( url: \"" + safeUrl + "\" user_id: " + this.userId +" "+GraphqlQueryBuilder.channelParams+" ) { headerData { service_provider_name product_name } responseInfo { status message error } data { name value default_value type is_editable attribute_values { value } } } }";
            Log.d("brand_categoibutes__", query);
            // The request URL passes through the static GraphqlQueryBuilder.reservedUrlLowerC0. If
            // encoding throws, that field keeps its earlier value, and the request below goes to
            // whatever URL was stored before.
            GraphqlQueryBuilder.reservedUrlLowerC0 = "https://www.shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode(query, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestUrl =GraphqlQueryBuilder.reservedUrlLowerC0;
        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, requestUrl, (Response.Listener<String>)(response) -> {
            String result = response;
            logDebug("resoponse", result);
            this.dismiss();

            try {
                JSONObject jsonObject = new JSONObject(result);
                // A GraphQL reply that has an "errors" array is treated as a failure. A toast is
                // shown and attributeList is left unchanged.
                JSONArray errorArray = jsonObject.optJSONArray("errors");

                if (errorArray != null) {
                    showToast(this, "Internal server error");
                    return;
                }
                // getJSONObject throws JSONException when "data" or "brand_category_attributes" is
                // missing. The catch below then prints it, and no attributes are added.
                JSONObject dataObject = jsonObject.getJSONObject("data").getJSONObject("brand_category_attributes");

                JSONArray jsonArray = dataObject.optJSONArray("data");

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject attributeObj = jsonArray.optJSONObject(index);
                    SearchResult attribute = new SearchResult();
                    // Server fields are stored in SearchResult slots by position: name in title,
                    // value in type, default_value in address, type in linkedinUrl and is_editable
                    // as text in pinterestUrl.
                    attribute.title = attributeObj.optString("name");
                    attribute.type = attributeObj.optString("value");
                    attribute.address = attributeObj.optString("default_value");
                    attribute.linkedinUrl = attributeObj.optString("type");

                    attribute.pinterestUrl = attributeObj.optString("is_editable");

                    JSONArray attributeValues = attributeObj.optJSONArray("attribute_values");
                    ArrayList<AreaItem> attributeValueList = new ArrayList<>();
                    // With a missing or empty "attribute_values", gallery is never assigned for
                    // that attribute.
                    for (int i = 0; attributeValues != null && i < attributeValues.length(); i++) {
                        JSONObject valueObject = attributeValues.getJSONObject(i);
                        AreaItem item = new AreaItem();
                        item.value = valueObject.getString("value");
                        attributeValueList.add(item);
                        // The same list object is assigned on every pass. After the loop, gallery
                        // holds every value; for example, three attribute_values give a gallery of
                        // three AreaItems.
                        attribute.gallery = attributeValueList;
                    }
                    // attributeList is not cleared before parsing, so each successful response
                    // appends to the entries already there.
                    this.attributeList.add(attribute);
                    // A new adapter is built and set for every attribute. With three attributes,
                    // three adapters are created, and the last one shows all three entries.
                    this.formAdapter = new ItemSelectAdapter(this, new AdditionalInfoItemClickListener(this, this.attributeList), this.attributeList);
                    this.mainRecyclerView.setAdapter(this.formAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the progress dialog is closed; the list and the
                // form stay as they were.
                AdditionalInfoPageActivity.this.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map params = new HashMap();
                String prefix = "" ;
                // The Authorization header carries authToken, which already includes the "Bearer "
                // prefix set in onCreate.
                params.put("Authorization", prefix+AdditionalInfoPageActivity.this.authToken+"");
                return params;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled; any other result is
        // ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    modelNo = data.getStringExtra("strModelNo");
                    // A null or empty "strModelNo" leaves the attribute unchanged. Otherwise the
                    // value replaces the attribute's default value stored in address, and only
                    // that row is redrawn. selectedIndex must be a valid position in attributeList
                    // when the result arrives.
                    if (modelNo != null && !modelNo.equals("")) {
                        this.attributeList.get(this.selectedIndex).address = modelNo;
                        this.formAdapter.notifyItemChanged(this.selectedIndex);
                    }
                }
            }
        }
    }
    /**
     * The system back key leaves through ActivityNavigator.goBack, the same way as the header back
     * arrow.
     */
    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }


}
