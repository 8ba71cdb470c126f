/*
 * Turns the JSON body of the resources request into display models and hands them to the activity.
 * onResponse first empties the activity's filter, category and brand lists, then stops on any
 * errors array or on a responseInfo status other than "200". On success the header title style
 * goes to the color items, and each rack becomes a RackItem carrying block, footer, meta and
 * detail styles. Each detail's first attachment joins the brand list, and the rack list goes to
 * populateDashboard. Intermediate JSON lives in the activity's spare fields, which after a run
 * hold the last objects parsed.
 */
package app.adapter2;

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

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the resources response into the header and rack models of the activity.
 */
public final class OrderDetailsResponseListener implements Response.Listener<String> {
    /**
     * Owner of the result lists and of the spare JSON fields used as scratch storage while
     * parsing.
     */
    public final ModelNew_Activity activity;

    public OrderDetailsResponseListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call rebuilds the filter, category and brand lists from one response body, so after a
     * successful call they describe only that response.
     */
    @Override
    public void onResponse(String response) {
        BaseActivity.logDebug("responceResources", response);
        long currentTimeMillis;
        System.gc();
        this.activity.requestFreeStorage();
        // These lists are emptied before any parsing, so after an errors array, a non-200 status
        // or a parse failure they stay empty and populateDashboard is not called.
        ModelNew_Activity.getFilterItems(this.activity).clear();
        ModelNew_Activity.getCategoryItems(this.activity).clear();
        ModelNew_Activity.getBrandItems(this.activity).clear();
        ModelNew_Activity.resetPageIndex(this.activity);
        try {
            // A body that isn't a JSON object, or that lacks data, resources or responseInfo,
            // throws JSONException, which the catch at the end only prints.
            this.activity.spareJsonG = new JSONObject(response);
            JSONArray errors = this.activity.spareJsonG.optJSONArray("errors");
            // Any errors array, even an empty one, ends processing with a toast.
            if (errors != null) {
                BaseActivity.showToast(this.activity, "Internal server error");
                return;
            }
            // responseInfo carries the status and message, and the sibling data object holds the
            // page content.
            this.activity.spareJsonI = this.activity.spareJsonG.getJSONObject("data").getJSONObject("resources");
            this.activity.spareJsonJ = this.activity.spareJsonI.getJSONObject("responseInfo");
            String status = this.activity.spareJsonJ.optString("status");
            String message = this.activity.spareJsonJ.optString("message");
            // data is read with optJSONObject, but the 200 branch reads title, metas and racks
            // from it, so it must be present whenever the status is "200".
            this.activity.spareJsonH = this.activity.spareJsonI.optJSONObject("data");
            // status is compared as text: "200" passes, while a missing status (read as an empty
            // string) or any other value falls through to logging the message.
            if (status.equals("200")) {
                currentTimeMillis = System.currentTimeMillis();
                // Holds the raw title text; it is added to the filter items only after every rack
                // has been parsed.
                HeaderData headerData = new HeaderData();
                HeaderData headerData2 = headerData;
                // The raw title string is stored on the header whether or not it parses as JSON
                // below.
                headerData2.setTitle(this.activity.spareJsonH.optString("title"));
                ArrayList<TitleItem> headerStyles = new ArrayList<>();
                // The title is itself a JSON object encoded as a string; text that doesn't parse
                // skips the whole header style.
                String titleJson = this.activity.spareJsonH.optString("title");
                try {
                    JSONObject titleObject = new JSONObject(titleJson);
                    TitleStyle headingStyle = new TitleStyle();
                    TitleStyle headingStyle2 = headingStyle;
                    // The header style keeps its values as received, with no "#" added to the
                    // background color, unlike the rack styles below.
                    headingStyle2.setBackgroundColor(titleObject.optString("backgroundColor"));
                    headingStyle2.setLeftMargin(titleObject.optString("leftmargin"));
                    headingStyle2.setRightMargin(titleObject.optString("rightmargin"));
                    headingStyle2.setTopMargin(titleObject.optString("topmargin"));
                    headingStyle2.setBottomMargin(titleObject.optString("bottommargin"));
                    headingStyle2.setPadding(titleObject.optString("padding"));
                    headingStyle2.setTextAlign(titleObject.optString("text_align"));
                    // Only the first entry of the title array is read; its name, Color, size and
                    // style are added in that order.
                    this.activity.spareJsonF = titleObject.optJSONArray("title").optJSONObject(0);
                    headingStyle2.addField(this.activity.spareJsonF.optString("name"));
                    headingStyle2.addField(this.activity.spareJsonF.optString("Color"));
                    headingStyle2.addField(this.activity.spareJsonF.optString("size"));
                    headingStyle2.addField(this.activity.spareJsonF.optString("style"));
                    // Added before the margins are converted, so a bad margin below still leaves
                    // this style in the list. This list is not among those cleared at the top of
                    // onResponse.
                    ModelNew_Activity.getColorItems(this.activity).add(headingStyle);
                    String backgroundColor = titleObject.optString("backgroundColor");
                    String leftMargin = titleObject.optString("leftmargin");
                    String rightMargin = titleObject.optString("rightmargin");
                    String topMargin = titleObject.optString("topmargin");
                    String bottomMargin = titleObject.optString("bottommargin");
                    String padding = titleObject.optString("padding");
                    String textAlign = titleObject.optString("text_align");
                    String name = this.activity.spareJsonF.optString("name");
                    String color = this.activity.spareJsonF.optString("Color");
                    String size = this.activity.spareJsonF.optString("size");
                    String style = this.activity.spareJsonF.optString("style");
                    // Each margin and the padding must be a numeric string such as "8" or "2.5";
                    // Float.valueOf throws NumberFormatException otherwise, which the catch
                    // below also handles.
                    ModelNew_Activity.logDensity(Float.valueOf(leftMargin), this.activity);
                    ModelNew_Activity.logDensity(Float.valueOf(topMargin), this.activity);
                    ModelNew_Activity.logDensity(Float.valueOf(rightMargin), this.activity);
                    ModelNew_Activity.logDensity(Float.valueOf(bottomMargin), this.activity);
                    ModelNew_Activity.logDensity(Float.valueOf(padding), this.activity);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                // The first metas entry's value is a JSON array encoded as a string, and its first
                // object holds page colors.
                JSONObject metasObject = this.activity.spareJsonH.optJSONArray("metas").optJSONObject(0);
                String metasValue = metasObject.optString("value");
                try {
                    this.activity.spareArrayW = new JSONArray(metasValue);
                this.activity.spareJsonK = this.activity.spareArrayW.optJSONObject(0);
                // Of the three colors read, only the header one, with "#" prepended, is used, and
                // only for logging; the parsed objects stay in spareArrayW and spareJsonK.
                String metasBackground = this.activity.spareJsonK.optString("backgroundcolor");
                String headerBackground = "#" + this.activity.spareJsonK.optString("HbackgroundColor");
                String footerBackground = this.activity.spareJsonK.optString("FbackgroundColor");
                BaseActivity.logDebug("bgDataMetas__", headerBackground);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // racks must be present, since its length is read directly. Racks are parsed in
                // array order, and each becomes one RackItem appended to the category items, even
                // when a nested JSONException was caught for it.
                this.activity.spareArrayX = this.activity.spareJsonH.optJSONArray("racks");
                int i = 0;
                while (true) {
                    if (i >= this.activity.spareArrayX.length()) {
                        break;
                    }
                    // The rack object sits in spareJsonL so the nested steps below can read from
                    // it; it is overwritten on the next pass.
                    this.activity.spareJsonL = this.activity.spareArrayX.optJSONObject(i);
                    RackItem rackItem = new RackItem();
                    RackItem rackItem2 = rackItem;
                    this.activity.spareArrayY = this.activity.spareJsonL.optJSONArray("image");
                    // The cover comes from the first image only; a rack without images gets no
                    // cover set.
                    if (this.activity.spareArrayY != null && this.activity.spareArrayY.length() > 0) {
                        rackItem2.setCover(this.activity.spareArrayY.optJSONObject(0).optString("cover"));
                    }
                    // These keys are copied as plain strings; a missing key gives an empty string
                    // through optString.
                    rackItem2.setName(this.activity.spareJsonL.optString("name"));
                    rackItem2.setTitle(this.activity.spareJsonL.optString("title"));
                    rackItem2.setFooter(this.activity.spareJsonL.optString("footer"));
                    rackItem2.setLayoutType(this.activity.spareJsonL.optString("layout_type"));
                    rackItem2.setDestinationType(this.activity.spareJsonL.optString("destination_type"));
                    rackItem2.setFooterUrl(this.activity.spareJsonL.optString("footer_url"));
                    String titleValue = this.activity.spareJsonL.optString("title");
                    rackItem2.setTitle(titleValue);
                    BaseActivity.logDebug("title___", titleValue);
                    ArrayList<BlockStyle> titleStyles = new ArrayList<>();
                    // optString turns a JSON null into the text "null", which is skipped here;
                    // other text that isn't a JSON object is caught below. Either way the rack
                    // ends with an empty block style list.
                    if (!titleValue.equals("null")) {
                        try {
                            this.activity.spareJsonM = new JSONObject(titleValue);
                        BlockStyle titleStyle = new BlockStyle();
                        BlockStyle TitleStyle2 = titleStyle;
                        // Colors gain a "#" prefix, so a backgroundColor of "FF0000" becomes
                        // "#FF0000"; the separator color gets the same treatment.
                        TitleStyle2.setBackgroundColor("#" + this.activity.spareJsonM.optString("backgroundColor"));
                        BaseActivity.logDebug("bg_____C", this.activity.spareJsonM.optString("backgroundColor"));
                        TitleStyle2.setTextAlign(this.activity.spareJsonM.optString("text_align"));
                        TitleStyle2.setLeftMargin(this.activity.spareJsonM.optString("leftmargin"));
                        TitleStyle2.setRightMargin(this.activity.spareJsonM.optString("rightmargin"));
                        TitleStyle2.setTopMargin(this.activity.spareJsonM.optString("topmargin"));
                        TitleStyle2.setBottomMargin(this.activity.spareJsonM.optString("bottommargin"));
                        TitleStyle2.setPadding(this.activity.spareJsonM.optString("padding"));
                        TitleStyle2.setSeparatorColor("#" + this.activity.spareJsonM.optString("scolor"));
                        TitleStyle2.setSeparatorHeight(this.activity.spareJsonM.optString("sheight"));
                        BaseActivity.logDebug("sheight____", this.activity.spareJsonM.optString("sheight"));
                        TitleStyle2.setSeparatorLeftMargin(this.activity.spareJsonM.optString("sleftmargin"));
                        TitleStyle2.setSeparatorRightMargin(this.activity.spareJsonM.optString("srightmargin"));
                        TitleStyle2.setSeparatorTopMargin(this.activity.spareJsonM.optString("stopmargin"));
                        TitleStyle2.setSeparatorBottomMargin(this.activity.spareJsonM.optString("sbottommargin"));
                        // The parsed title must contain a title array, since its length is read
                        // directly.
                        this.activity.spareArrayZ = this.activity.spareJsonM.optJSONArray("title");
                        ArrayList<TitleItem> subStyles = new ArrayList<>();
                        // Each entry of the title array becomes one TitleItem, in order, with its
                        // Color prefixed by "#".
                        for (int i2 = 0; i2 < this.activity.spareArrayZ.length(); i2++) {
                            this.activity.spareJsonN = this.activity.spareArrayZ.optJSONObject(i2);
                            TitleItem subStyle = new TitleItem();
                            subStyle.setColor("#" + this.activity.spareJsonN.optString("Color"));
                            subStyle.setName(this.activity.spareJsonN.optString("name"));
                            subStyle.setSize(this.activity.spareJsonN.optString("size"));
                            subStyle.setStyle(this.activity.spareJsonN.optString("style"));
                            BaseActivity.logDebug("style__", this.activity.spareJsonN.optString("style"));
                            subStyles.add(subStyle);
                        }
                        TitleStyle2.setTitleItems(subStyles);
                        BaseActivity.logDebug("titleSubArraysList__L", String.valueOf(subStyles.size()));
                        // At most one BlockStyle is added per rack.
                        titleStyles.add(TitleStyle2);
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    }
                    // Set even when empty, so every rack gets a block style list with zero or one
                    // entries.
                    rackItem2.setBlockStyles(titleStyles);
                    BaseActivity.logDebug("titleArrayLists", String.valueOf(titleStyles.size()));
                    String footerValue = this.activity.spareJsonL.optString("footer");
                    ArrayList<FooterStyle> footerStyles = new ArrayList<>();
                    rackItem2.setFooter(footerValue);
                    BaseActivity.logDebug("footerResponce__", footerValue);
                    // The footer follows the same rule as the title: the text "null" or
                    // unparseable JSON leaves zero FooterStyles, and anything else gives exactly
                    // one.
                    if (!footerValue.equals("null")) {
                        try {
                            this.activity.spareJsonO = new JSONObject(footerValue);
                        FooterStyle footerStyle = new FooterStyle();
                        FooterStyle footerStyle2 = footerStyle;
                        footerStyle2.setLeftMargin(this.activity.spareJsonO.optString("leftmargin"));
                        footerStyle2.setRightMargin(this.activity.spareJsonO.optString("rightmargin"));
                        footerStyle2.setTopMargin(this.activity.spareJsonO.optString("topmargin"));
                        footerStyle2.setBottomMargin(this.activity.spareJsonO.optString("bottommargin"));
                        footerStyle2.setBackgroundColor("#" + this.activity.spareJsonO.optString("backgroundColor"));
                        footerStyle2.setPadding(this.activity.spareJsonO.optString("padding"));
                        footerStyle2.setTextAlign(this.activity.spareJsonO.optString("text_align"));
                        footerStyle2.setSeparatorColor("#" + this.activity.spareJsonO.optString("scolor"));
                        footerStyle2.setSeparatorHeight(this.activity.spareJsonO.optString("sheight"));
                        footerStyle2.setSeparatorLeftMargin(this.activity.spareJsonO.optString("sleftmargin"));
                        footerStyle2.setSeparatorRightMargin(this.activity.spareJsonO.optString("srightmargin"));
                        footerStyle2.setSeparatorTopMargin(this.activity.spareJsonO.optString("stopmargin"));
                        footerStyle2.setSeparatorBottomMargin(this.activity.spareJsonO.optString("sbottommargin"));
                        // As with the block title, the footer object must have a title array,
                        // since its length is read directly.
                        this.activity.spareArrayA = this.activity.spareJsonO.optJSONArray("title");
                        ArrayList<RackTitleItem> footerSubStyles = new ArrayList<>();
                        // Footer items take Color, name and size but, unlike title items, no
                        // style.
                        for (int i3 = 0; i3 < this.activity.spareArrayA.length(); i3++) {
                            this.activity.spareJsonE = this.activity.spareArrayA.optJSONObject(i3);
                            RackTitleItem footerSubStyle = new RackTitleItem();
                            footerSubStyle.setColor("#" + this.activity.spareJsonE.optString("Color"));
                            footerSubStyle.setName(this.activity.spareJsonE.optString("name"));
                            footerSubStyle.setSize(this.activity.spareJsonE.optString("size"));
                            footerSubStyles.add(footerSubStyle);
                        }
                        footerStyle2.setFooterItems(footerSubStyles);
                        footerStyles.add(footerStyle2);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                    }
                    rackItem2.setFooterStyles(footerStyles);
                    BaseActivity.logDebug("footerArrayListv__", String.valueOf(footerStyles.size()));
                    this.activity.spareArrayB = this.activity.spareJsonL.optJSONArray("metas");
                    ArrayList<MetaItem> metaStyles = new ArrayList<>();
                    // The rack must have a metas array. Only its first entry is read, and each
                    // object in that entry's array value becomes one MetaItem.
                    if (this.activity.spareArrayB.length() != 0) {
                        this.activity.spareJsonP = this.activity.spareArrayB.optJSONObject(0);
                        String metaKey = this.activity.spareJsonP.optString("key");
                        String metaValue = this.activity.spareJsonP.optString("value");
                        BaseActivity.logDebug("valuevalue", metaValue);
                        // Short values hold no style array.
                        if (metaValue.length() > 12) {
                            try {
                                // A value longer than 12 characters that isn't a valid JSON array
                                // is caught below and leaves the list empty.
                                this.activity.spareArrayC = new JSONArray(metaValue);
                            for (int i4 = 0; i4 < this.activity.spareArrayC.length(); i4++) {
                                this.activity.spareJsonQ = this.activity.spareArrayC.optJSONObject(i4);
                                MetaItem metaStyle = new MetaItem();
                                MetaItem metaStyle2 = metaStyle;
                                // MetaItem values are stored as received: no "#" is added to
                                // backgroundcolor here, unlike the detail banners below.
                                metaStyle2.setBackgroundColor(this.activity.spareJsonQ.optString("backgroundcolor"));
                                metaStyle2.setCellRadius(this.activity.spareJsonQ.optString("cellradius"));
                                metaStyle2.setLayoutOrientation(this.activity.spareJsonQ.optString("layoutorientation"));
                                metaStyle2.setColumnCount(this.activity.spareJsonQ.optString("columncount"));
                                metaStyle2.setLeftMargin(this.activity.spareJsonQ.optString("leftmargin"));
                                metaStyle2.setRightMargin(this.activity.spareJsonQ.optString("rightmargin"));
                                metaStyle2.setTopMargin(this.activity.spareJsonQ.optString("topmargin"));
                                metaStyle2.setBottomMargin(this.activity.spareJsonQ.optString("bottommargin"));
                                // This inner catch covers any exception from reading scroller or
                                // timer and sets both to an empty string, so the MetaItem is still
                                // added.
                                try {
                                    metaStyle2.setScroller(this.activity.spareJsonQ.optString("scroller"));
                                    metaStyle2.setTimer(this.activity.spareJsonQ.optString("timer"));
                                } catch (Exception e6) {
                                    e6.printStackTrace();
                                    metaStyle2.setScroller("");
                                    metaStyle2.setTimer("");
                                }
                                metaStyles.add(metaStyle);
                            }
                            } catch (JSONException e5) {
                                e5.printStackTrace();
                            }
                        }
                    }
                    BaseActivity.logDebug("dlmetasArraysList", String.valueOf(metaStyles.size()));
                    rackItem2.setMetaItems(metaStyles);
                    // rackdetails is optional; when it is absent, setRackDetails is not called for
                    // this rack.
                    this.activity.spareArrayD = this.activity.spareJsonL.optJSONArray("rackdetails");
                    if (this.activity.spareArrayD != null) {
                        ArrayList<RackDetail> rackDetails = new ArrayList<>();
                        for (int i5 = 0; i5 < this.activity.spareArrayD.length(); i5++) {
                            // The detail object is held in spareJsonR while its title, metas and
                            // attachments are read.
                            this.activity.spareJsonR = this.activity.spareArrayD.optJSONObject(i5);
                            RackDetail rackDetail = new RackDetail();
                            RackDetail rackDetail2 = rackDetail;
                            rackDetail2.setName(this.activity.spareJsonR.optString("name"));
                            String detailTitle = this.activity.spareJsonR.optString("title");
                            ArrayList<RackTitleStyle> rackTitles = new ArrayList<>();
                            BaseActivity.logDebug("title2___", detailTitle);
                            if (!detailTitle.equals("null")) {
                                // Only non-null titles longer than 30 characters are parsed;
                                // shorter ones leave the detail with an empty title list.
                                if (detailTitle.length() > 30) {
                                    try {
                                        this.activity.spareJsonT = new JSONObject(detailTitle);
                                    RackTitleStyle rackTitle = new RackTitleStyle();
                                    RackTitleStyle RackTitle2 = rackTitle;
                                    // Here only the background gets a "#" prefix; the separator
                                    // color below is kept as received.
                                    RackTitle2.setBackgroundColor("#" + this.activity.spareJsonT.optString("backgroundColor"));
                                    BaseActivity.logDebug("titleObj2leftmargin_", this.activity.spareJsonT.optString("leftmargin"));
                                    RackTitle2.setCellRadius(this.activity.spareJsonT.optString("cellradius"));
                                    RackTitle2.setLeftMargin(this.activity.spareJsonT.optString("leftmargin"));
                                    RackTitle2.setRightMargin(this.activity.spareJsonT.optString("rightmargin"));
                                    RackTitle2.setTopMargin(this.activity.spareJsonT.optString("topmargin"));
                                    RackTitle2.setBottomMargin(this.activity.spareJsonT.optString("bottommargin"));
                                    RackTitle2.setPadding(this.activity.spareJsonT.optString("padding"));
                                    RackTitle2.setTextAlign(this.activity.spareJsonT.optString("text_align"));
                                    RackTitle2.setSeparatorColor(this.activity.spareJsonT.optString("scolor"));
                                    RackTitle2.setSeparatorHeight(this.activity.spareJsonT.optString("sheight"));
                                    RackTitle2.setSeparatorLeftMargin(this.activity.spareJsonT.optString("sleftmargin"));
                                    RackTitle2.setSeparatorRightMargin(this.activity.spareJsonT.optString("srightmargin"));
                                    RackTitle2.setSeparatorTopMargin(this.activity.spareJsonT.optString("stopmargin"));
                                    RackTitle2.setSeparatorBottomMargin(this.activity.spareJsonT.optString("sbottommargin"));
                                    // The detail title must contain a title array once it parses,
                                    // since its length is read directly.
                                    this.activity.spareArrayG = this.activity.spareJsonT.optJSONArray("title");
                                    ArrayList<RackTitleItem> titleItems = new ArrayList<>();
                                    // One RackTitleItem per title entry, in order, with its Color
                                    // prefixed by "#".
                                    for (int i6 = 0; i6 < this.activity.spareArrayG.length(); i6++) {
                                        this.activity.spareJsonS = this.activity.spareArrayG.optJSONObject(i6);
                                        RackTitleItem titleItem = new RackTitleItem();
                                        titleItem.setColor("#" + this.activity.spareJsonS.optString("Color"));
                                        titleItem.setName(this.activity.spareJsonS.optString("name"));
                                        titleItem.setSize(this.activity.spareJsonS.optString("size"));
                                        titleItem.setStyle(this.activity.spareJsonS.optString("style"));
                                        titleItems.add(titleItem);
                                    }
                                    // rackTitle and RackTitle2 are the same object, so the items
                                    // land on the style already filled in above.
                                    rackTitle.setTitles(titleItems);
                                    BaseActivity.logDebug("rackDetail_sTitles__", String.valueOf(titleItems.size()));
                                    rackTitles.add(rackTitle);
                                    } catch (JSONException e7) {
                                        e7.printStackTrace();
                                    }
                                }
                            }
                            rackDetail2.setTitles(rackTitles);
                            // The remaining detail fields are copied as strings; a missing key
                            // yields an empty string.
                            rackDetail2.setDestinationUrl(this.activity.spareJsonR.optString("destination_url"));
                            BaseActivity.logDebug("destinationtypesse_", this.activity.spareJsonR.optString("destination_url"));
                            rackDetail2.setImageView(this.activity.spareJsonR.optString("image_view"));
                            rackDetail2.setDescription(this.activity.spareJsonR.optString("description"));
                            rackDetail2.setDestinationType(this.activity.spareJsonR.optString("destination_type"));
                            rackDetail2.setRatio(this.activity.spareJsonR.optString("ratio"));
                            this.activity.spareArrayE = this.activity.spareJsonR.optJSONArray("metas");
                            ArrayList<ImageMetaStyle> metasBanners = new ArrayList<>();
                            // metasBanners was just created empty, so the second test is always
                            // false. Entry depends only on the detail's metas array being
                            // non-empty, and that array must exist.
                            if (this.activity.spareArrayE.length() != 0 || !metasBanners.isEmpty()) {
                                String detailMetasValue = this.activity.spareArrayE.optJSONObject(0).optString("value");
                                // As with rack metas, only values longer than 12 characters are
                                // parsed, and only the first object of the parsed array yields an
                                // ImageMetaStyle.
                                if (detailMetasValue.length() > 12) {
                                    try {
                                        this.activity.spareJsonU = new JSONArray(detailMetasValue).getJSONObject(0);
                                    ImageMetaStyle metasBanner = new ImageMetaStyle();
                                    ImageMetaStyle MetasBanner2 = metasBanner;
                                    // backgroundcolor gains a "#", so "00FF00" is stored as
                                    // "#00FF00"; cellradius, imageradius and the margins are
                                    // stored as received.
                                    MetasBanner2.setBackgroundColor("#" + this.activity.spareJsonU.optString("backgroundcolor"));
                                    MetasBanner2.setCellRadius(this.activity.spareJsonU.optString("cellradius"));
                                    String orientation = this.activity.spareJsonU.optString("layoutorientation");
                                    String columnCount = this.activity.spareJsonU.optString("columncount");
                                    String detailPadding = this.activity.spareJsonU.optString("padding");
                                    // Fallbacks: a null orientation becomes "NoOrientation", a
                                    // null column count becomes "0" and a null padding becomes
                                    // "0".
                                    if (orientation == null) {
                                        orientation = "NoOrientation";
                                    }
                                    MetasBanner2.setLayoutOrientation(orientation);
                                    if (columnCount == null) {
                                        columnCount = "0";
                                    }
                                    MetasBanner2.setColumnCount(columnCount);
                                    MetasBanner2.setPadding(detailPadding == null ? "0" : this.activity.spareJsonU.optString("padding"));
                                    MetasBanner2.setImageRadius(this.activity.spareJsonU.optString("imageradius"));
                                    MetasBanner2.setLeftMargin(this.activity.spareJsonU.optString("leftmargin"));
                                    MetasBanner2.setRightMargin(this.activity.spareJsonU.optString("rightmargin"));
                                    MetasBanner2.setTopMargin(this.activity.spareJsonU.optString("topmargin"));
                                    MetasBanner2.setBottomMargin(this.activity.spareJsonU.optString("bottommargin"));
                                    metasBanners.add(metasBanner);
                                    } catch (JSONException e8) {
                                        e8.printStackTrace();
                                    }
                                }
                                // Called whenever the metas array is non-empty, even if the list
                                // stayed empty because the value was short or didn't parse;
                                // otherwise setMetas is not called.
                                rackDetail2.setMetas(metasBanners);
                            }
                            this.activity.spareArrayF = this.activity.spareJsonR.optJSONArray("attachments");
                            // attachments must be present. Only its first entry is used, and it
                            // becomes an AttachmentItem in the brand list as well as the detail's
                            // cover.
                            if (this.activity.spareArrayF.length() > 0) {
                                this.activity.spareJsonV = this.activity.spareArrayF.optJSONObject(0);
                                AttachmentItem attachment = new AttachmentItem();
                                AttachmentItem attachment2 = attachment;
                                attachment2.setCover(this.activity.spareJsonV.optString("cover"));
                                attachment2.setType(this.activity.spareJsonV.optString("type"));
                                // The brand list was cleared at the start of onResponse, so it
                                // ends up with one attachment per detail that has any, across all
                                // racks in order.
                                ModelNew_Activity.getBrandItems(this.activity).add(attachment);
                                // The same cover is kept on both the AttachmentItem and the
                                // RackDetail.
                                rackDetail2.setCover(this.activity.spareJsonV.optString("cover"));
                                ModelNew_Activity.getBrandItems(this.activity);
                            }
                            // Added whether or not its nested steps succeeded, so detail order
                            // matches the rackdetails array.
                            rackDetails.add(rackDetail);
                        }
                        // The list is empty if rackdetails was an empty array.
                        rackItem2.setRackDetails(rackDetails);
                    }
                    ModelNew_Activity.getCategoryItems(this.activity).add(rackItem);
                    i = i + 1;
                }
                ModelNew_Activity.getCategoryItems(this.activity);
                // The header data is added once, after all racks, so a successful response leaves
                // one entry in the filter items.
                ModelNew_Activity.getFilterItems(this.activity).add(headerData);
                // Logs the header count and the rack count, for example 1 and 4 after a page with
                // four racks.
                BaseActivity.logDebug("dataResourcesListSize", String.valueOf(ModelNew_Activity.getFilterItems(this.activity).size()));
                BaseActivity.logDebug("racksListSize", String.valueOf(ModelNew_Activity.getCategoryItems(this.activity).size()));
                // The start time is taken inside the status-200 branch, so this figure covers
                // parsing only, not the network round trip.
                System.out.println("Total elapsed http request/response time in milliseconds: " + (System.currentTimeMillis() - currentTimeMillis));
                // Reached only on the status-200 path, after the header data is added.
                ModelNew_Activity.populateDashboard(this.activity, ModelNew_Activity.getCategoryItems(this.activity));
                return;
            }
            // A non-200 status only logs the server message; no toast is shown and the cleared
            // lists stay empty.
            BaseActivity.logDebug("fhdjfd", "" + message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
