/*
 * Turns the string body of the racks request into the fragment's page model and applies it to the
 * screen. Loading state is reset first. An "errors" array shows a toast and may clear the user's
 * preferences and restart at login. A status other than "200" shows the server message. Otherwise
 * each element of data.resources_multi.data becomes one Banner holding Category racks, style items
 * and rack details. Parsing writes into many JSON scratch fields and lists held on the fragment,
 * and recyclers are set up only after every page is parsed.
 */
package app.brands;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import app.base.BaseFragment;
import app.model.Banner;
import app.model.Category;
import app.model.DestinationInfo;
import app.model.AttachmentItem;
import navigation.ActivityNavigator;
import app.servicemodel.CustomerInfo;
import app.servicemodel.MetaLayout;
import app.servicemodel.ProductAttribute;
import app.servicemodel.ProductDetails;
import app.servicemodel.ProductItem;
import app.servicemodel.ProductOption;
import app.servicemodel.RackTitle;
import app.servicemodel.ServiceItem;
import app.servicemodel.ServiceSlot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Volley success listener whose only state is the fragment it was built with; every result is
 * kept on that fragment.
 */
public final class RacksResponseListener implements Response.Listener<String> {

    /**
     * Receives every parse result: the listener reads and replaces this fragment's lists, JSON
     * scratch fields and views.
     */
    public final ShopFragment fragment;

    public RacksResponseListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String string) {
        BaseFragment.logDebug("responceResources", string);
        System.gc();
        fragment.clearFreeStorage();
        // Attachments from rack details on every page are appended to this shared list further
        // down. It is emptied first so a second response does not keep the first response's
        // offers.
        ShopFragment.getOfferList(fragment).clear();

        // Loading state is reset before any parsing, so an error body or a parse failure still
        // leaves the refresh spinner, progress view and location layout hidden.
        ShopFragment.resetRequestFlag(fragment);
        ShopFragment.getRefreshLayout(fragment).setRefreshing(false);
        ShopFragment.getProgressLayout(fragment).setVisibility(View.GONE);
        ShopFragment.getLocationDashboardLayout(fragment).setVisibility(View.GONE);
        // A fresh banner list is set once per response and pages are appended to it in the loop
        // below. After a failure it stays empty or partly filled and is not shown.
        ShopFragment.setBannerList(fragment, new ArrayList<Banner>());

        try {
            // The whole body is kept on the fragment. A body that is not a JSON object throws
            // here, and the outer handler only prints the trace.
            fragment.bannerJson = new JSONObject(string);
            // optJSONArray gives null when there is no "errors" key, which is the successful case.
            JSONArray errorArray = fragment.bannerJson.optJSONArray("errors");

            if (errorArray != null) {

                // Only the first error is read; optString yields an empty string when debugMessage
                // is absent.
                String debugMessage = errorArray.optJSONObject(0).optString("debugMessage");
                errorArray.optJSONObject(0).optString("message");
                // The toast is shown before the check below, so it appears even with an empty
                // message.
                BaseFragment.showFragmentToast(fragment.getActivity(), debugMessage);
                // A missing or empty debugMessage keeps the session, so only the toast is shown
                // before returning.
                if (!debugMessage.equals("")) {
                    // Any reported error ends the session and returns to the login screen
                    ShopFragment.getUserPrefs(fragment).clear();

                    Intent loginIntent = new Intent(fragment.getContext(), LoginMobileNumberActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the login screen as the only
                    // activity of a new task, so Back cannot return to the shop.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityNavigator.startActivity(fragment.getActivity(), loginIntent);
                    fragment.getActivity().finish();

                }

                // An errors array always ends processing here, whatever its message, so data is
                // never parsed alongside errors.
                return;
            }

            // These three lookups use getJSONObject, so a missing data, resources_multi or
            // responseInfo object throws and the outer catch drops the whole response.
            JSONObject dataObject = fragment.bannerJson.getJSONObject("data");
            fragment.categoryJson = dataObject.getJSONObject("resources_multi");
            fragment.providerJson = fragment.categoryJson.getJSONObject("responseInfo");
            // optString converts non-string values, so both a numeric 200 and the text "200" pass
            // the check below.
            String status = fragment.providerJson.optString("status");
            String message = fragment.providerJson.optString("message");

            fragment.nearbyArray = fragment.categoryJson.optJSONArray("data");

            if (status.equals("200")) {
                // Each element is one page and yields one Banner. The index is also used below to
                // mark the first page.
                for (int oh = 0; oh < fragment.nearbyArray.length(); oh++) {

                    // Category and provider lists are replaced at the start of each page, so every
                    // Banner gets its own lists. After the loop these fields hold only the last
                    // page's lists.
                    ShopFragment.setCategoryList(fragment, new ArrayList<Category>());

                    // The time printed at the end of this iteration covers only the parsing of
                    // this one page, not the network round trip.
                    long startTime = System.currentTimeMillis();
                    ShopFragment.setProviderList(fragment, new ArrayList<ProductDetails>());
                    final Banner banner = new Banner();
                    fragment.offerJson = (JSONObject) fragment.nearbyArray.get(oh);
                    banner.setTitle(fragment.offerJson.optString("title"));
                    ArrayList<ServiceItem> listTitleMain = new ArrayList<>();

                    // The page title is itself a JSON object encoded as a string. If it does not
                    // parse, the JSONException is caught below and this page gets no provider.
                    String title = fragment.offerJson.optString("title");
                    JSONObject dataJson = null;
                    try {
                        dataJson = new JSONObject(title);
                        // selectedProvider is added to the provider list before the margins are
                        // converted. If a margin is not a number, the NumberFormatException is
                        // caught after the provider is already listed, so it still holds the raw
                        // style strings from the first pass.
                        fragment.selectedProvider = new ProductDetails();
                        String parentCancellationPolicy = dataJson.optString("backgroundColor");
                        String parentReason = dataJson.optString("leftmargin");
                        String parentLetter = dataJson.optString("rightmargin");
                        String parentSalutation = dataJson.optString("topmargin");
                        String parentPlusSign = dataJson.optString("bottommargin");
                        String parentGrandFather = dataJson.optString("padding");
                        String parentParentName = dataJson.optString("text_align");

                        // First pass: the raw style strings. When every margin converts, most of
                        // these are overwritten by the formatted values further down.
                        fragment.selectedProvider.setBrand( parentCancellationPolicy);
                        fragment.selectedProvider.setMaterial( parentReason);
                        fragment.selectedProvider.setWeight( parentLetter);
                        fragment.selectedProvider.setDimensions( parentSalutation);
                        fragment.selectedProvider.setQuantity( parentPlusSign);
                        fragment.selectedProvider.setColor( parentGrandFather);
                        fragment.selectedProvider.setSize( parentParentName);

                        // Only the first entry of the title array is read; it holds the text's
                        // name, colour, size and style.
                        JSONArray titleArray = dataJson.optJSONArray("title");

                        fragment.profileJson = titleArray.optJSONObject(0);
                        fragment.selectedProvider.setSubtitle(fragment.profileJson.optString("name"));
                        fragment.selectedProvider.setSubtitle(fragment.profileJson.optString("Color"));
                        fragment.selectedProvider.setSubtitle(fragment.profileJson.optString("size"));
                        fragment.selectedProvider.setSubtitle(fragment.profileJson.optString("style"));

                        ShopFragment.getProviderList(fragment).add(fragment.selectedProvider);

                        // A '#' is prepended to colour values, so FF0000 becomes #FF0000, the form
                        // Color.parseColor accepts.
                        String subsPrimaryCode = "#" + dataJson.optString("backgroundColor");
                        String subsPrimaryParent = dataJson.optString("leftmargin");
                        String subsPrimaryCategory = dataJson.optString("rightmargin");
                        String subsPrimaryDuration = dataJson.optString("topmargin");
                        String subsPrimaryPrice = dataJson.optString("bottommargin");
                        String subsPrimaryCurrency = dataJson.optString("padding");
                        final String subsPrimaryDescription = dataJson.optString("text_align");
                        String subsPrimaryName = fragment.profileJson.optString("name");
                        String subsPrimaryColor = "#" + fragment.profileJson.optString("Color");
                        String subsPrimarySize = fragment.profileJson.optString("size");
                        String subsPrimaryStyle = fragment.profileJson.optString("style");

                        // Each margin is parsed as a float, converted by dpToPx and truncated to
                        // int by the cast. An empty or non-numeric margin throws
                        // NumberFormatException, which is caught below and skips every later
                        // setter for this page.
                        int leftMargin = (int) ShopFragment.dpToPx(Float.valueOf(subsPrimaryParent), fragment.getContext());
                        int topMargin = (int) ShopFragment.dpToPx(Float.valueOf(subsPrimaryDuration), fragment.getContext());
                        int rightMargin = (int) ShopFragment.dpToPx(Float.valueOf(subsPrimaryCategory), fragment.getContext());
                        int bottomMargin = (int) ShopFragment.dpToPx(Float.valueOf(subsPrimaryPrice), fragment.getContext());
                        ShopFragment.dpToPx(Float.valueOf(subsPrimaryCurrency), fragment.getContext());

                        // Note marks the first page with "1" and every later page with "0".
                        if (oh == 0) {
                            fragment.selectedProvider.setNote( "1");
                        } else {
                            fragment.selectedProvider.setNote( "0");
                        }

                        fragment.selectedProvider.setGuarantee( subsPrimaryName);
                        fragment.selectedProvider.setCode( subsPrimarySize);
                        fragment.selectedProvider.setSubtitle( subsPrimaryColor);
                        fragment.selectedProvider.setSize( subsPrimaryDescription);

                        // Brand now holds the '#'-prefixed background colour, and the four margin
                        // setters hold whole pixel values as decimal strings, replacing the
                        // first-pass values; a converted 21.4 is stored as "21".
                        fragment.selectedProvider.setBrand( subsPrimaryCode);
                        fragment.selectedProvider.setMaterial( String.valueOf(leftMargin));
                        fragment.selectedProvider.setWeight( String.valueOf(rightMargin));
                        fragment.selectedProvider.setDimensions( String.valueOf(topMargin));
                        fragment.selectedProvider.setQuantity( String.valueOf(bottomMargin));
                        fragment.selectedProvider.setWarranty( subsPrimaryStyle);
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // The page's first meta holds its colours. Its value is a JSON array encoded
                    // as a string, and only the first object of that array is read.
                    JSONArray metasMainArray = fragment.offerJson.optJSONArray("metas");
                    JSONObject metasMainJson = metasMainArray.optJSONObject(0);
                    String valueMain = metasMainJson.optString("value");
                    try {
                        // If the value is not valid JSON, the page colours are left as they are.
                        fragment.cartArray = new JSONArray(valueMain);
                    fragment.addressJson = fragment.cartArray.optJSONObject(0);
                    // backgroundcolor colours the scroll view, HbackgroundColor the status bar and
                    // FbackgroundColor the bottom navigation, each with a '#' prefix.
                    String bgResponseBg = "#" + fragment.addressJson.optString("backgroundcolor");
                    String bgResponceLeftTop = "#" + fragment.addressJson.optString("HbackgroundColor");
                    String bgResponceTopBottom = "#" + fragment.addressJson.optString("FbackgroundColor");
                    BaseFragment.logDebug("bgDataMetas__", bgResponceLeftTop);

                    // This runs once per page, so the last page's colours are the ones left on
                    // screen and saved as the header colour in preferences.
                    ShopFragment.getUserPrefs(fragment).saveHeaderColor(bgResponceLeftTop);

                    fragment.getActivity().getWindow().setStatusBarColor(Color.parseColor(bgResponceLeftTop));

                    fragment.bottomNavView.setBackgroundColor(Color.parseColor(bgResponceTopBottom));

                    ShopFragment.getScrollView(fragment).setBackgroundColor(Color.parseColor(bgResponseBg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Each rack of the page becomes one Category, appended to the page's category
                    // list.
                    fragment.profileArray = fragment.offerJson.optJSONArray("racks");
                    for (int ei = 0; ei < fragment.profileArray.length(); ei++) {

                        fragment.orderJson = fragment.profileArray.optJSONObject(ei);
                        final Category category = new Category();
                        fragment.bannerArray = fragment.orderJson.optJSONArray("image");
                        // Only the first image supplies the cover; a missing or empty image array
                        // leaves the cover unset.
                        if (fragment.bannerArray != null && fragment.bannerArray.length() > 0) {
                            JSONObject imageJson = fragment.bannerArray.optJSONObject(0);
                            category.setCover(imageJson.optString("cover"));

                        }
                        category.setName(fragment.orderJson.optString("name"));
                        category.setTitle(fragment.orderJson.optString("title"));
                        category.setFooter(fragment.orderJson.optString("footer"));
                        category.setLayoutType(fragment.orderJson.optString("layout_type"));
                        category.setDestinationType(fragment.orderJson.optString("destination_type"));
                        category.setFooterUrl(fragment.orderJson.optString("footer_url"));


                        String title0 = fragment.orderJson.optString("title");

                        category.setTitle(title0);
                        BaseFragment.logDebug("title___", title0);

                        final ArrayList<ServiceItem> titleArrayLists = new ArrayList<>();
                        // optString returns JSON null as the text "null", which is skipped. A
                        // missing key gives an empty string, which fails to parse and also leaves
                        // the rack with no title style.
                        if (!title0.equals("null")) {
                            try {
                                // On a parse failure this rack gets no title style.
                                fragment.settingsJson = new JSONObject(title0);
                            ServiceItem service = new ServiceItem();
                            String parentServiceImage = fragment.settingsJson.optString("backgroundColor");
                            String parentServiceCode = fragment.settingsJson.optString("leftmargin");
                            String parentServiceCategory = fragment.settingsJson.optString("rightmargin");
                            String parentServiceDuration = fragment.settingsJson.optString("topmargin");
                            String parentServicePrice = fragment.settingsJson.optString("bottommargin");
                            String parentServiceCurrency = fragment.settingsJson.optString("padding");

                            BaseFragment.logDebug("bg_____C", parentServiceImage);
                            String parentServiceDescription = fragment.settingsJson.optString("text_align");
                            String parentServiceRating = fragment.settingsJson.optString("scolor");
                            String parentServiceReviews = fragment.settingsJson.optString("sheight");
                            BaseFragment.logDebug("sheight____", parentServiceReviews);
                            String parentServiceProvider = fragment.settingsJson.optString("sleftmargin");
                            String parentServiceLocation = fragment.settingsJson.optString("srightmargin");
                            String parentServiceSchedule = fragment.settingsJson.optString("stopmargin");
                            String parentServiceNote = fragment.settingsJson.optString("sbottommargin");
                            fragment.offerArray = fragment.settingsJson.optJSONArray("title");

                            // The ServiceItem setters do not match the keys they receive.
                            // ServiceCode holds the '#'-prefixed backgroundColor, ServiceImage the
                            // leftmargin and ServiceRating the '#'-prefixed scolor, and the
                            // remaining fields follow the key order read above. Code that reads
                            // ServiceItem must use this mapping.
                            service.setServiceCode("#" + parentServiceImage);
                            service.setServiceImage(parentServiceCode);
                            service.setServiceCategory(parentServiceCategory);
                            service.setServiceDuration(parentServiceDuration);
                            service.setServicePrice(parentServicePrice);
                            service.setServiceCurrency(parentServiceCurrency);
                            service.setServiceDescription(parentServiceDescription);
                            service.setServiceRating("#" + parentServiceRating);
                            service.setServiceReviews(parentServiceReviews);
                            service.setServiceProvider(parentServiceProvider);
                            service.setServiceLocation(parentServiceLocation);
                            service.setServiceSchedule(parentServiceSchedule);
                            service.setServiceNote(parentServiceNote);

                            // Every entry of the title array becomes a ServiceSlot with a
                            // '#'-prefixed colour and the raw name, size and style.
                            final ArrayList<ServiceSlot> titleSubArrays = new ArrayList<>();
                            for (int i = 0; i < fragment.offerArray.length(); i++) {
                                fragment.walletJson = fragment.offerArray.optJSONObject(i);

                                ServiceSlot serviceFooter = new ServiceSlot();

                                String slotsSubCode = "#" + fragment.walletJson.optString("Color");
                                String slotsSubName = fragment.walletJson.optString("name");
                                String slotsSubCategory = fragment.walletJson.optString("size");
                                String slotsSubPrice = fragment.walletJson.optString("style");
                                BaseFragment.logDebug("style__", slotsSubPrice);

                                serviceFooter.setColor(slotsSubCode);
                                serviceFooter.setName(slotsSubName);
                                serviceFooter.setSize(slotsSubCategory);
                                serviceFooter.setStyle(slotsSubPrice);

                                titleSubArrays.add(serviceFooter);
                            }
                            service.setServiceSlots(titleSubArrays);
                            BaseFragment.logDebug("titleSubArraysList__L", String.valueOf(titleSubArrays.size()));
                            titleArrayLists.add(service);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The list holds zero or one ServiceItem: one when the title parsed, none
                        // otherwise.
                        category.setTitleArrays(titleArrayLists);
                        BaseFragment.logDebug("titleArrayLists", String.valueOf(titleArrayLists.size()));
                        String footerResponce = fragment.orderJson.optString("footer");
                        String footer = footerResponce;

                        final ArrayList<ProductItem> footerArrayList = new ArrayList<>();
                        category.setFooter(footer);
                        BaseFragment.logDebug("footerResponce__", footerResponce);
                        // Footer style follows the same rules as the title: "null" is skipped, and
                        // text that is not a JSON object leaves the footer list empty.
                        if (!footerResponce.equals("null")) {
                            try {
                                // On a parse failure this rack gets no footer style.
                                fragment.couponJson = new JSONObject(footer);
                            // ProductItem fields carry footer style under unrelated names.
                            // Discount, Rating, RatingCount and Description take the left, right,
                            // top and bottom margins; Category takes the '#'-prefixed
                            // backgroundColor, Price the padding, ActualPrice text_align and
                            // ImageUrl the '#'-prefixed scolor; ThumbnailUrl, Sku, Stock,
                            // Availability and DeliveryDate take sheight and the four stroke
                            // margins.
                            ProductItem footerItem = new ProductItem();
                            String footerDiscount = fragment.couponJson.optString("leftmargin");
                            String footerRating = fragment.couponJson.optString("rightmargin");
                            String footerRatingCount = fragment.couponJson.optString("topmargin");
                            String footerDescription = fragment.couponJson.optString("bottommargin");

                            String footerCategory = "#" + fragment.couponJson.optString("backgroundColor");
                            String footerPrice = fragment.couponJson.optString("padding");
                            String footerActualPrice = fragment.couponJson.optString("text_align");

                            String footerImageUrl = "#" + fragment.couponJson.optString("scolor");
                            String footerThumbnailUrl = fragment.couponJson.optString("sheight");
                            String footerSku = fragment.couponJson.optString("sleftmargin");
                            String footerStock = fragment.couponJson.optString("srightmargin");
                            String footerAvailability = fragment.couponJson.optString("stopmargin");
                            String footerDeliveryDate = fragment.couponJson.optString("sbottommargin");

                            footerItem.setDiscount(footerDiscount);
                            footerItem.setRating(footerRating);
                            footerItem.setRatingCount(footerRatingCount);
                            footerItem.setDescription(footerDescription);
                            footerItem.setCategory(footerCategory);
                            footerItem.setPrice(footerPrice);

                            footerItem.setActualPrice(footerActualPrice);
                            footerItem.setImageUrl(footerImageUrl);
                            footerItem.setThumbnailUrl(footerThumbnailUrl);
                            footerItem.setSku(footerSku);
                            footerItem.setStock(footerStock);
                            footerItem.setAvailability(footerAvailability);
                            footerItem.setDeliveryDate(footerDeliveryDate);

                            fragment.categoryArray = fragment.couponJson.optJSONArray("title");
                            final ArrayList<ProductOption> categoryArrayList = new ArrayList<>();
                            // Each footer title entry becomes a ProductOption: value is the
                            // '#'-prefixed colour, name is the name and label is the size. The
                            // entry's style is not read.
                            for (int i = 0; i < fragment.categoryArray.length(); i++) {
                                fragment.cartJson = fragment.categoryArray.optJSONObject(i);
                                ProductOption categoryOption = new ProductOption();

                                String halfs = "#" + fragment.cartJson.optString("Color");
                                String quaterName = fragment.cartJson.optString("name");
                                String quaterSize = fragment.cartJson.optString("size");

                                categoryOption.setOptionValue(halfs);
                                categoryOption.setOptionName(quaterName);
                                categoryOption.setOptionLabel(quaterSize);
                                categoryArrayList.add(categoryOption);
                            }
                            footerItem.setOptions(categoryArrayList);
                            footerArrayList.add(footerItem);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        category.setFooterArrays(footerArrayList);
                        BaseFragment.logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));
                        // Rack metas: only the first element is read, and its value is a JSON
                        // array encoded as a string.
                        fragment.providerArray = fragment.orderJson.optJSONArray("metas");
                        final ArrayList<CustomerInfo> metaArraysList = new ArrayList<>();
                        if (fragment.providerArray.length() != 0) {
                            fragment.rewardJson = fragment.providerArray.optJSONObject(0);
                            String key0 = fragment.rewardJson.optString("key");
                            String value = fragment.rewardJson.optString("value");
                            BaseFragment.logDebug("valuevalue", value);
                            // Values of 12 characters or fewer are treated as empty and add no
                            // meta. "[]" (2 characters) is skipped, while [{"columncount":"2"}]
                            // (21 characters) is parsed.
                            if (value.length() > 12) {
                                try {
                                    fragment.addressArray = new JSONArray(value);
                                // Unlike the rack-detail metas below, every object of this array
                                // becomes a CustomerInfo, with all values stored raw and no '#'
                                // added to the colour.
                                for (int ea = 0; ea < fragment.addressArray.length(); ea++) {
                                    fragment.supportJson = fragment.addressArray.optJSONObject(ea);
                                    CustomerInfo customerInfo = new CustomerInfo();
                                    String columnCount = fragment.supportJson.optString("columncount");
                                    String cellRadius = fragment.supportJson.optString("cellradius");
                                    String layoutOrientantion = fragment.supportJson.optString("layoutorientation");
                                    String backgroundColor = fragment.supportJson.optString("backgroundcolor");

                                    String left = fragment.supportJson.optString("leftmargin");
                                    String right = fragment.supportJson.optString("rightmargin");
                                    String top = fragment.supportJson.optString("topmargin");
                                    String down = fragment.supportJson.optString("bottommargin");
                                    customerInfo.setBackgroundColor(backgroundColor);
                                    customerInfo.setCellRadius(cellRadius);
                                    customerInfo.setLayoutOrientation(layoutOrientantion);
                                    customerInfo.setColumnCount(columnCount);
                                    customerInfo.setLeftMargin(left);
                                    customerInfo.setRightMargin(right);
                                    customerInfo.setTopMargin(top);
                                    customerInfo.setBottomMargin(down);
                                    try {
                                        String scrollerModels = fragment.supportJson.optString("scroller");
                                        String timerModels = fragment.supportJson.optString("timer");
                                        customerInfo.setScroller(scrollerModels);
                                        customerInfo.setTimer(timerModels);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        customerInfo.setScroller("");
                                        customerInfo.setTimer("");
                                    }
                                    metaArraysList.add(customerInfo);
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        BaseFragment.logDebug("dlmetasArraysList", String.valueOf(metaArraysList.size()));
                        category.setMetaArrays(metaArraysList);
                        // A rack without a rackdetails array never has setRacks called, so its
                        // racks keep whatever the Category holds by default.
                        fragment.orderArray = fragment.orderJson.optJSONArray("rackdetails");
                        if (fragment.orderArray != null) {
                            final ArrayList<DestinationInfo> destinationArrays = new ArrayList<>();
                            for (int eh = 0; eh < fragment.orderArray.length(); eh++) {
                                fragment.notifyJson = fragment.orderArray.optJSONObject(eh);
                                DestinationInfo details = new DestinationInfo();
                                String name = fragment.notifyJson.optString("name");
                                String title2 = fragment.notifyJson.optString("title");
                                final ArrayList<RackTitle> rackDetailsTitles = new ArrayList<>();
                                BaseFragment.logDebug("title2___", title2);
                                // A detail title is parsed only when it is not the text "null" and
                                // is longer than 30 characters. Shorter text such as {} leaves the
                                // detail with an empty title list.
                                if (!title2.equals("null")) {
                                    if (title2.length() > 30) {

                                        try {
                                            fragment.detailJson = new JSONObject(title2);
                                        RackTitle titleObj = new RackTitle();
                                        // The background colour gets a '#' prefix, but unlike the
                                        // rack title and footer styles, scolor is stored here as
                                        // received, without one.
                                        titleObj.setBackgroundColor("#" + fragment.detailJson.optString("backgroundColor"));
                                        BaseFragment.logDebug("titleObj2leftmargin_", fragment.detailJson.optString("leftmargin"));
                                        titleObj.setCellRadius(fragment.detailJson.optString("cellradius"));
                                        titleObj.setLeftMargin(fragment.detailJson.optString("leftmargin"));
                                        titleObj.setRightMargin(fragment.detailJson.optString("rightmargin"));
                                        titleObj.setTopMargin(fragment.detailJson.optString("topmargin"));
                                        titleObj.setBottomMargin(fragment.detailJson.optString("bottommargin"));
                                        titleObj.setPadding(fragment.detailJson.optString("padding"));
                                        titleObj.setTextAlign(fragment.detailJson.optString("text_align"));
                                        titleObj.setStrokeColor(fragment.detailJson.optString("scolor"));
                                        titleObj.setStrokeHeight(fragment.detailJson.optString("sheight"));
                                        titleObj.setStrokeLeftMargin(fragment.detailJson.optString("sleftmargin"));
                                        titleObj.setStrokeRightMargin(fragment.detailJson.optString("srightmargin"));
                                        titleObj.setStrokeTopMargin(fragment.detailJson.optString("stopmargin"));
                                        titleObj.setStrokeBottomMargin(fragment.detailJson.optString("sbottommargin"));

                                        fragment.historyArray = fragment.detailJson.optJSONArray("title");
                                        final ArrayList<ProductAttribute> titles = new ArrayList<>();
                                        // Each title entry becomes a ProductAttribute: label is
                                        // the '#'-prefixed colour, code is the name, description
                                        // is the size and value is the style.
                                        for (int ej = 0; ej < fragment.historyArray.length(); ej++) {
                                            fragment.serviceJson = fragment.historyArray.optJSONObject(ej);
                                            ProductAttribute item = new ProductAttribute();
                                            String tra = "#" + fragment.serviceJson.optString("Color");
                                            String rawName = fragment.serviceJson.optString("name");
                                            String rawSize = fragment.serviceJson.optString("size");
                                            String rawStyle = fragment.serviceJson.optString("style");

                                            item.setLabel(tra);
                                            item.setCode(rawName);
                                            item.setDescription(rawSize);
                                            item.setValue(rawStyle);
                                            titles.add(item);
                                        }
                                        titleObj.setTitles(titles);
                                        BaseFragment.logDebug("rackDetail_sTitles__", String.valueOf(titles.size()));
                                        rackDetailsTitles.add(titleObj);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                details.setName(name);

                                details.setTitles(rackDetailsTitles);
                                String destinationType = fragment.notifyJson.optString("destination_url");
                                details.setDestinationUrl(destinationType);
                                BaseFragment.logDebug("destinationtypesse_", fragment.notifyJson.optString("destination_url"));
                                details.setImageView(fragment.notifyJson.optString("image_view"));
                                details.setDescription(fragment.notifyJson.optString("description"));
                                details.setDestinationType(fragment.notifyJson.optString("destination_type"));
                                details.setRatio(fragment.notifyJson.optString("ratio"));

                                fragment.serviceArray = fragment.notifyJson.optJSONArray("metas");
                                final ArrayList<MetaLayout> metasList = new ArrayList<>();
                                // setMetas is called only when the detail's metas array has at
                                // least one element, and it then gets a list of zero or one
                                // MetaLayout.
                                if (fragment.serviceArray.length() != 0 || !metasList.isEmpty()) {
                                    JSONObject metaJson = fragment.serviceArray.optJSONObject(0);
                                    String value = metaJson.optString("value");
                                    // Same 12-character threshold as the rack metas, and only the
                                    // first element of the parsed array is used. A parse failure
                                    // adds no meta for this detail.
                                    if (value.length() > 12) {
                                        try {
                                            JSONArray valueArray = new JSONArray(value);
                                            // getJSONObject throws when the parsed array is empty
                                            // or its first element is not an object, and the catch
                                            // then leaves metasList empty.
                                            fragment.historyJson = valueArray.getJSONObject(0);
                                        MetaLayout meta = new MetaLayout();
                                        // Only the background colour gets a '#'; every other
                                        // layout value is stored as a raw string.
                                        meta.setBackgroundColor("#" + fragment.historyJson.optString("backgroundcolor"));
                                        meta.setCellRadius(fragment.historyJson.optString("cellradius"));
                                        String layoutRaw = fragment.historyJson.optString("layoutorientation");
                                        String columnCountRaw = fragment.historyJson.optString("columncount");
                                        String paddingRaw = fragment.historyJson.optString("padding");
                                        String layouts = "NoOrientation";
                                        if (layoutRaw != null) {
                                            layouts = layoutRaw;
                                        }
                                        meta.setLayoutOrientation(layouts);
                                        String countRaw = "0";
                                        if (columnCountRaw != null) {
                                            countRaw = columnCountRaw;
                                        }
                                        meta.setColumnCount(countRaw);

                                        String countPadding = "0";
                                        if (paddingRaw != null) {
                                            countPadding = fragment.historyJson.optString("padding");
                                        }
                                        meta.setPadding(countPadding);
                                        meta.setImageRadius(fragment.historyJson.optString("imageradius"));
                                        meta.setLeftMargin(fragment.historyJson.optString("leftmargin"));
                                        meta.setRightMargin(fragment.historyJson.optString("rightmargin"));
                                        meta.setTopMargin(fragment.historyJson.optString("topmargin"));
                                        meta.setBottomMargin(fragment.historyJson.optString("bottommargin"));
                                        metasList.add(meta);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    details.setMetas(metasList);
                                }
                                fragment.detailArray = fragment.notifyJson.optJSONArray("attachments");

                                // Only the first attachment is used. It is added to the fragment's
                                // shared offer list, which collects entries from details on all
                                // pages, and its cover is also set on the detail.
                                if (fragment.detailArray.length() > 0) {
                                    fragment.shopJson = fragment.detailArray.optJSONObject(0);
                                    AttachmentItem offerItem = new AttachmentItem();
                                    String cover1 = fragment.shopJson.optString("cover");
                                    String type2 = fragment.shopJson.optString("type");

                                    offerItem.setCover(cover1);
                                    offerItem.setType(type2);
                                    ShopFragment.getOfferList(fragment).add(offerItem);
                                    details.setCover(fragment.shopJson.optString("cover"));
                                    ShopFragment.getOfferList(fragment);
                                }
                                destinationArrays.add(details);
                            }
                            category.setRacks(destinationArrays);
                        }
                        // The category is added even when some of its style blocks failed to
                        // parse.
                        ShopFragment.getCategoryList(fragment).add(category);
                    }

                    // The banner takes this page's category and provider lists. The provider list
                    // holds at most one entry, the page's selectedProvider.
                    banner.setCategories(ShopFragment.getCategoryList(fragment));
                    banner.setProviders(ShopFragment.getProviderList(fragment));
                    banner.setCategories(ShopFragment.getCategoryList(fragment));
                    // Pages accumulate in the banner list, which was reset once at the top of the
                    // method.
                    ShopFragment.getBannerList(fragment).add(banner);
                    BaseFragment.logDebug("dataResourcesListSize", String.valueOf(ShopFragment.getBannerList(fragment).size()));
                    BaseFragment.logDebug("racksListSize", String.valueOf(ShopFragment.getCategoryList(fragment).size()));
                    long estimatedTime = System.currentTimeMillis() - startTime;
                    System.out.println("Total elapsed http request/response time in milliseconds: " + estimatedTime);
                }
                // The main recycler shows only the first page's items. When no page was parsed it
                // is not set up.
                if (ShopFragment.getBannerList(fragment).size() != 0) {
                    ShopFragment.setupMainRecycler(fragment, ShopFragment.getBannerList(fragment).get(0).getItems());
                }

                Log.e("racksListSize",""+ShopFragment.getCategoryList(fragment).size());
                Log.e("racksListSize",""+ShopFragment.getBannerList(fragment).size());

                // The header recycler receives all banners, one per page, and is called even when
                // the list is empty.
                ShopFragment.setupHeaderRecycler(fragment, ShopFragment.getBannerList(fragment));
            } else {
                // A status other than "200" shows the server message in a long toast. No banners
                // are built, and the screen keeps the state reset at the top.
                BaseFragment.logDebug("fhdjfd", "" + message);
                Toast toast = Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
