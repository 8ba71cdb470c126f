/*
 * Turns the brand page's JSON reply into header styling and a list of RackItem models, then hands
 * that list to the activity's recycler. The body must hold data.resources with a responseInfo
 * status, and only the string status "200" leads to parsing; any other status shows the server's
 * message. The header is styled from data.title, the page colours come from the first data.metas
 * entry, and each element of data.racks becomes a RackItem with its title, footer, meta styles and
 * rack details. Intermediate JSON objects are written to public fields of the activity, and its
 * lists are cleared first so each response rebuilds them. Nested styles arrive as JSON inside
 * strings and are parsed again, each in its own try, so a JSONException there drops only that
 * style.
 */
package app.brand.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.brands.activity.BrandActivity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.model.AttachmentItem;
import model.HeaderData;
import model.RackDetail;
import model.RackItem;
import style.BlockStyle;
import style.RackTitleItem;
import style.FooterStyle;
import style.ImageMetaStyle;
import style.MetaItem;
import style.RackTitleStyle;
import style.TitleItem;
import style.TitleStyle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandResourcesListener implements Response.Listener<String> {
    /**
     * The activity whose views, lists and JSON fields onResponse reads and overwrites.
     */
    public final BrandActivity activity;

    public BrandResourcesListener(BrandActivity activity) {
        this.activity = activity;
    }

    /**
     * Volley delivers this on the main thread by default, which is why views are changed directly
     * below.
     */
    @Override
    public final void onResponse(String response) {
        // brandId holds the whole response body, not an id.
        String brandId = response;
        BaseActivity.logDebug("responceResources", brandId);
        System.gc();
        activity.requestFreeStorage();
        // All three lists are emptied before parsing, so a refresh replaces earlier results
        // instead of appending to them. The places list collects attachments from every rack
        // detail of this response.
        BrandActivity.getBrandList(activity).clear();
        BrandActivity.getFilterList(activity).clear();
        BrandActivity.getPlacesList(activity).clear();
        // The refresh spinner, progress and location views are turned off before any parsing. They
        // stay hidden even when the body turns out to be an error or invalid JSON.
        BrandActivity.resetRequestCount(activity);
        BrandActivity.getRefreshLayout(activity).setRefreshing(false);
        BrandActivity.getProgressLayout(activity).setVisibility(View.GONE);
        BrandActivity.getLocationLayout(activity).setVisibility(View.GONE);
        try {
            // A body that is not a JSON object throws here and jumps to the outer catch. The
            // cleared lists stay empty and no message is shown.
            activity.responseJson = new JSONObject(brandId);
            // Any errors array counts as a failure, even an empty one. optJSONArray gives null
            // only when the key is absent or not an array.
            if (activity.responseJson.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                // getJSONObject throws if data, resources or responseInfo is missing, which
                // abandons the whole response through the outer catch.
                JSONObject dataJson = activity.responseJson.getJSONObject("data");
                activity.resourcesJson = dataJson.getJSONObject("resources");
                activity.responseInfoJson = activity.resourcesJson.getJSONObject("responseInfo");
                // The status is compared as a string. A missing status reads as "" and goes to the
                // else branch, which toasts the message.
                String RESPONCE = activity.responseInfoJson.optString("status");
                String resMessage = activity.responseInfoJson.optString("message");
                activity.dataJson = activity.resourcesJson.optJSONObject("data");
                if (RESPONCE.equals("200")) {
                    // Timing starts after the envelope is parsed, so the elapsed value printed
                    // later covers only the model building in this method.
                    long requestStartTime = System.currentTimeMillis();
                    // Keeps the raw title string. It joins the brand list only after every rack is
                    // built.
                    HeaderData headerList = new HeaderData();
                    headerList.setTitle(activity.dataJson.optString("title"));
                    ArrayList<TitleStyle> titleSubArrays = new ArrayList<TitleStyle>();
                    // The title value is JSON held in a string and is parsed a second time.
                    // optString also turns a nested object into its JSON text, so either form
                    // parses.
                    String titlePojoString = activity.dataJson.optString("title");
                    try {
                        JSONObject titlePojoObj = new JSONObject(titlePojoString);
                        TitleStyle titleItems = new TitleStyle();
                        titleItems.setBackgroundColor(titlePojoObj.optString("backgroundColor"));
                        titleItems.setLeftMargin(titlePojoObj.optString("leftmargin"));
                        titleItems.setRightMargin(titlePojoObj.optString("rightmargin"));
                        titleItems.setTopMargin(titlePojoObj.optString("topmargin"));
                        titleItems.setBottomMargin(titlePojoObj.optString("bottommargin"));
                        titleItems.setPadding(titlePojoObj.optString("padding"));
                        titleItems.setTextAlign(titlePojoObj.optString("text_align"));

                        // Only the first element of the title array styles the header, and it
                        // stays on the activity in settingsJson after this method returns.
                        JSONArray titleArray = titlePojoObj.optJSONArray("title");
                        activity.settingsJson = titleArray.optJSONObject(0);

                        // Values are added in the fixed order name, Color, size, style.
                        titleItems.addValue(activity.settingsJson.optString("name"));
                        titleItems.addValue(activity.settingsJson.optString("Color"));
                        titleItems.addValue(activity.settingsJson.optString("size"));
                        titleItems.addValue(activity.settingsJson.optString("style"));
                        BrandActivity.getItemsList(activity).add(titleItems);

                        // Colours arrive without the hash that Color.parseColor needs, so "#" is
                        // prepended; for example "ff0000" becomes "#ff0000".
                        String bg = "#" + titlePojoObj.optString("backgroundColor");
                        String leftMargins = titlePojoObj.optString("leftmargin");
                        String rightMargins = titlePojoObj.optString("rightmargin");
                        String topMargins = titlePojoObj.optString("topmargin");
                        String bottomMargins = titlePojoObj.optString("bottommargin");
                        String Padding = titlePojoObj.optString("padding");
                        String textAlign = titlePojoObj.optString("text_align");

                        String title_name = activity.settingsJson.optString("name");
                        String title_color = "#" + activity.settingsJson.optString("Color");
                        String title_size = activity.settingsJson.optString("size");
                        String title_style = activity.settingsJson.optString("style");

                        // Margins and padding must be numeric strings in dp. Float.valueOf throws
                        // NumberFormatException on an empty or non-numeric value, which the
                        // catch below handles. The int cast truncates the
                        // pixel result toward zero.
                        final int leftMarg = (int) BrandActivity.dpToPx(Float.valueOf(leftMargins), activity);
                        final int topMarg = (int) BrandActivity.dpToPx(Float.valueOf(topMargins), activity);
                        final int rightMarg = (int) BrandActivity.dpToPx(Float.valueOf(rightMargins), activity);
                        final int bottomMarg = (int) BrandActivity.dpToPx(Float.valueOf(bottomMargins), activity);
                        final float intPadding = BrandActivity.dpToPx(Float.valueOf(Padding), activity);

                        activity.headerText.setText(title_name);
                        activity.headerText.setTextColor(Color.parseColor(title_color));
                        BrandActivity.getBackArrow(activity).setColorFilter(Color.parseColor(title_color));
                        BrandActivity.getRewardLayout(activity).setBackgroundColor(Color.parseColor(bg));
                        // setTextSize reads the number as scaled pixels. A non-numeric size throws
                        // NumberFormatException after the text and colours above were applied, so
                        // those remain while alignment, margins, font and the background steps are
                        // skipped. A bad margin, parsed earlier, skips all of these steps.
                        activity.headerText.setTextSize(Float.parseFloat(title_size));

                        // Alignment must be exactly left, right or center; any other value leaves
                        // the current gravity unchanged. Vertical centring is part of every case.
                        if (textAlign.equals("left")) {
                            activity.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        } else if (textAlign.equals("right")) {
                            activity.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        } else if (textAlign.equals("center"))
                            activity.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

                        Log.d("_header_tv", leftMarg + "--" + topMarg + "--" + rightMarg + "---" + bottomMarg);
                        BrandActivity.setViewMargins(activity, activity.headerText, leftMarg, topMarg, rightMarg, bottomMarg);

                        // Only the exact, case-sensitive value "Bold" gives a bold face. Anything
                        // else, including "bold", is normal.
                        Typeface mFont = ResourcesCompat.getFont(activity, R.font.nunito_regular);
                        activity.headerText.setTypeface(Typeface.create(
                                mFont, title_style.equals("Bold") ? Typeface.BOLD : Typeface.NORMAL));

                        // The header container and the reward layout both end with the title
                        // background colour.
                        BrandActivity.getHeaderTvLayout(activity).setBackgroundColor(Color.parseColor(bg));

                        BrandActivity.getRewardLayout(activity).setBackgroundColor(Color.parseColor(bg));
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Only the first meta entry is read. Its value must be a JSON array in a
                    // string, and the array's first element holds the page colours.
                    if (activity.dataJson.optJSONArray("metas").length() != 0) {
                        JSONArray metasArray = activity.dataJson.optJSONArray("metas");
                        activity.metaJson = metasArray.optJSONObject(0);
                        if (!activity.metaJson.equals("") || activity.metaJson != null) {
                            String metaData = activity.metaJson.optString("value");
                            try {
                                // If this parse fails, the page colours are left as they are.
                                activity.metaArray = new JSONArray(metaData);
                        activity.metaStyleJson = activity.metaArray.optJSONObject(0);
                        // backgroundcolor colours the scroll view and HbackgroundColor the status
                        // bar. Both get a "#" prefix before Color.parseColor.
                        String bgMeta = "#" + activity.metaStyleJson.optString("backgroundcolor");
                        String bgHeader = "#" + activity.metaStyleJson.optString("HbackgroundColor");
                        String scrollerMeta = activity.metaStyleJson.optString("FbackgroundColor");
                        BaseActivity.logDebug("bgDataMetas__", bgHeader);
                        // The header colour is saved in preferences with its "#" prefix before it
                        // is applied to the window.
                        BrandActivity.getPreferences(activity).setHeaderColor(bgHeader);
                        Window window = activity.getWindow();
                        window.setStatusBarColor(Color.parseColor(bgHeader));
                        BrandActivity.getScrollView(activity).setBackgroundColor(Color.parseColor(bgMeta));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Each element of this array becomes one RackItem, appended to the filter list
                    // in the server's order.
                    activity.brandsArray = activity.dataJson.optJSONArray("racks");

                    // The loop reuses activity fields such as rackJson, rackTitleJson and
                    // footerJson, so after the loop they hold the last rack's objects.
                    for (int racks = 0; racks < activity.brandsArray.length(); racks++) {
                        activity.rackJson = activity.brandsArray.optJSONObject(racks);
                        RackItem racksModel = new RackItem();
                        // Only the first image entry supplies the cover. Without images the cover
                        // is left unset.
                        activity.categoriesArray = activity.rackJson.optJSONArray("image");
                        if (activity.categoriesArray != null && activity.categoriesArray.length() > 0) {
                            JSONObject imageJson = activity.categoriesArray.optJSONObject(0);
                            racksModel.setCover(imageJson.optString("cover"));
                        }
                        // The raw title and footer strings are kept on the model alongside the
                        // parsed styles built below.
                        racksModel.setName(activity.rackJson.optString("name"));
                        racksModel.setTitle(activity.rackJson.optString("title"));
                        racksModel.setFooter(activity.rackJson.optString("footer"));
                        racksModel.setLayoutType(activity.rackJson.optString("layout_type"));
                        racksModel.setDestinationType(activity.rackJson.optString("destination_type"));
                        racksModel.setFooterUrl(activity.rackJson.optString("footer_url"));

                        String titleRacks = activity.rackJson.optString("title");
                        racksModel.setTitle(titleRacks);
                        BaseActivity.logDebug("title___", titleRacks);
                        ArrayList<BlockStyle> titleArrayLists = new ArrayList<BlockStyle>();
                        // optString returns "null" for an explicit JSON null, which is skipped
                        // here. A missing key gives "", which fails to parse and is caught below.
                        if (!titleRacks.equals("null")) {
                            try {
                                // If parsing fails, no title style is built for this rack.
                                activity.rackTitleJson = new JSONObject(titleRacks);

                            BlockStyle titlePojo = new BlockStyle();
                            // Colours get the "#" prefix here, while margins, padding and stroke
                            // sizes stay as raw strings. Keys starting with s fill the stroke
                            // fields.
                            titlePojo.setBackgroundColor("#" + activity.rackTitleJson.optString("backgroundColor"));
                            BaseActivity.logDebug("bg_____C", activity.rackTitleJson.optString("backgroundColor"));
                            titlePojo.setTextAlign(activity.rackTitleJson.optString("text_align"));
                            titlePojo.setLeftMargin(activity.rackTitleJson.optString("leftmargin"));
                            titlePojo.setRightMargin(activity.rackTitleJson.optString("rightmargin"));
                            titlePojo.setTopMargin(activity.rackTitleJson.optString("topmargin"));
                            titlePojo.setBottomMargin(activity.rackTitleJson.optString("bottommargin"));
                            titlePojo.setPadding(activity.rackTitleJson.optString("padding"));
                            titlePojo.setStrokeColor("#" + activity.rackTitleJson.optString("scolor"));
                            titlePojo.setStrokeHeight(activity.rackTitleJson.optString("sheight"));
                            BaseActivity.logDebug("sheight____", activity.rackTitleJson.optString("sheight"));
                            titlePojo.setStrokeLeftMargin(activity.rackTitleJson.optString("sleftmargin"));
                            titlePojo.setStrokeRightMargin(activity.rackTitleJson.optString("srightmargin"));
                            titlePojo.setStrokeTopMargin(activity.rackTitleJson.optString("stopmargin"));
                            titlePojo.setStrokeBottomMargin(activity.rackTitleJson.optString("sbottommargin"));
                            activity.bannersArray = activity.rackTitleJson.optJSONArray("title");
                            ArrayList<TitleItem> titleSubArraysList = new ArrayList<>();
                            // Each entry becomes a TitleItem, so one rack title can be made of
                            // several styled text parts in array order.
                            for (int rackDetails = 0; rackDetails < activity.bannersArray.length(); rackDetails++) {
                                activity.titleItemJson = activity.bannersArray.optJSONObject(rackDetails);
                                TitleItem detailsPojo = new TitleItem();
                                detailsPojo.setColor("#" + activity.titleItemJson.optString("Color"));
                                detailsPojo.setName(activity.titleItemJson.optString("name"));
                                detailsPojo.setSize(activity.titleItemJson.optString("size"));
                                detailsPojo.setStyle(activity.titleItemJson.optString("style"));
                                BaseActivity.logDebug("style__", activity.titleItemJson.optString("style"));
                                titleSubArraysList.add(detailsPojo);
                            }
                            titlePojo.setTitles(titleSubArraysList);
                            BaseActivity.logDebug("titleSubArraysList__L", String.valueOf(titleSubArraysList.size()));

                            // The list ends with at most one BlockStyle: none when the title is
                            // null or unparseable, one otherwise.
                            titleArrayLists.add(titlePojo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        racksModel.setTitleArrays(titleArrayLists);
                        BaseActivity.logDebug("titleArrayLists", String.valueOf(titleArrayLists.size()));
                        String footerRackModels = activity.rackJson.optString("footer");
                        ArrayList<FooterStyle> footerArrayLists = new ArrayList<FooterStyle>();
                        racksModel.setFooter(footerRackModels);
                        BaseActivity.logDebug("footerResponce__", footerRackModels);
                        // The footer follows the title's rule: JSON null is skipped and a parse
                        // failure leaves the footer list empty.
                        if (!footerRackModels.equals("null")) {
                            try {
                                activity.footerJson = new JSONObject(footerRackModels);

                            FooterStyle footerPojo = new FooterStyle();
                            footerPojo.setLeftMargin(activity.footerJson.optString("leftmargin"));
                            footerPojo.setRightMargin(activity.footerJson.optString("rightmargin"));
                            footerPojo.setTopMargin(activity.footerJson.optString("topmargin"));
                            footerPojo.setBottomMargin(activity.footerJson.optString("bottommargin"));
                            footerPojo.setBackgroundColor("#" + activity.footerJson.optString("backgroundColor"));
                            footerPojo.setPadding(activity.footerJson.optString("padding"));
                            footerPojo.setTextAlign(activity.footerJson.optString("text_align"));
                            footerPojo.setStrokeColor("#" + activity.footerJson.optString("scolor"));
                            footerPojo.setStrokeHeight(activity.footerJson.optString("sheight"));
                            footerPojo.setStrokeLeftMargin(activity.footerJson.optString("sleftmargin"));
                            footerPojo.setStrokeRightMargin(activity.footerJson.optString("srightmargin"));
                            footerPojo.setStrokeTopMargin(activity.footerJson.optString("stopmargin"));
                            footerPojo.setStrokeBottomMargin(activity.footerJson.optString("sbottommargin"));

                            activity.offersArray = activity.footerJson.optJSONArray("title");
                            ArrayList<RackTitleItem> footerModels = new ArrayList<RackTitleItem>();


                            // Footer parts take only colour, name and size; no style is read,
                            // unlike title parts.
                            for (int benefits = 0; benefits < activity.offersArray.length(); benefits++) {
                                activity.profileJson = activity.offersArray.optJSONObject(benefits);
                                RackTitleItem footerTitlePojo = new RackTitleItem();
                                footerTitlePojo.setColor("#" + activity.profileJson.optString("Color"));
                                footerTitlePojo.setName(activity.profileJson.optString("name"));
                                footerTitlePojo.setSize(activity.profileJson.optString("size"));

                                footerModels.add(footerTitlePojo);
                            }
                            footerPojo.setItems(footerModels);
                            footerArrayLists.add(footerPojo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        racksModel.setFooterArrays(footerArrayLists);
                        BaseActivity.logDebug("footerArrayListv__", String.valueOf(footerArrayLists.size()));
                        // Only the first rack meta is read. Its value is parsed only when it is
                        // longer than 12 characters.
                        activity.productsArray = activity.rackJson.optJSONArray("metas");
                        ArrayList<MetaItem> metaArrayLists = new ArrayList<MetaItem>();
                        if (activity.productsArray.length() != 0) {
                            activity.metaItemJson = activity.productsArray.optJSONObject(0);
                            String key = activity.metaItemJson.optString("key");
                            String value = activity.metaItemJson.optString("value");
                            BaseActivity.logDebug("valuevalue", value);

                            // For example "[]" has length 2 and yields no meta styles, while
                            // [{"columncount":"2"}] has length 21 and is parsed.
                            if (value.length() > 12) {
                                try {
                                    activity.ordersArray = new JSONArray(value);
                                // Every element of the parsed array becomes a MetaItem, unlike the
                                // page metas, where only the first element is used.
                                for (int values = 0; values < activity.ordersArray.length(); values++) {
                                    activity.metaEntryJson = activity.ordersArray.optJSONObject(values);
                                    MetaItem metaData = new MetaItem();
                                    // Colours here are stored as sent, without the "#" prefix that
                                    // the title and footer styles add.
                                    metaData.setBackgroundColor(activity.metaEntryJson.optString("backgroundcolor"));
                                    metaData.setCellRadius(activity.metaEntryJson.optString("cellradius"));
                                    metaData.setOrientation(activity.metaEntryJson.optString("layoutorientation"));
                                    metaData.setColumnCount(activity.metaEntryJson.optString("columncount"));
                                    metaData.setLeftMargin(activity.metaEntryJson.optString("leftmargin"));
                                    metaData.setRightMargin(activity.metaEntryJson.optString("rightmargin"));
                                    metaData.setTopMargin(activity.metaEntryJson.optString("topmargin"));
                                    metaData.setBottomMargin(activity.metaEntryJson.optString("bottommargin"));
                                    // If reading scroller or timer fails, both fall back to empty
                                    // strings.
                                    try {
                                        metaData.setScroller(activity.metaEntryJson.optString("scroller"));
                                        metaData.setTimer(activity.metaEntryJson.optString("timer"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        metaData.setScroller("");
                                        metaData.setTimer("");
                                    }
                                    metaArrayLists.add(metaData);
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        BaseActivity.logDebug("dlmetasArraysList", String.valueOf(metaArrayLists.size()));
                        racksModel.setMetaStyles(metaArrayLists);
                        // Rack details are optional. When they are absent or empty, setRackDetails
                        // is not called for this rack.
                        activity.addressesArray = activity.rackJson.optJSONArray("rackdetails");
                        if (activity.addressesArray != null && activity.addressesArray.length() != 0) {
                            ArrayList<RackDetail> racksModelList = new ArrayList<RackDetail>();

                            for (int rackDetailObj = 0; rackDetailObj < activity.addressesArray.length(); rackDetailObj++) {
                                activity.rackDetailJson = activity.addressesArray.optJSONObject(rackDetailObj);

                                RackDetail detailsPojo = new RackDetail();
                                detailsPojo.setName(activity.rackDetailJson.optString("name"));
                                String titleObjStr = activity.rackDetailJson.optString("title");
                                ArrayList<RackTitleStyle> rackTitleObjList = new ArrayList<RackTitleStyle>();
                                BaseActivity.logDebug("title2___", titleObjStr);
                                // A detail title is parsed only when it is not JSON null and is
                                // longer than 30 characters. Shorter strings such as "{}" give an
                                // empty title style list.
                                if (!titleObjStr.equals("null"))
                                    if (titleObjStr.length() > 30) {
                                        try {
                                            activity.titleObjJson = new JSONObject(titleObjStr);
                                        RackTitleStyle rackTitleObjPojo = new RackTitleStyle();
                                        // Only the background colour gets a "#" prefix here; the
                                        // stroke colour is kept exactly as sent.
                                        rackTitleObjPojo.setBackgroundColor("#" + activity.titleObjJson.optString("backgroundColor"));
                                        BaseActivity.logDebug("titleObj2leftmargin_", activity.titleObjJson.optString("leftmargin"));
                                        rackTitleObjPojo.setCellRadius(activity.titleObjJson.optString("cellradius"));
                                        rackTitleObjPojo.setLeftMargin(activity.titleObjJson.optString("leftmargin"));
                                        rackTitleObjPojo.setRightMargin(activity.titleObjJson.optString("rightmargin"));
                                        rackTitleObjPojo.setTopMargin(activity.titleObjJson.optString("topmargin"));
                                        rackTitleObjPojo.setBottomMargin(activity.titleObjJson.optString("bottommargin"));
                                        rackTitleObjPojo.setPadding(activity.titleObjJson.optString("padding"));
                                        rackTitleObjPojo.setTextAlign(activity.titleObjJson.optString("text_align"));
                                        rackTitleObjPojo.setStrokeColor(activity.titleObjJson.optString("scolor"));
                                        rackTitleObjPojo.setStrokeHeight(activity.titleObjJson.optString("sheight"));
                                        rackTitleObjPojo.setStrokeLeftMargin(activity.titleObjJson.optString("sleftmargin"));
                                        rackTitleObjPojo.setStrokeRightMargin(activity.titleObjJson.optString("srightmargin"));
                                        rackTitleObjPojo.setStrokeTopMargin(activity.titleObjJson.optString("stopmargin"));
                                        rackTitleObjPojo.setStrokeBottomMargin(activity.titleObjJson.optString("sbottommargin"));

                                        activity.cartArray = activity.titleObjJson.optJSONArray("title");
                                        ArrayList<RackTitleItem> rackSubTitleObjList = new ArrayList<RackTitleItem>();


                                        // Each entry becomes a RackTitleItem with colour, name,
                                        // size and style, in array order.
                                        for (int objJsonRack = 0; objJsonRack < activity.cartArray.length(); objJsonRack++) {
                                            activity.titleEntryJson = activity.cartArray.optJSONObject(objJsonRack);

                                            RackTitleItem titleSubPojo = new RackTitleItem();
                                            titleSubPojo.setColor("#" + activity.titleEntryJson.optString("Color"));
                                            titleSubPojo.setName(activity.titleEntryJson.optString("name"));
                                            titleSubPojo.setSize(activity.titleEntryJson.optString("size"));
                                            titleSubPojo.setStyle(activity.titleEntryJson.optString("style"));

                                            rackSubTitleObjList.add(titleSubPojo);
                                        }
                                        rackTitleObjPojo.setItems(rackSubTitleObjList);
                                        BaseActivity.logDebug("rackDetail_sTitles__", String.valueOf(rackSubTitleObjList.size()));
                                        // rackTitleObjList ends with zero or one RackTitleStyle.
                                        rackTitleObjList.add(rackTitleObjPojo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                detailsPojo.setTitleStyles(rackTitleObjList);
                                detailsPojo.setDestinationUrl(activity.rackDetailJson.optString("destination_url"));
                                BaseActivity.logDebug("destinationtypesse_", activity.rackDetailJson.optString("destination_url"));
                                detailsPojo.setImageView(activity.rackDetailJson.optString("image_view"));
                                detailsPojo.setDescription(activity.rackDetailJson.optString("description"));
                                detailsPojo.setDestinationType(activity.rackDetailJson.optString("destination_type"));
                                detailsPojo.setRatio(activity.rackDetailJson.optString("ratio"));

                                // Detail metas use the same 12-character rule as rack metas, but
                                // only the first element of the parsed array is used.
                                activity.couponsArray = activity.rackDetailJson.optJSONArray("metas");
                                ArrayList<ImageMetaStyle> imageMetastylePojoList = new ArrayList<ImageMetaStyle>();


                                if (activity.couponsArray.length() != 0 || !imageMetastylePojoList.isEmpty()) {

                                    JSONObject metaObject = activity.couponsArray.optJSONObject(0);
                                    String value = metaObject.optString("value");

                                    if (value.length() > 12) {
                                        try {
                                            // metaJson is a local array, separate from the
                                            // activity's field of the same name. An empty array
                                            // makes getJSONObject throw, and the catch below
                                            // absorbs it.
                                            JSONArray metaJson = new JSONArray(value);
                                            activity.metaValueJson = metaJson.getJSONObject(0);

                                        ImageMetaStyle imageStylePojo = new ImageMetaStyle();
                                        imageStylePojo.setBackgroundColor("#" + activity.metaValueJson.optString("backgroundcolor"));
                                        imageStylePojo.setCellRadius(activity.metaValueJson.optString("cellradius"));
                                        String orientation = activity.metaValueJson.optString("layoutorientation");
                                        String colCount = activity.metaValueJson.optString("columncount");
                                        String paddings = activity.metaValueJson.optString("padding");
                                        imageStylePojo.setOrientation(orientation != null ? orientation : "NoOrientation");
                                        imageStylePojo.setColumnCount(colCount != null ? colCount : "0");
                                        imageStylePojo.setPadding(paddings != null ? activity.metaValueJson.optString("padding") : "0");
                                        imageStylePojo.setImageRadius(activity.metaValueJson.optString("imageradius"));
                                        imageStylePojo.setLeftMargin(activity.metaValueJson.optString("leftmargin"));
                                        imageStylePojo.setRightMargin(activity.metaValueJson.optString("rightmargin"));
                                        imageStylePojo.setTopMargin(activity.metaValueJson.optString("topmargin"));
                                        imageStylePojo.setBottomMargin(activity.metaValueJson.optString("bottommargin"));
                                        imageStylePojo.setImageHeight(activity.metaValueJson.optString("image_height"));
                                        imageStylePojo.setImageWidth(activity.metaValueJson.optString("image_width"));
                                        imageStylePojo.setImageAlign(activity.metaValueJson.optString("image_align"));
                                        imageStylePojo.setImageVisible(activity.metaValueJson.optString("image_visible"));

                                        imageMetastylePojoList.add(imageStylePojo);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // setMetas runs whenever the metas array has entries, even
                                    // when the list stayed empty because the value was short or
                                    // failed to parse.
                                    detailsPojo.setMetas(imageMetastylePojoList);
                                }
                                // Only the first attachment is used. Its cover and type go into
                                // the places list, which gathers attachments from all racks, and
                                // its cover also becomes the detail's cover.
                                activity.attachmentsArray = activity.rackDetailJson.optJSONArray("attachments");
                                if (activity.attachmentsArray.length() > 0) {
                                    activity.attachmentJson = activity.attachmentsArray.optJSONObject(0);
                                    AttachmentItem attachmentPojo = new AttachmentItem();
                                    attachmentPojo.setCover(activity.attachmentJson.optString("cover"));
                                    attachmentPojo.setType(activity.attachmentJson.optString("type"));
                                    BrandActivity.getPlacesList(activity).add(attachmentPojo);

                                    detailsPojo.setCover(activity.attachmentJson.optString("cover"));
                                    BrandActivity.getPlacesList(activity);
                                }
                                // Every detail is kept, whether or not its title, metas or
                                // attachment parsed.
                                racksModelList.add(detailsPojo);
                            }
                            racksModel.setRackDetails(racksModelList);
                        }

                        // The rack is added even when all of its nested styles failed to parse.
                        BrandActivity.getFilterList(activity).add(racksModel);
                    }
                    BrandActivity.getFilterList(activity);
                    // One HeaderData is added per successful response, after the racks.
                    BrandActivity.getBrandList(activity).add(headerList);
                    BaseActivity.logDebug("dataResourcesListSize", String.valueOf(BrandActivity.getBrandList(activity).size()));
                    BaseActivity.logDebug("racksListSize", String.valueOf(BrandActivity.getFilterList(activity).size()));

                    long requestEndTime = System.currentTimeMillis();

                    long requestTime = requestEndTime - requestStartTime;

                    // The elapsed time goes to standard output, not through logDebug.
                    System.out.println("Total elapsed http request/response time in milliseconds: " + requestTime);
                    // With zero racks the recycler is not set up again.
                    if (BrandActivity.getFilterList(activity).size() != 0) {
                        BrandActivity.setupRecycler(activity, BrandActivity.getFilterList(activity));
                    }
                } else {
                    // A non-200 status shows the server's message as a long toast, and nothing
                    // else is built.
                    BaseActivity.logDebug("fhdjfd", "" + resMessage);
                    Toast.makeText(activity, resMessage, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
