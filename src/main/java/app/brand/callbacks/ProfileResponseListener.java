/*
 * Parses the profile screen's resources response and rebuilds the activity's lists from it.
 * onResponse first clears the banner, category and offer lists and hides the loading views, then
 * reads data.resources and checks responseInfo.status. It styles the header from the JSON string
 * held in data.title, applies page colours from the first meta, and turns each entry of racks into
 * a RackItem with its title, footer, meta and rackdetails styles. Intermediate JSON nodes are
 * written into public fields of the activity as it goes, so those fields hold the last rack
 * processed when the method returns. The recycler view is set up only once at least one rack was
 * built.
 */
package app.brand.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.base.BaseActivity;

import com.almelor.onedios.R;
import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.android.volley.Response;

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

/**
 * Volley success listener typed to String, so the body arrives already as text; it keeps no state
 * of its own and writes everything into the activity.
 */
public final class ProfileResponseListener implements Response.Listener<String> {
    /**
     * The screen whose public fields and static accessors receive every parsed value and list
     * entry.
     */
    public final MyProfileActivity activity;

    public ProfileResponseListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the parsed object, or null when the text is not a JSON object, such as "abc". It is
     * used as a validity probe before the same text is parsed again into an activity field, and
     * each failed probe prints a stack trace.
     */
    private static JSONObject parseObject(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Array counterpart of parseObject: returns null for text that is not a JSON array, such as
     * "red", so callers can skip meta values that are plain strings.
     */
    private static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each call starts from empty lists, so a repeated response replaces earlier content instead
     * of adding to it.
     */
    @Override
    public final void onResponse(String string) {
        BaseActivity.logDebug("responceResources", string);
        // System.gc is only a request to the runtime; a collection is not guaranteed to happen
        // here.
        System.gc();
        activity.requestFreeStorage();
        // The lists are cleared before anything is parsed, so an error response or a JSON failure
        // leaves these lists empty rather than holding the previous response.
        MyProfileActivity.getBannerItems(activity).clear();
        MyProfileActivity.getCategoryItems(activity).clear();
        MyProfileActivity.getOfferItems(activity).clear();
        MyProfileActivity.resetCounter(activity);
        // The refresh spinner is stopped and the progress and location layouts hidden outside the
        // try block, so this happens on every path, including an error status and a parse failure.
        MyProfileActivity.getRefreshLayout(activity).setRefreshing(false);
        MyProfileActivity.getProgressLayout(activity).setVisibility(View.GONE);
        MyProfileActivity.getLocationLayout(activity).setVisibility(View.GONE);
        try {
            // The root object is kept on the activity; a body that is not JSON jumps to the outer
            // catch, which only prints the trace.
            activity.rootJson = new JSONObject(string);
            // Any errors array, even an empty one, is treated as failure: a generic toast is shown
            // and nothing is built.
            if (activity.rootJson.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                // getJSONObject throws when data, resources or responseInfo is missing, sending
                // control to the outer catch with the lists already cleared; dataObject uses
                // optJSONObject and may be null.
                JSONObject dataJson = activity.rootJson.getJSONObject("data");
                activity.resourcesJson = dataJson.getJSONObject("resources");
                activity.responseInfoJson = activity.resourcesJson.getJSONObject("responseInfo");
                String responseStatus = activity.responseInfoJson.optString("status");
                String responseMessage = activity.responseInfoJson.optString("message");
                activity.dataObject = activity.resourcesJson.optJSONObject("data");
                // Status is compared as text, so only the exact string "200" continues. Any other
                // value, including a missing status read as an empty string, shows the server
                // message as a long toast and returns with the lists empty.
                if (!responseStatus.equals("200")) {
                    BaseActivity.logDebug("fhdjfd", "" + responseMessage);
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                // Start mark for the timing printed after the lists are built; it covers parsing
                // and list building only, since the network exchange has already finished.
                long currentTimeMillis = System.currentTimeMillis();
                // The header entry keeps the raw title text and is added to the banner list only
                // after all racks are processed.
                HeaderData dataResOne = new HeaderData();
                dataResOne.setTitle(activity.dataObject.optString("title"));
                new ArrayList<>();
                String titleJsonText = activity.dataObject.optString("title");
                // Header styling comes as a JSON string inside the "title" field
                try {
                    // A title that is not JSON throws here; the catch below swallows it, and the
                    // page continues without header styling.
                    JSONObject titleObjectA = new JSONObject(titleJsonText);
                    TitleStyle titleStyle = new TitleStyle();
                    titleStyle.setBackgroundColor(titleObjectA.optString("backgroundColor"));
                    titleStyle.setLeftMargin(titleObjectA.optString("leftmargin"));
                    titleStyle.setRightMargin(titleObjectA.optString("rightmargin"));
                    titleStyle.setTopMargin(titleObjectA.optString("topmargin"));
                    titleStyle.setBottomMargin(titleObjectA.optString("bottommargin"));
                    titleStyle.setPadding(titleObjectA.optString("padding"));
                    titleStyle.setTextAlign(titleObjectA.optString("text_align"));
                    // Only the first element of the inner title array styles the header; its name,
                    // Color, size and style are added to the TitleStyle in that order.
                    JSONArray titleArray = titleObjectA.optJSONArray("title");
                    activity.titleObject = titleArray.optJSONObject(0);
                    titleStyle.addField(activity.titleObject.optString("name"));
                    titleStyle.addField(activity.titleObject.optString("Color"));
                    titleStyle.addField(activity.titleObject.optString("size"));
                    titleStyle.addField(activity.titleObject.optString("style"));
                    // The TitleStyle goes into the service list before any view is touched, so it
                    // stays there even if a later colour or number fails to parse.
                    MyProfileActivity.getServiceItems(activity).add(titleStyle);
                    // Colours arrive without the leading hash, so one is prepended: "1a2b3c"
                    // becomes "#1a2b3c". A missing value gives just "#". Color.parseColor rejects
                    // that with IllegalArgumentException, which stops header styling where the
                    // colour is first used.
                    String bgColor = "#" + titleObjectA.optString("backgroundColor");
                    String leftMargin = titleObjectA.optString("leftmargin");
                    String rightMargin = titleObjectA.optString("rightmargin");
                    String topMargin = titleObjectA.optString("topmargin");
                    String bottomMargin = titleObjectA.optString("bottommargin");
                    String padding = titleObjectA.optString("padding");
                    String textAlign = titleObjectA.optString("text_align");
                    String strName = activity.titleObject.optString("name");
                    String strColor = "#" + activity.titleObject.optString("Color");
                    String strSize = activity.titleObject.optString("size");
                    String strStyle = activity.titleObject.optString("style");
                    // Margins are in dp and are converted to pixels in left, top, right, bottom
                    // order, matching the argument order of setViewMargins below. Float.valueOf
                    // throws NumberFormatException, an IllegalArgumentException, for an empty
                    // margin, so a response without leftmargin skips all header styling after this
                    // point.
                    int dpToPx = (int) MyProfileActivity.dpToPx(Float.valueOf(leftMargin), activity);
                    int dpToPx2 = (int) MyProfileActivity.dpToPx(Float.valueOf(topMargin), activity);
                    int dpToPx3 = (int) MyProfileActivity.dpToPx(Float.valueOf(rightMargin), activity);
                    int dpToPx4 = (int) MyProfileActivity.dpToPx(Float.valueOf(bottomMargin), activity);
                    MyProfileActivity.dpToPx(Float.valueOf(padding), activity);
                    // The text and the back arrow share the title colour, while the reward header
                    // takes the background colour.
                    activity.headerText.setText(strName);
                    activity.headerText.setTextColor(Color.parseColor(strColor));
                    MyProfileActivity.getBackArrowView(activity).setColorFilter(Color.parseColor(strColor));
                    MyProfileActivity.getRewardHeaderLayout(activity).setBackgroundColor(Color.parseColor(bgColor));
                    // setTextSize(float) reads the value as scaled pixels, so a size of "18" gives
                    // 18sp text.
                    activity.headerText.setTextSize(Float.parseFloat(strSize));
                    // Alignment values are matched exactly and case-sensitively; any other value,
                    // such as "Left" or an empty string, leaves the current gravity unchanged.
                    if (textAlign.equals("left")) {
                        activity.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (textAlign.equals("right")) {
                        activity.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    } else if (textAlign.equals("center")) {
                        activity.headerText.setGravity(Gravity.CENTER);
                    }
                    Log.d("_header_tv", dpToPx + "--" + dpToPx2 + "--" + dpToPx3 + "---" + dpToPx4);
                    MyProfileActivity.setViewMargins(activity, activity.headerText, dpToPx, dpToPx2, dpToPx3, dpToPx4);
                    // Only the exact style "Bold" gives a bold face; anything else, including
                    // "bold", uses the normal weight of the same font.
                    Typeface typeface = ResourcesCompat.getFont(activity, R.font.nunito_regular);
                    if (strStyle.equals("Bold")) {
                        activity.headerText.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                    } else {
                        activity.headerText.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
                    }
                    // The header text layout gets the same background as the header bar, so both
                    // areas show one colour.
                    MyProfileActivity.getHeaderTvLayout(activity).setBackgroundColor(Color.parseColor(bgColor));
                    MyProfileActivity.getRewardHeaderLayout(activity).setBackgroundColor(Color.parseColor(bgColor));
                } catch (JSONException | IllegalArgumentException e) {
                    // IllegalArgumentException also covers NumberFormatException from the margin
                    // and size parsing, and bad colours from Color.parseColor.
                    e.printStackTrace();
                }
                // Page colours are applied only when metas is non-empty and its first entry's
                // value is itself a JSON array in text form; a plain string value skips the block.
                if (activity.dataObject.optJSONArray("metas").length() != 0 && parseArray(activity.dataObject.optJSONArray("metas").optJSONObject(0).optString("value")) != null) {
                    JSONArray metasArray = activity.dataObject.optJSONArray("metas");
                    activity.metaObject = metasArray.optJSONObject(0);
                    if (!activity.metaObject.equals("") || activity.metaObject != null) {
                        String metaResponce = activity.metaObject.optString("value");
                        try {
                            activity.metaArray = new JSONArray(metaResponce);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Only the first object of that array is read: backgroundcolor fills the
                    // scroll area, and HbackgroundColor is saved through the session manager and
                    // also colours the status bar.
                    activity.metaItem = activity.metaArray.optJSONObject(0);
                    String strColorMetas = "#" + activity.metaItem.optString("backgroundcolor");
                    String strHeaderColor = "#" + activity.metaItem.optString("HbackgroundColor");
                    activity.metaItem.optString("FbackgroundColor");
                    BaseActivity.logDebug("bgDataMetas__", strHeaderColor);
                    MyProfileActivity.getSessionManager(activity).saveHeaderColor(strHeaderColor);
                    activity.getWindow().setStatusBarColor(Color.parseColor(strHeaderColor));
                    MyProfileActivity.getNestedScrollView(activity).setBackgroundColor(Color.parseColor(strColorMetas));
                }
                // Each rack becomes one RackItem appended to the category list in response order;
                // nested JSON nodes are stored on activity fields, which are overwritten on every
                // iteration.
                activity.arrayTemp = activity.dataObject.optJSONArray("racks");
                for (int i3 = 0; i3 < activity.arrayTemp.length(); i3++) {
                    activity.rackJson = activity.arrayTemp.optJSONObject(i3);
                    RackItem rackItem = new RackItem();
                    // Only the first image's cover is used; a missing or empty image array leaves
                    // the cover unset.
                    JSONArray imageArray = activity.rackJson.optJSONArray("image");
                    activity.jsonImage = imageArray;
                    if (imageArray != null && imageArray.length() > 0) {
                        JSONObject imageObject = activity.jsonImage.optJSONObject(0);
                        rackItem.setCover(imageObject.optString("cover"));
                    }
                    // Name, title, footer, layout type, destination type and footer URL are copied
                    // as raw strings; the title and footer are then parsed again for styling.
                    rackItem.setName(activity.rackJson.optString("name"));
                    rackItem.setTitle(activity.rackJson.optString("title"));
                    rackItem.setFooter(activity.rackJson.optString("footer"));
                    rackItem.setLayoutType(activity.rackJson.optString("layout_type"));
                    rackItem.setDestinationType(activity.rackJson.optString("destination_type"));
                    rackItem.setFooterUrl(activity.rackJson.optString("footer_url"));
                    String rackTitle = activity.rackJson.optString("title");
                    rackItem.setTitle(rackTitle);
                    BaseActivity.logDebug("title___", rackTitle);
                    ArrayList<BlockStyle> titleArrayList = new ArrayList<>();
                    // Rack titles are JSON text; the literal "null" and non-object text give an
                    // empty style list. The probe ensures that the parse just below succeeds, so
                    // rackTitleJson is freshly set for this rack.
                    if (!rackTitle.equals("null") && parseObject(rackTitle) != null) {
                        try {
                            activity.rackTitleJson = new JSONObject(rackTitle);
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                        BlockStyle blockStyle = new BlockStyle();
                        // Colours get the hash prefix, while margins, padding and the stroke
                        // values stay as the raw strings sent.
                        blockStyle.setBackgroundColor("#" + activity.rackTitleJson.optString("backgroundColor"));
                        BaseActivity.logDebug("bg_____C", activity.rackTitleJson.optString("backgroundColor"));
                        blockStyle.setTextAlign(activity.rackTitleJson.optString("text_align"));
                        blockStyle.setLeftMargin(activity.rackTitleJson.optString("leftmargin"));
                        blockStyle.setRightMargin(activity.rackTitleJson.optString("rightmargin"));
                        blockStyle.setTopMargin(activity.rackTitleJson.optString("topmargin"));
                        blockStyle.setBottomMargin(activity.rackTitleJson.optString("bottommargin"));
                        blockStyle.setPadding(activity.rackTitleJson.optString("padding"));
                        blockStyle.setStrokeColor("#" + activity.rackTitleJson.optString("scolor"));
                        blockStyle.setStrokeHeight(activity.rackTitleJson.optString("sheight"));
                        BaseActivity.logDebug("sheight____", activity.rackTitleJson.optString("sheight"));
                        blockStyle.setStrokeLeftMargin(activity.rackTitleJson.optString("sleftmargin"));
                        blockStyle.setStrokeRightMargin(activity.rackTitleJson.optString("srightmargin"));
                        blockStyle.setStrokeTopMargin(activity.rackTitleJson.optString("stopmargin"));
                        blockStyle.setStrokeBottomMargin(activity.rackTitleJson.optString("sbottommargin"));
                        activity.rackTitle1Array = activity.rackTitleJson.optJSONArray("title");
                        ArrayList<TitleItem> titleSubArraysList = new ArrayList<>();
                        // One TitleItem is made per title entry, keeping response order, each with
                        // colour, name, size and style.
                        for (int i4 = 0; i4 < activity.rackTitle1Array.length(); i4++) {
                            activity.titleinsideobject = activity.rackTitle1Array.optJSONObject(i4);
                            TitleItem titleItem = new TitleItem();
                            titleItem.setColor("#" + activity.titleinsideobject.optString("Color"));
                            titleItem.setName(activity.titleinsideobject.optString("name"));
                            titleItem.setSize(activity.titleinsideobject.optString("size"));
                            titleItem.setStyle(activity.titleinsideobject.optString("style"));
                            BaseActivity.logDebug("style__", activity.titleinsideobject.optString("style"));
                            titleSubArraysList.add(titleItem);
                        }
                        blockStyle.setTitles(titleSubArraysList);
                        BaseActivity.logDebug("titleSubArraysList__L", String.valueOf(titleSubArraysList.size()));
                        titleArrayList.add(blockStyle);
                    }
                    // The style list holds at most one BlockStyle, since one is added only when
                    // the title parsed.
                    rackItem.setBlockStyles(titleArrayList);
                    BaseActivity.logDebug("titleArrayLists", String.valueOf(titleArrayList.size()));
                    String responseFooter = activity.rackJson.optString("footer");
                    ArrayList<FooterStyle> footerArrayList = new ArrayList<>();
                    rackItem.setFooter(responseFooter);
                    BaseActivity.logDebug("footerResponce__", responseFooter);
                    // Footer handling mirrors the title: the literal "null" or non-JSON footer
                    // text leaves the footer style list empty.
                    if (!responseFooter.equals("null") && parseObject(responseFooter) != null) {
                        try {
                            activity.footerJson = new JSONObject(responseFooter);
                        } catch (JSONException e22) {
                            e22.printStackTrace();
                        }
                        FooterStyle footerStyle = new FooterStyle();
                        footerStyle.setLeftMargin(activity.footerJson.optString("leftmargin"));
                        footerStyle.setRightMargin(activity.footerJson.optString("rightmargin"));
                        footerStyle.setTopMargin(activity.footerJson.optString("topmargin"));
                        footerStyle.setBottomMargin(activity.footerJson.optString("bottommargin"));
                        footerStyle.setBackgroundColor("#" + activity.footerJson.optString("backgroundColor"));
                        footerStyle.setPadding(activity.footerJson.optString("padding"));
                        footerStyle.setTextAlign(activity.footerJson.optString("text_align"));
                        footerStyle.setStrokeColor("#" + activity.footerJson.optString("scolor"));
                        footerStyle.setStrokeHeight(activity.footerJson.optString("sheight"));
                        footerStyle.setStrokeLeftMargin(activity.footerJson.optString("sleftmargin"));
                        footerStyle.setStrokeRightMargin(activity.footerJson.optString("srightmargin"));
                        footerStyle.setStrokeTopMargin(activity.footerJson.optString("stopmargin"));
                        footerStyle.setStrokeBottomMargin(activity.footerJson.optString("sbottommargin"));
                        activity.footerTitleArray = activity.footerJson.optJSONArray("title");
                        ArrayList<RackTitleItem> footerListArray = new ArrayList<>();
                        // Footer title items carry colour, name and size but, unlike the rack
                        // title items, no style.
                        for (int i4 = 0; i4 < activity.footerTitleArray.length(); i4++) {
                            activity.footerinsideobject = activity.footerTitleArray.optJSONObject(i4);
                            RackTitleItem footerItem = new RackTitleItem();
                            footerItem.setColor("#" + activity.footerinsideobject.optString("Color"));
                            footerItem.setName(activity.footerinsideobject.optString("name"));
                            footerItem.setSize(activity.footerinsideobject.optString("size"));
                            footerListArray.add(footerItem);
                        }
                        footerStyle.setTitles(footerListArray);
                        footerArrayList.add(footerStyle);
                    }
                    rackItem.setFooterStyles(footerArrayList);
                    BaseActivity.logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));
                    // Only the first meta of the rack is read, through its value field.
                    activity.rackMetasArray = activity.rackJson.optJSONArray("metas");
                    ArrayList<MetaItem> metas1ArrayList = new ArrayList<>();
                    if (activity.rackMetasArray.length() != 0) {
                        activity.metaFirstObject = activity.rackMetasArray.optJSONObject(0);
                        activity.metaFirstObject.optString("key");
                        String metaValue = activity.metaFirstObject.optString("value");
                        BaseActivity.logDebug("valuevalue", metaValue);
                        // Short values cannot hold a JSON array of layout metas
                        if (metaValue.length() > 12 && parseArray(metaValue) != null) {
                            // The value must be longer than 12 characters, so "[]" or "[{}]" is
                            // skipped. A longer array text is parsed, and every object in it
                            // becomes a MetaItem.
                            try {
                                activity.valueArray = new JSONArray(metaValue);
                            } catch (JSONException e4) {
                                e4.printStackTrace();
                            }
                            for (int i4 = 0; i4 < activity.valueArray.length(); i4++) {
                                activity.metaEntry = activity.valueArray.optJSONObject(i4);
                                MetaItem metas1Items = new MetaItem();
                                // Meta colours are kept here without a hash, unlike the rack title
                                // and footer colours.
                                metas1Items.setBackgroundColor(activity.metaEntry.optString("backgroundcolor"));
                                metas1Items.setCornerRadius(activity.metaEntry.optString("cellradius"));
                                metas1Items.setOrientation(activity.metaEntry.optString("layoutorientation"));
                                metas1Items.setColumnCount(activity.metaEntry.optString("columncount"));
                                metas1Items.setLeftMargin(activity.metaEntry.optString("leftmargin"));
                                metas1Items.setRightMargin(activity.metaEntry.optString("rightmargin"));
                                metas1Items.setTopMargin(activity.metaEntry.optString("topmargin"));
                                metas1Items.setBottomMargin(activity.metaEntry.optString("bottommargin"));
                                // If either setter throws, both scroller and timer are reset to
                                // empty strings before the item is added.
                                try {
                                    metas1Items.setScroller(activity.metaEntry.optString("scroller"));
                                    metas1Items.setTimer(activity.metaEntry.optString("timer"));
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                    metas1Items.setScroller("");
                                    metas1Items.setTimer("");
                                }
                                metas1ArrayList.add(metas1Items);
                            }
                        }
                    }
                    BaseActivity.logDebug("dlmetasArraysList", String.valueOf(metas1ArrayList.size()));
                    // setMetas is called even when the list is empty, so a rack without usable
                    // metas still gets an empty list.
                    rackItem.setMetas(metas1ArrayList);
                    JSONArray rackDetailarray = activity.rackJson.optJSONArray("rackdetails");
                    activity.rackDetailarray = rackDetailarray;
                    // rackdetails is optional; without it setRackDetails is never called for this
                    // rack.
                    if (rackDetailarray != null) {
                        ArrayList<RackDetail> rackArraylist = new ArrayList<>();
                        for (int i6 = 0; i6 < activity.rackDetailarray.length(); i6++) {
                            activity.rackDetailJson = activity.rackDetailarray.optJSONObject(i6);
                            RackDetail rackDetail = new RackDetail();
                            rackDetail.setName(activity.rackDetailJson.optString("name"));
                            String titlerackDetail = activity.rackDetailJson.optString("title");
                            ArrayList<RackTitleStyle> rackDetailTitleList = new ArrayList<>();
                            BaseActivity.logDebug("title2___", titlerackDetail);
                            // A detail title is styled only when it is not the literal "null", is
                            // longer than 30 characters and parses as an object; a short text such
                            // as "{}" yields an empty title list.
                            if (!titlerackDetail.equals("null") && titlerackDetail.length() > 30 && parseObject(titlerackDetail) != null) {
                                try {
                                    activity.rackDetailTitleJson = new JSONObject(titlerackDetail);
                                } catch (JSONException e222) {
                                    e222.printStackTrace();
                                }
                                RackTitleStyle rackTitleStyle = new RackTitleStyle();
                                rackTitleStyle.setBackgroundColor("#" + activity.rackDetailTitleJson.optString("backgroundColor"));
                                BaseActivity.logDebug("titleObj2leftmargin_", activity.rackDetailTitleJson.optString("leftmargin"));
                                rackTitleStyle.setCornerRadius(activity.rackDetailTitleJson.optString("cellradius"));
                                rackTitleStyle.setLeftMargin(activity.rackDetailTitleJson.optString("leftmargin"));
                                rackTitleStyle.setRightMargin(activity.rackDetailTitleJson.optString("rightmargin"));
                                rackTitleStyle.setTopMargin(activity.rackDetailTitleJson.optString("topmargin"));
                                rackTitleStyle.setBottomMargin(activity.rackDetailTitleJson.optString("bottommargin"));
                                rackTitleStyle.setPadding(activity.rackDetailTitleJson.optString("padding"));
                                rackTitleStyle.setTextAlign(activity.rackDetailTitleJson.optString("text_align"));
                                // The stroke colour is stored here as sent, without the hash
                                // prefix that the background colour gets.
                                rackTitleStyle.setStrokeColor(activity.rackDetailTitleJson.optString("scolor"));
                                rackTitleStyle.setStrokeHeight(activity.rackDetailTitleJson.optString("sheight"));
                                rackTitleStyle.setStrokeLeftMargin(activity.rackDetailTitleJson.optString("sleftmargin"));
                                rackTitleStyle.setStrokeRightMargin(activity.rackDetailTitleJson.optString("srightmargin"));
                                rackTitleStyle.setStrokeTopMargin(activity.rackDetailTitleJson.optString("stopmargin"));
                                rackTitleStyle.setStrokeBottomMargin(activity.rackDetailTitleJson.optString("sbottommargin"));
                                activity.sTitleArray = activity.rackDetailTitleJson.optJSONArray("title");
                                ArrayList<RackTitleItem> sTitlesList = new ArrayList<>();
                                for (int i4 = 0; i4 < activity.sTitleArray.length(); i4++) {
                                    activity.sTitleInsideobject = activity.sTitleArray.optJSONObject(i4);
                                    RackTitleItem rackTitleItem = new RackTitleItem();
                                    rackTitleItem.setColor("#" + activity.sTitleInsideobject.optString("Color"));
                                    rackTitleItem.setName(activity.sTitleInsideobject.optString("name"));
                                    rackTitleItem.setSize(activity.sTitleInsideobject.optString("size"));
                                    rackTitleItem.setStyle(activity.sTitleInsideobject.optString("style"));
                                    sTitlesList.add(rackTitleItem);
                                }
                                rackTitleStyle.setTitles(sTitlesList);
                                BaseActivity.logDebug("rackDetail_sTitles__", String.valueOf(sTitlesList.size()));
                                rackDetailTitleList.add(rackTitleStyle);
                            }
                            rackDetail.setTitles(rackDetailTitleList);
                            // Destination URL, image view, description, destination type and ratio
                            // are copied as raw strings.
                            rackDetail.setDestinationUrl(activity.rackDetailJson.optString("destination_url"));
                            BaseActivity.logDebug("destinationtypesse_", activity.rackDetailJson.optString("destination_url"));
                            rackDetail.setImageView(activity.rackDetailJson.optString("image_view"));
                            rackDetail.setDescription(activity.rackDetailJson.optString("description"));
                            rackDetail.setDestinationType(activity.rackDetailJson.optString("destination_type"));
                            rackDetail.setRatio(activity.rackDetailJson.optString("ratio"));
                            activity.dataArray = activity.rackDetailJson.optJSONArray("metas");
                            ArrayList<ImageMetaStyle> listRackMetas = new ArrayList<>();
                            // Detail metas are read only when the metas array is non-empty;
                            // setMetas is then called even if the value is too short or not an
                            // array, leaving an empty list.
                            if (activity.dataArray.length() != 0 || !listRackMetas.isEmpty()) {
                                JSONObject metaRackObject = activity.dataArray.optJSONObject(0);
                                String rackMetaValue = metaRackObject.optString("value");
                                if (rackMetaValue.length() > 12 && parseArray(rackMetaValue) != null) {
                                    try {
                                        JSONArray metaRackArray = new JSONArray(rackMetaValue);
                                        // Unlike rack metas, only the first object of the parsed
                                        // value array is used for a detail.
                                        activity.metaRackItem = metaRackArray.getJSONObject(0);
                                    } catch (JSONException e5) {
                                        e5.printStackTrace();
                                    }
                                    // The ImageMetaStyle takes the hash-prefixed background
                                    // colour, plus image size, alignment and visibility as raw
                                    // strings.
                                    ImageMetaStyle rackMetas = new ImageMetaStyle();
                                    rackMetas.setBackgroundColor("#" + activity.metaRackItem.optString("backgroundcolor"));
                                    rackMetas.setCornerRadius(activity.metaRackItem.optString("cellradius"));
                                    String layoutOrientation = activity.metaRackItem.optString("layoutorientation");
                                    String columnCount = activity.metaRackItem.optString("columncount");
                                    String paddingValue = activity.metaRackItem.optString("padding");
                                    if (layoutOrientation == null) {
                                        layoutOrientation = "NoOrientation";
                                    }
                                    rackMetas.setOrientation(layoutOrientation);
                                    String padding = "0";
                                    if (columnCount == null) {
                                        columnCount = "0";
                                    }
                                    rackMetas.setColumnCount(columnCount);
                                    if (paddingValue != null) {
                                        padding = activity.metaRackItem.optString("padding");
                                    }
                                    rackMetas.setPadding(padding);
                                    rackMetas.setImageRadius(activity.metaRackItem.optString("imageradius"));
                                    rackMetas.setLeftMargin(activity.metaRackItem.optString("leftmargin"));
                                    rackMetas.setRightMargin(activity.metaRackItem.optString("rightmargin"));
                                    rackMetas.setTopMargin(activity.metaRackItem.optString("topmargin"));
                                    rackMetas.setBottomMargin(activity.metaRackItem.optString("bottommargin"));
                                    rackMetas.setImageHeight(activity.metaRackItem.optString("image_height"));
                                    rackMetas.setImageWidth(activity.metaRackItem.optString("image_width"));
                                    rackMetas.setImageAlign(activity.metaRackItem.optString("image_align"));
                                    rackMetas.setImageVisible(activity.metaRackItem.optString("image_visible"));
                                    listRackMetas.add(rackMetas);
                                }
                                rackDetail.setMetas(listRackMetas);
                            }
                            activity.dataArrayTemp = activity.rackDetailJson.optJSONArray("attachments");
                            // The first attachment, when present, is both added to the offer list
                            // and used as the detail's cover, so the offer list gathers one entry
                            // per detail with attachments across all racks.
                            if (activity.dataArrayTemp.length() > 0) {
                                activity.attachmentJson = activity.dataArrayTemp.optJSONObject(0);
                                AttachmentItem attachment = new AttachmentItem();
                                attachment.setCover(activity.attachmentJson.optString("cover"));
                                attachment.setType(activity.attachmentJson.optString("type"));
                                MyProfileActivity.getOfferItems(activity).add(attachment);
                                rackDetail.setCover(activity.attachmentJson.optString("cover"));
                                MyProfileActivity.getOfferItems(activity);
                            }
                            rackArraylist.add(rackDetail);
                        }
                        rackItem.setRackDetails(rackArraylist);
                    }
                    // The rack is added only after all of its nested parts are built.
                    MyProfileActivity.getCategoryItems(activity).add(rackItem);
                }
                MyProfileActivity.getCategoryItems(activity);
                // The header entry is the single banner item and is added after the racks.
                MyProfileActivity.getBannerItems(activity).add(dataResOne);
                BaseActivity.logDebug("dataResourcesListSize", String.valueOf(MyProfileActivity.getBannerItems(activity).size()));
                BaseActivity.logDebug("racksListSize", String.valueOf(MyProfileActivity.getCategoryItems(activity).size()));
                // Elapsed milliseconds since the start mark, printed to standard output.
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                System.out.println("Total elapsed http request/response time in milliseconds: " + currentTimeMillis2);
                // The recycler view is set up only when at least one rack was built; an empty
                // racks array leaves it untouched.
                if (MyProfileActivity.getCategoryItems(activity).size() != 0) {
                    MyProfileActivity.setupRecyclerView(activity, MyProfileActivity.getCategoryItems(activity));
                }
            }
        } catch (JSONException e52) {
            // Catches the JSON exceptions not handled inside, such as a missing data, resources or
            // responseInfo object; only the trace is printed, and no toast is shown.
            e52.printStackTrace();
        }
    }
}
