/*
 * Builds the cart screen from the viewcart reply. It shows the content, resets selectedIndex and
 * loadingCount, and stops on an errors array or a non-"200" status. On "200" it fills the counts
 * and total, stores an empty "Refresh" preference and url_param, and reads the bill title from
 * summary_data. On tab "1" it hides the bill card and coupon layout and stops. Otherwise it lists
 * coupons from additional_data and bill lines from billing_info. Parsing runs in two try blocks:
 * the first reports JSON errors and stops, the second only prints them.
 */
package app.listeners2;

import android.view.View;
import app.base.BaseActivity;
import app.model2.SearchResult;
import app.navigation.PreferenceStore;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewCartResponseHandler implements Response.Listener {
    public final CardViewActivity activity;

    public ViewCartResponseHandler(CardViewActivity cardViewActivity) {
        this.activity = cardViewActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        CardViewActivity cardViewActivity = this.activity;
        cardViewActivity.cartContentLayout.setVisibility(View.VISIBLE);
        // Reset before parsing, so an error or non-"200" reply still leaves both at 0.
        cardViewActivity.selectedIndex = 0;
        cardViewActivity.loadingCount = 0;
        String titleName;
        String titleIsBold;
        JSONArray billingInfo;
        try {
            JSONObject root = new JSONObject(body);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(cardViewActivity, "Internal server error");
                return;
            }
            JSONObject viewCart = root.getJSONObject("data").getJSONObject("viewcart");
            cardViewActivity.responseStatus = viewCart.optString("status");
            viewCart.optString("message");
            // On any other status the content layout stays visible, but loadingLayout is not shown
            // and no totals are filled.
            if (!cardViewActivity.responseStatus.equals("200")) {
                return;
            }
            cardViewActivity.loadingLayout.setVisibility(View.VISIBLE);
            PreferenceStore.setPreference(cardViewActivity, "Refresh", "");
            cardViewActivity.urlParam = viewCart.optString("url_param");
            viewCart.optString("total_items");
            viewCart.optString("total_value_new");
            String itemsCount = viewCart.optString("items_count_display");
            String quantityCount = viewCart.optString("quantity_count_display");
            String totalValue = viewCart.optString("total_value_new");
            cardViewActivity.itemsCountText.setText(itemsCount);
            cardViewActivity.quantityCountText.setText(quantityCount);
            cardViewActivity.totalPriceText.setText(totalValue);
            JSONObject summaryData = viewCart.getJSONObject("summary_data");
            // Only the first title entry is used. Its name and is_bold are copied onto every bill
            // line below.
            JSONObject billingTitle = summaryData.optJSONArray("billing_info_title").getJSONObject(0);
            titleName = billingTitle.optString("name");
            titleIsBold = billingTitle.optString("is_bold");
            // On tab "1" both lists are left as they were before this reply, because no coupon or
            // bill items are built.
            if (cardViewActivity.activeTab.equals("1")) {
                cardViewActivity.cartViewCard.setVisibility(View.GONE);
                cardViewActivity.couponCodeLayout.setVisibility(View.GONE);
                return;
            }
            // Without additional_data, orderSummaryItems keeps its old contents and the coupon
            // layout's visibility is not changed.
            if (summaryData.optJSONArray("additional_data") != null) {
                JSONArray additionalData = summaryData.optJSONArray("additional_data");
                cardViewActivity.orderSummaryItems = new ArrayList<>();
                additionalData.length();
                cardViewActivity.couponCodeLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < additionalData.length(); i++) {
                    SearchResult searchResult = new SearchResult();
                    JSONObject additionalItem = additionalData.optJSONObject(i);
                    // The keys are stored in SearchResult fields with unrelated names: icon in
                    // deliveryNote, title in returnPolicy, title_right in warranty, url_param in
                    // ageLimit and next_step_call in model. Code that reads orderSummaryItems must
                    // use the same mapping.
                    searchResult.deliveryNote = additionalItem.optString("icon");
                    searchResult.returnPolicy = additionalItem.optString("title");
                    searchResult.warranty = additionalItem.optString("title_right");
                    searchResult.ageLimit = additionalItem.optString("url_param");
                    searchResult.model = additionalItem.optString("next_step_call");
                    cardViewActivity.orderSummaryItems.add(searchResult);
                }
                BaseActivity.logDebug("listOrderSummary", String.valueOf(cardViewActivity.orderSummaryItems.size()));
                CardViewActivity.showCouponList(cardViewActivity, cardViewActivity.orderSummaryItems);
            }
            // Read inside the first block, so the second block runs only on a reply that got this
            // far.
            billingInfo = summaryData.optJSONArray("billing_info");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The report passes baseUrl where other handlers pass a user id.
                cardViewActivity.errorReporter.report(e, cardViewActivity.baseUrl, "CardViewFragment.java", "viewCartApi");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
            // Needed because billingInfo, titleName and titleIsBold are definitely assigned only
            // when the first block finishes.
            return;
        }
        try {
            if (billingInfo != null) {
                cardViewActivity.cartViewCard.setVisibility(View.VISIBLE);
                cardViewActivity.billingItems = new ArrayList<>();
                for (int i = 0; i < billingInfo.length(); i++) {
                    SearchResult billingItem = new SearchResult();
                    JSONObject billingJson = billingInfo.getJSONObject(i);
                    // Example: {name "Subtotal", value "100", is_bold "0"} under the title "Bill"
                    // gives address "Subtotal", city "100", isBold "0" and snapchatUrl "Bill".
                    billingItem.address = billingJson.optString("name");
                    billingItem.city = billingJson.optString("value");
                    billingItem.isBold = billingJson.optString("is_bold");
                    billingItem.snapchatUrl = titleName;
                    billingItem.whatsappUrl = titleIsBold;
                    cardViewActivity.billingItems.add(billingItem);
                }
                CardViewActivity.showBillDetails(cardViewActivity, cardViewActivity.billingItems);
                return;
            }
            // When billing_info is absent, the bill card is hidden instead of shown empty.
            cardViewActivity.cartViewCard.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
