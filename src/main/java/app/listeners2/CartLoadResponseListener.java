/*
 * Parses the viewcart response for the card view screen and rebuilds the cart or wishlist display
 * from it. Each JSON item is read into a SearchResult whose fields are reused under unrelated
 * names (address holds the quantity, city the warranty id), and CartAdapter and the showCouponList
 * and showBillDetails helpers read those objects back. An activeTab of "1" is the wishlist view:
 * there the coupon and bill sections are redrawn from the lists already on the activity instead of
 * being parsed again. A status other than "200" switches to the empty-cart layout, and JSON errors
 * are sent to errorReporter.
 */
package app.listeners2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.adapters2.CartAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import app.navigation.PreferenceStore;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.CardViewItemActionListener;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartLoadResponseListener implements Response.Listener {
    public final CardViewActivity activity;

    public CartLoadResponseListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        // The listener is raw-typed, so the body arrives as Object and is cast back to String; any
        // other type would throw ClassCastException.
        String response = (String) o;
        CardViewActivity activity = this.activity;
        // cartItems is emptied before parsing so a reload never appends to the previous list. The
        // same list is later held in cache and handed to the adapter.
        activity.cartItems.clear();
        ArrayList<SearchResult> cache;
        JSONObject billDetail;
        double value;
        JSONObject warrantyProductJson;
        JSONObject linkedOrderJson;

        activity.headerTitle.setVisibility(View.VISIBLE);
        // These counters are reset before the early return below, so they are zero even when the
        // response carries errors.
        activity.loadingCount = 0;
        activity.selectedIndex = 0;
        activity.dismiss();
        try {
            JSONObject root = new JSONObject(response);
            // A top-level errors array means the call failed. Only a toast is shown, and the
            // screen is left as it was apart from the emptied list.
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            JSONObject viewcart = root.getJSONObject("data").getJSONObject("viewcart");
            activity.responseStatus = viewcart.optString("status");
            String message = viewcart.optString("message");
            // Status is compared as the string "200". Any other value, including the empty string
            // optString returns for a missing key, takes the empty-cart branch.
            boolean status = activity.responseStatus.equals("200");
            cache = activity.cartItems;
            if (status) {
                activity.loadingLayout.setVisibility(View.VISIBLE);
                PreferenceStore.setPreference(activity, "Refresh", "");
                activity.urlParam = viewcart.optString("url_param");
                String totalItems = viewcart.optString("total_items");
                String totalValue = viewcart.optString("total_value_new");
                String item_Count = viewcart.optString("items_count_display");
                String quantity_Count = viewcart.optString("quantity_count_display");
                String totalAmount = viewcart.optString("total_value_new");
                activity.itemsCountText.setText(item_Count);
                activity.quantityCountText.setText(quantity_Count);
                activity.totalPriceText.setText(totalAmount);
                // On the wishlist tab the cart frame is hidden, and the coupon and bill sections
                // are redrawn from orderSummaryItems and billingItems as they stand, which may
                // come from an earlier cart load.
                if (activity.activeTab.equals("1")) {
                    activity.myCartFrame.setVisibility(View.GONE);
                    CardViewActivity.showCouponList(activity, activity.orderSummaryItems);
                    CardViewActivity.showBillDetails(activity, activity.billingItems);
                } else {
                    JSONObject summaryData = viewcart.getJSONObject("summary_data");
                    JSONArray billingInfoTitle = summaryData.optJSONArray("billing_info_title");
                    JSONObject billingInfoTitleObject = billingInfoTitle.getJSONObject(0);
                    // The first title entry's name and bold flag are copied onto every billing row
                    // built below.
                    String titleName = billingInfoTitleObject.optString("name");
                    String titleBold = billingInfoTitleObject.optString("is_bold");
                    if (summaryData.optJSONArray("additional_data") != null) {
                        JSONArray additionalData = summaryData.optJSONArray("additional_data");
                        // A new list is made for each response, so the coupon section shows only
                        // rows from this one.
                        activity.orderSummaryItems = new ArrayList<>();
                        int length = additionalData.length();
                        activity.couponCodeLayout.setVisibility(View.VISIBLE);
                        for (int i3 = 0; i3 < additionalData.length(); i3++) {
                            SearchResult sResult = new SearchResult();
                            JSONObject result = additionalData.optJSONObject(i3);
                            // JSON keys map onto SearchResult fields with unrelated names (icon to
                            // deliveryNote, url_param to ageLimit), so any reader of
                            // orderSummaryItems must use this same mapping.
                            sResult.deliveryNote = result.optString("icon");
                            sResult.returnPolicy = result.optString("title");
                            sResult.warranty = result.optString("title_right");
                            sResult.ageLimit = result.optString("url_param");
                            sResult.model = result.optString("next_step_call");
                            activity.orderSummaryItems.add(sResult);
                        }
                        BaseActivity.logDebug("listOrderSummary", String.valueOf(activity.orderSummaryItems.size()));
                        CardViewActivity.showCouponList(activity, activity.orderSummaryItems);
                    }
                    JSONArray billinginfo = summaryData.optJSONArray("billing_info");
                    // Exceptions in the billing block are caught here and only printed, so a bad
                    // bill section does not stop the cart items below from being drawn.
                    try {
                        if (Objects.nonNull(billinginfo)) {
                            activity.cartViewCard.setVisibility(View.VISIBLE);
                            activity.billingItems = new ArrayList<>();
                            for (int i2 = 0; i2 < billinginfo.length(); i2++) {
                                SearchResult sResult = new SearchResult();
                                billDetail = billinginfo.getJSONObject(i2);
                                sResult.address = billDetail.optString("name");
                                sResult.city = billDetail.optString("value");
                                sResult.isBold = billDetail.optString("is_bold");
                                // Every billing row carries the same title name and bold flag,
                                // stored in snapchatUrl and whatsappUrl.
                                sResult.snapchatUrl = titleName;
                                sResult.whatsappUrl = titleBold;
                                activity.billingItems.add(sResult);
                            }
                            CardViewActivity.showBillDetails(activity, activity.billingItems);
                        } else {
                            // When there is no billing_info array, the bill card is hidden rather
                            // than left showing an earlier one.
                            activity.cartViewCard.setVisibility(View.GONE);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // The items block has its own JSONException handler. An item missing
                // warranty_product, linked_order or a linked order's detail throws here, which
                // leaves the earlier items in cartItems but sets no new adapter.
                try {
                    activity.cartItemsList.setVisibility(View.VISIBLE);
                    activity.emptyCartLayout.setVisibility(View.GONE);
                    activity.myCartFrame.setVisibility(View.VISIBLE);
                    JSONArray cartItemsResponse = viewcart.getJSONArray("items");
                    for (int i = 0; i < cartItemsResponse.length(); i++) {
                        final SearchResult searchResult2 = new SearchResult();
                        JSONObject itemJson = cartItemsResponse.optJSONObject(i);
                        String id = itemJson.optString("id");
                        String name = itemJson.optString("name");
                        String quantity = itemJson.optString("quantity");
                        String linkRequired = itemJson.optString("link_required");
                        String inventoryAvailable = itemJson.optString("inventory_available");
                        searchResult2.code = id;
                        searchResult2.title = name;
                        searchResult2.address = quantity;
                        // Boolean.valueOf is true only for "true" in any letter case. Any other
                        // text, including an empty string for a missing key, gives false.
                        searchResult2.verified = Boolean.valueOf(linkRequired);
                        searchResult2.featured = Boolean.valueOf(inventoryAvailable);
                        // The action label is the opposite of the tab shown: wishlist items offer
                        // a move to the cart, and cart items a move to the wishlist.
                        if (activity.activeTab.equals("1")) {
                            searchResult2.powerRating = "Move To Cart";
                        } else {
                            searchResult2.powerRating = "Move To Wishlist";
                        }
                        // Unlike optString, getJSONObject throws when warranty_product is absent,
                        // which ends the whole item loop.
                        warrantyProductJson = itemJson.getJSONObject("warranty_product");
                        String warrantyProductId = warrantyProductJson.optString("id");
                        String warrantyProductName = warrantyProductJson.optString("name");
                        String warrantyProductCover = warrantyProductJson.optString("cover");
                        String warrantyProductUrlParam = warrantyProductJson.optString("url_param");
                        String warrantyProductInventoryCount = warrantyProductJson.optString("inventory_count");
                        String warrantyProductInventoryCountLabel = warrantyProductJson.optString("inventory_count_label");
                        String warrantyProductVariantLabel = warrantyProductJson.optString("variant_label");
                        String warrantyProductDiscountPercentDisplay = warrantyProductJson.optString("discount_percent_display");
                        String warrantyProductDiscountedPriceDisplay = warrantyProductJson.optString("discounted_price_display");
                        String warrantyProductOriginalPriceDisplay = warrantyProductJson.optString("original_price_display");
                        searchResult2.city = warrantyProductId;
                        searchResult2.state = warrantyProductName;
                        searchResult2.zipCode = warrantyProductCover;
                        searchResult2.dimensions = warrantyProductUrlParam;
                        searchResult2.manufacturer = warrantyProductInventoryCount;
                        searchResult2.origin = warrantyProductInventoryCountLabel;
                        searchResult2.material = warrantyProductVariantLabel;
                        searchResult2.country = warrantyProductDiscountPercentDisplay;
                        searchResult2.tag = warrantyProductDiscountedPriceDisplay;
                        searchResult2.email = warrantyProductOriginalPriceDisplay;
                        linkedOrderJson = itemJson.getJSONObject("linked_order");
                        String originNo = linkedOrderJson.optString("no");
                        if (originNo != null && originNo != "null") {
                            // When the linked order has a number, the number goes into image, and
                            // the product name and sku from detail.product go into thumbnail and
                            // logo.
                            searchResult2.image = linkedOrderJson.optString("no");
                            JSONObject detail = linkedOrderJson.getJSONObject("detail");
                            JSONObject productJson = detail.getJSONObject("product");
                            searchResult2.thumbnail = productJson.optString("name");
                            searchResult2.logo = productJson.optString("sku");
                        }
                        // cache is activity.cartItems, so each item goes straight into the list
                        // the adapter will show.
                        cache.add(searchResult2);
                        if (activity.activeTab.equals("1")) {
                            // Tab labels are rewritten for every item, so the count ends as the
                            // final size; for example, three items on the cart tab leave "Cart
                            // (3)".
                            activity.wishlistTab.setText("Wishlist (" + cache.size() + ")");
                            activity.cartTab.setText("Cart");
                        } else {
                            activity.cartTab.setText("Cart (" + cache.size() + ")");
                            activity.wishlistTab.setText("Wishlist");
                        }
                        BaseActivity.logDebug("viewCccartApi", String.valueOf(cache.size()));
                    }
                    // If the items array is present but empty, the empty-cart layout is shown
                    // while the rest of the cart frame stays visible.
                    if (cache.size() == 0) {
                        activity.emptyCartLayout.setVisibility(View.VISIBLE);
                    }
                    NumberFormat currencyFormatter3 = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                    try {
                        // If total_value_new does not parse as a double (for example, an empty
                        // string), the failure is reported to errorReporter and the rest of the
                        // method still runs.
                        value = Double.parseDouble(totalValue);
                        currencyFormatter3.format(value);
                    } catch (Exception e) {
                        try {
                            activity.errorReporter.logError(e, activity.baseUrl, "CardViewFragment.java", "viewCartApi");
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (!activity.activeTab.equals("1")) {
                        activity.myCartFrame.setVisibility(View.VISIBLE);
                    } else {
                        activity.myCartFrame.setVisibility(View.GONE);
                    }
                    activity.cartContentLayout.setVisibility(View.VISIBLE);
                    // cartCountText holds the item count as text, for example "0" for an empty
                    // list.
                    activity.cartCountText = String.valueOf(cache.size());
                    BaseActivity.logDebug("viewCartApi", activity.cartCountText);
                    if (activity.cartCountText.length() == 0) {
                        activity.emptyCartLayout.setVisibility(View.VISIBLE);
                        activity.couponCodeLayout.setVisibility(View.GONE);
                        activity.myCartFrame.setVisibility(View.GONE);
                        activity.cartContentLayout.setVisibility(View.GONE);
                    }

                    // The adapter and its item action listener are given the same cache list, so
                    // both work on the list filled above.
                    activity.cartAdapter = new CartAdapter(activity, cache, new CardViewItemActionListener(activity, cache));
                    activity.cartItemsList.setAdapter(activity.cartAdapter);
                } catch (JSONException e4) {
                    try {
                        e4.printStackTrace();
                        activity.errorReporter.logError(e4, activity.baseUrl, "CardViewFragment.java", "viewCartApi");
                    } catch (UnsupportedEncodingException e5) {
                        e5.printStackTrace();
                    }
                }
            } else {
                // Non-200 status: the list is cleared, the tab counts are dropped, and only the
                // empty-cart layout with its animated image is left visible.
                activity.wishlistTab.setText("Wishlist");
                activity.cartTab.setText("Cart");
                activity.loadingLayout.setVisibility(View.VISIBLE);
                cache.clear();
                Animation pendulamAnimation = AnimationUtils.loadAnimation(activity, R.anim.pendulam);
                activity.emptyCartImage.startAnimation(pendulamAnimation);
                activity.cartViewCard.setVisibility(View.GONE);
                activity.cartItemsList.setVisibility(View.GONE);
                activity.cartContentLayout.setVisibility(View.GONE);
                activity.myCartFrame.setVisibility(View.GONE);
                activity.emptyCartLayout.setVisibility(View.VISIBLE);
                activity.couponCodeLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e6) {
            e6.printStackTrace();
            try {
                activity.errorReporter.logError(e6, activity.baseUrl, "CardViewFragment.java", "viewCartApi");
            } catch (UnsupportedEncodingException e7) {
                e7.printStackTrace();
            }
        }
    }
}
