/*
 * Turns the subscriber-info JSON response into view models for the activity and binds them to its
 * list. It first empties the activity's banner, section and provider lists and hides the refresh
 * and progress indicators. It then stops on an "errors" array or a responseInfo status other than
 * "200". Otherwise it styles the page header from an encoded title and sets page colours from the
 * first page meta. Each rack then becomes a SectionItem holding header and footer styles, cell
 * metas and BannerItem rows with their card metas and attachments. Intermediate JSON objects are
 * written into public fields of the activity, so after a call those fields hold the last values
 * parsed.
 */
package app.subscriber.listeners;

import android.graphics.Color;
import android.graphics.Typeface;

import android.view.Gravity;
import android.view.View;
import androidx.core.content.res.ResourcesCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import style.RackTitleItem;
import a5.CardMeta;
import a5.CardRow;
import design.CellMeta;
import design.HeaderSection;
import style.TitleStyle;
import app.base.BaseActivity;
import app.model.AttachmentItem;
import model.BannerItem;
import app.style.HeaderItem;
import model.SectionItem;

public final class SubscriberInfoResponseListener implements Response.Listener<String> {
    /**
     * The page whose lists, views and JSON fields this listener reads and overwrites. Each
     * response rewrites them.
     */
    public final SubscriberInfoPageActivity activity;

    public SubscriberInfoResponseListener(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        this.activity = subscriberInfoPageActivity;
    }

    /**
     * Every view call below touches the activity's widgets, and Volley delivers responses on the
     * main thread by default.
     */
    @Override
    public final void onResponse(String response) {
        BaseActivity.logDebug("responceResources", response);
        System.gc();
        SubscriberInfoPageActivity subscriberInfoPageActivity = this.activity;
        // The three lists are emptied before any parsing. An error response, a non-200 status or a
        // JSONException therefore leaves them empty.
        subscriberInfoPageActivity.requestFreeStorage();
        SubscriberInfoPageActivity.getBannerList(subscriberInfoPageActivity).clear();
        SubscriberInfoPageActivity.getSelectedOptions(subscriberInfoPageActivity).clear();
        SubscriberInfoPageActivity.getProviderList(subscriberInfoPageActivity).clear();
        SubscriberInfoPageActivity.resetRequestCounter(subscriberInfoPageActivity);
        // Both loading indicators are hidden before parsing starts, so they stay hidden on every
        // outcome, failures included.
        SubscriberInfoPageActivity.getRefreshLayout(subscriberInfoPageActivity).setRefreshing(false);
        SubscriberInfoPageActivity.getProgressLayout(subscriberInfoPageActivity).setVisibility(View.GONE);
        try {
            JSONObject rootObject = new JSONObject(response);
            // The raw root is kept on the activity even when the response turns out to be an
            // error.
            subscriberInfoPageActivity.billObject = rootObject;
            // Only an "errors" value that is a JSON array counts, including an empty one. A
            // missing key, or one holding a non-array value, continues.
            if (rootObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(subscriberInfoPageActivity, "Internal server error");
                return;
            }
            // getJSONObject throws when "data" or "subscriber_info" is missing. The outer catch
            // then ends the handling with nothing bound.
            JSONObject dataObject = subscriberInfoPageActivity.billObject.getJSONObject("data");
            JSONObject subscriberInfo = dataObject.getJSONObject("subscriber_info");
            subscriberInfoPageActivity.addressObject = subscriberInfo;
            // optString gives "" for a missing key, so an absent amount_value clears the amount
            // field.
            subscriberInfoPageActivity.amountKey = subscriberInfo.optString("amount_key");
            subscriberInfoPageActivity.enteredAmount = subscriberInfoPageActivity.addressObject.optString("amount_value");
            subscriberInfoPageActivity.amountInput.setText(subscriberInfoPageActivity.enteredAmount);
            // responseInfo is required in the same way, and a missing one ends the handling in the
            // outer catch.
            subscriberInfoPageActivity.cardObject = subscriberInfoPageActivity.addressObject.getJSONObject("responseInfo");
            // The status is compared as text. optString turns a numeric 200 into "200", so a
            // number and a string both pass.
            String status = subscriberInfoPageActivity.cardObject.optString("status");
            subscriberInfoPageActivity.cardObject.optString("message");
            subscriberInfoPageActivity.paymentObject = subscriberInfoPageActivity.addressObject.optJSONObject("data");
            // A non-200 status returns after the amount fields were already filled in, and no
            // sections are built.
            if (!status.equals("200")) {
                return;
            }
            // Timing starts here, after the response has arrived, so the logged figure covers only
            // building the view models.
            long startTimeMillis = System.currentTimeMillis();
            // The header item keeps the raw encoded title string and is added to the banner list
            // once, after all racks are built.
            HeaderItem headerItem = new HeaderItem();
            headerItem.setTitle(subscriberInfoPageActivity.paymentObject.optString("title"));
            new ArrayList();
            // The "title" value is itself a JSON object encoded as a string. If it does not parse,
            // the inner catch skips all header styling and the racks are still built. Number and
            // colour errors are caught there too and stop the header styling where they occur.
            String pageTitle = subscriberInfoPageActivity.paymentObject.optString("title");
            try {
                JSONObject titleJson = new JSONObject(pageTitle);
                TitleStyle titleStyle = new TitleStyle();
                titleStyle.setBackgroundColor(titleJson.optString("backgroundColor"));
                titleStyle.setLeftMargin(titleJson.optString("leftmargin"));
                titleStyle.setRightMargin(titleJson.optString("rightmargin"));
                titleStyle.setTopMargin(titleJson.optString("topmargin"));
                titleStyle.setBottomMargin(titleJson.optString("bottommargin"));
                titleStyle.setPadding(titleJson.optString("padding"));
                titleStyle.setTextAlign(titleJson.optString("text_align"));
                // Only the first entry of the inner title array supplies the header's name,
                // colour, size and style.
                JSONArray titleArray = titleJson.optJSONArray("title");
                JSONObject firstTitle = titleArray.optJSONObject(0);
                subscriberInfoPageActivity.profileObject = firstTitle;
                // The four title properties go in the fixed order name, Color, size, style.
                titleStyle.addTitleProperty(firstTitle.optString("name"));
                titleStyle.addTitleProperty(subscriberInfoPageActivity.profileObject.optString("Color"));
                titleStyle.addTitleProperty(subscriberInfoPageActivity.profileObject.optString("size"));
                titleStyle.addTitleProperty(subscriberInfoPageActivity.profileObject.optString("style"));
                SubscriberInfoPageActivity.getCardList(subscriberInfoPageActivity).add(titleStyle);
                String backgroundColor = titleJson.optString("backgroundColor");
                // Colours arrive without a '#'. For example "FF5722" becomes "#FF5722", which
                // Color.parseColor accepts. An empty value gives "#", which throws
                // IllegalArgumentException and is caught below.
                String backgroundHex = "#" + backgroundColor;
                String leftMargin = titleJson.optString("leftmargin");
                String rightMargin = titleJson.optString("rightmargin");
                String topMargin = titleJson.optString("topmargin");
                String bottomMargin = titleJson.optString("bottommargin");
                String padding = titleJson.optString("padding");
                String textAlign = titleJson.optString("text_align");
                String titleName = subscriberInfoPageActivity.profileObject.optString("name");
                String titleColor = subscriberInfoPageActivity.profileObject.optString("Color");
                String titleColorHex = "#" + titleColor;
                String titleSize = subscriberInfoPageActivity.profileObject.optString("size");
                String titleFontStyle = subscriberInfoPageActivity.profileObject.optString("style");
                // Float.valueOf throws NumberFormatException, a kind of IllegalArgumentException,
                // on an empty or non-numeric margin. Every view change after that point is then
                // skipped. The cast truncates the converted value to whole pixels.
                int leftPx = (int) SubscriberInfoPageActivity.dpToPx(Float.valueOf(leftMargin), subscriberInfoPageActivity);
                int topPx = (int) SubscriberInfoPageActivity.dpToPx(Float.valueOf(topMargin), subscriberInfoPageActivity);
                int rightPx = (int) SubscriberInfoPageActivity.dpToPx(Float.valueOf(rightMargin), subscriberInfoPageActivity);
                int bottomPx = (int) SubscriberInfoPageActivity.dpToPx(Float.valueOf(bottomMargin), subscriberInfoPageActivity);
                SubscriberInfoPageActivity.dpToPx(Float.valueOf(padding), subscriberInfoPageActivity);
                // The header TextView gets the first title's name and colour. The same colour
                // tints the back arrow.
                subscriberInfoPageActivity.headerTextView.setText(titleName);
                subscriberInfoPageActivity.headerTextView.setTextColor(Color.parseColor(titleColorHex));
                SubscriberInfoPageActivity.getBackArrowImage(subscriberInfoPageActivity).setColorFilter(Color.parseColor(titleColorHex));
                SubscriberInfoPageActivity.getRewardHeaderLayout(subscriberInfoPageActivity).setBackgroundColor(Color.parseColor(backgroundHex));
                // TextView.setTextSize(float) uses scaled pixels, so a size of "18" gives 18sp.
                subscriberInfoPageActivity.headerTextView.setTextSize(Float.parseFloat(titleSize));
                // The match is exact and case-sensitive. Any other text_align value leaves the
                // header's current gravity in place.
                if (textAlign.equals("left")) {
                    subscriberInfoPageActivity.headerTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else if (textAlign.equals("right")) {
                    subscriberInfoPageActivity.headerTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                } else if (textAlign.equals("center")) {
                    subscriberInfoPageActivity.headerTextView.setGravity(Gravity.CENTER);
                }
                android.util.Log.d("_header_tv", leftPx + "--" + topPx + "--" + rightPx + "---" + bottomPx);
                // The margins are applied in pixels, in left, top, right, bottom order, matching
                // the values logged just above.
                SubscriberInfoPageActivity.setViewMargins(subscriberInfoPageActivity, subscriberInfoPageActivity.headerTextView, leftPx, topPx, rightPx, bottomPx);
                Typeface typeface = ResourcesCompat.getFont(subscriberInfoPageActivity, R.font.nunito_regular);
                // Only the exact text "Bold" gives a bold font. Every other style, including
                // "bold", falls back to the regular weight of the same font.
                if (titleFontStyle.equals("Bold")) {
                    subscriberInfoPageActivity.headerTextView.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                } else {
                    subscriberInfoPageActivity.headerTextView.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
                }
                // The header text layout and the reward header layout get the same parsed
                // background colour.
                SubscriberInfoPageActivity.getHeaderTextLayout(subscriberInfoPageActivity).setBackgroundColor(Color.parseColor(backgroundHex));
                SubscriberInfoPageActivity.getRewardHeaderLayout(subscriberInfoPageActivity).setBackgroundColor(Color.parseColor(backgroundHex));
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Only the first page meta is read. Its "value" is itself a JSON array encoded as
            // text, and its first object carries the page colours.
            if (subscriberInfoPageActivity.paymentObject.optJSONArray("metas").length() != 0) {
                JSONArray pageMetas = subscriberInfoPageActivity.paymentObject.optJSONArray("metas");
                JSONObject firstMeta = pageMetas.optJSONObject(0);
                subscriberInfoPageActivity.accountObject = firstMeta;
                if (!firstMeta.equals("") || subscriberInfoPageActivity.accountObject != null) {
                    String metaValue = subscriberInfoPageActivity.accountObject.optString("value");
                    // If the value does not parse as a JSON array, the page colours are left
                    // as they are.
                    try {
                        subscriberInfoPageActivity.itemsArray = new JSONArray(metaValue);
                JSONObject colorsObject = subscriberInfoPageActivity.itemsArray.optJSONObject(0);
                subscriberInfoPageActivity.planObject = colorsObject;
                // Note the key spellings: the page background uses lowercase "backgroundcolor",
                // while the header colour uses "HbackgroundColor".
                String pageBackgroundColor = colorsObject.optString("backgroundcolor");
                String pageBackgroundHex = "#" + pageBackgroundColor;
                String headerBackgroundColor = subscriberInfoPageActivity.planObject.optString("HbackgroundColor");
                String headerBackgroundHex = "#" + headerBackgroundColor;
                subscriberInfoPageActivity.planObject.optString("FbackgroundColor");
                BaseActivity.logDebug("bgDataMetas__", headerBackgroundHex);
                // The header colour is saved to the session store and applied to the window's
                // status bar. The page background goes to the content scroll view.
                SubscriberInfoPageActivity.getSessionStore(subscriberInfoPageActivity).setStatusBarColor(headerBackgroundHex);
                subscriberInfoPageActivity.getWindow().setStatusBarColor(Color.parseColor(headerBackgroundHex));
                SubscriberInfoPageActivity.getContentScrollView(subscriberInfoPageActivity).setBackgroundColor(Color.parseColor(pageBackgroundHex));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Racks are handled in response order, and each one adds exactly one SectionItem to
            // the selected options list.
            subscriberInfoPageActivity.ticketsArray = subscriberInfoPageActivity.paymentObject.optJSONArray("racks");
            for (int rackIndex = 0; rackIndex < subscriberInfoPageActivity.ticketsArray.length(); rackIndex++) {
                subscriberInfoPageActivity.offerObject = subscriberInfoPageActivity.ticketsArray.optJSONObject(rackIndex);
                SectionItem sectionItem = new SectionItem();
                JSONArray images = subscriberInfoPageActivity.offerObject.optJSONArray("image");
                subscriberInfoPageActivity.invoicesArray = images;
                // Only the first image gives the section cover. A missing or empty image array
                // leaves the cover unset.
                if (images != null && images.length() > 0) {
                    sectionItem.setCover(subscriberInfoPageActivity.invoicesArray.optJSONObject(0).optString("cover"));
                }
                sectionItem.setName(subscriberInfoPageActivity.offerObject.optString("name"));
                sectionItem.setTitle(subscriberInfoPageActivity.offerObject.optString("title"));
                sectionItem.setFooter(subscriberInfoPageActivity.offerObject.optString("footer"));
                sectionItem.setLayoutType(subscriberInfoPageActivity.offerObject.optString("layout_type"));
                sectionItem.setDestinationType(subscriberInfoPageActivity.offerObject.optString("destination_type"));
                sectionItem.setFooterUrl(subscriberInfoPageActivity.offerObject.optString("footer_url"));
                String rackTitle = subscriberInfoPageActivity.offerObject.optString("title");
                sectionItem.setTitle(rackTitle);
                BaseActivity.logDebug("title___", rackTitle);
                ArrayList<HeaderSection> headerStyles = new ArrayList<>();
                // optString returns the text "null" for a JSON null, so this check skips racks
                // whose title is null. A missing key gives "" instead. That fails to parse below,
                // and the rack then gets no header style either.
                boolean titleParsed = false;
                if (!rackTitle.equals("null")) {
                    try {
                        subscriberInfoPageActivity.jsonTitleObject = new JSONObject(rackTitle);
                        titleParsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // At most one HeaderSection is built per rack, so headerStyles holds zero or one
                // entry.
                if (titleParsed) {
                    HeaderSection sectionStyle = new HeaderSection();
                    // Background colours and scolor get a '#' prefix here, in the same way as the
                    // page colours.
                    sectionStyle.setBackgroundColor("#" + subscriberInfoPageActivity.jsonTitleObject.optString("backgroundColor"));
                    BaseActivity.logDebug("bg_____C", subscriberInfoPageActivity.jsonTitleObject.optString("backgroundColor"));
                    sectionStyle.setTextAlign(subscriberInfoPageActivity.jsonTitleObject.optString("text_align"));
                    sectionStyle.setLeftMargin(subscriberInfoPageActivity.jsonTitleObject.optString("leftmargin"));
                    sectionStyle.setRightMargin(subscriberInfoPageActivity.jsonTitleObject.optString("rightmargin"));
                    sectionStyle.setTopMargin(subscriberInfoPageActivity.jsonTitleObject.optString("topmargin"));
                    sectionStyle.setBottomMargin(subscriberInfoPageActivity.jsonTitleObject.optString("bottommargin"));
                    sectionStyle.setPadding(subscriberInfoPageActivity.jsonTitleObject.optString("padding"));
                    sectionStyle.setScolor("#" + subscriberInfoPageActivity.jsonTitleObject.optString("scolor"));
                    sectionStyle.setSheight(subscriberInfoPageActivity.jsonTitleObject.optString("sheight"));
                    BaseActivity.logDebug("sheight____", subscriberInfoPageActivity.jsonTitleObject.optString("sheight"));
                    sectionStyle.setSleftMargin(subscriberInfoPageActivity.jsonTitleObject.optString("sleftmargin"));
                    sectionStyle.setSrightMargin(subscriberInfoPageActivity.jsonTitleObject.optString("srightmargin"));
                    sectionStyle.setStopMargin(subscriberInfoPageActivity.jsonTitleObject.optString("stopmargin"));
                    sectionStyle.setSbottomMargin(subscriberInfoPageActivity.jsonTitleObject.optString("sbottommargin"));
                    subscriberInfoPageActivity.detailArray = subscriberInfoPageActivity.jsonTitleObject.optJSONArray("title");
                    ArrayList<RackTitleItem> titleItems = new ArrayList<>();
                    // Each entry of the rack's inner title array becomes one RackTitleItem, kept
                    // in array order.
                    for (int titleIndex = 0; titleIndex < subscriberInfoPageActivity.detailArray.length(); titleIndex++) {
                        subscriberInfoPageActivity.titleItemObject = subscriberInfoPageActivity.detailArray.optJSONObject(titleIndex);
                        RackTitleItem titleItem = new RackTitleItem();
                        titleItem.setColor("#" + subscriberInfoPageActivity.titleItemObject.optString("Color"));
                        titleItem.setName(subscriberInfoPageActivity.titleItemObject.optString("name"));
                        titleItem.setSize(subscriberInfoPageActivity.titleItemObject.optString("size"));
                        titleItem.setStyle(subscriberInfoPageActivity.titleItemObject.optString("style"));
                        BaseActivity.logDebug("style__", subscriberInfoPageActivity.titleItemObject.optString("style"));
                        titleItems.add(titleItem);
                    }
                    sectionStyle.setTitles(titleItems);
                    BaseActivity.logDebug("titleSubArraysList__L", String.valueOf(titleItems.size()));
                    headerStyles.add(sectionStyle);
                }
                // The header style list is set even when it is empty.
                sectionItem.setHeaderStyles(headerStyles);
                BaseActivity.logDebug("titleArrayLists", String.valueOf(headerStyles.size()));
                String rackFooter = subscriberInfoPageActivity.offerObject.optString("footer");
                ArrayList<HeaderSection> footerStyles = new ArrayList<>();
                sectionItem.setFooter(rackFooter);
                BaseActivity.logDebug("footerResponce__", rackFooter);
                // The same rule applies as for the title. A JSON null footer yields an empty
                // footer style list, and so does a footer that fails to parse.
                boolean footerParsed = false;
                if (!rackFooter.equals("null")) {
                    try {
                        subscriberInfoPageActivity.footerObject = new JSONObject(rackFooter);
                        footerParsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The footer is handled like the header: zero or one HeaderSection, with '#' added
                // to its colours.
                if (footerParsed) {
                    HeaderSection footerStyle = new HeaderSection();
                    footerStyle.setLeftMargin(subscriberInfoPageActivity.footerObject.optString("leftmargin"));
                    footerStyle.setRightMargin(subscriberInfoPageActivity.footerObject.optString("rightmargin"));
                    footerStyle.setTopMargin(subscriberInfoPageActivity.footerObject.optString("topmargin"));
                    footerStyle.setBottomMargin(subscriberInfoPageActivity.footerObject.optString("bottommargin"));
                    footerStyle.setBackgroundColor("#" + subscriberInfoPageActivity.footerObject.optString("backgroundColor"));
                    footerStyle.setPadding(subscriberInfoPageActivity.footerObject.optString("padding"));
                    footerStyle.setTextAlign(subscriberInfoPageActivity.footerObject.optString("text_align"));
                    footerStyle.setScolor("#" + subscriberInfoPageActivity.footerObject.optString("scolor"));
                    footerStyle.setSheight(subscriberInfoPageActivity.footerObject.optString("sheight"));
                    footerStyle.setSleftMargin(subscriberInfoPageActivity.footerObject.optString("sleftmargin"));
                    footerStyle.setSrightMargin(subscriberInfoPageActivity.footerObject.optString("srightmargin"));
                    footerStyle.setStopMargin(subscriberInfoPageActivity.footerObject.optString("stopmargin"));
                    footerStyle.setSbottomMargin(subscriberInfoPageActivity.footerObject.optString("sbottommargin"));
                    subscriberInfoPageActivity.footerTitlesArray = subscriberInfoPageActivity.footerObject.optJSONArray("title");
                    ArrayList<RackTitleItem> footerTitles = new ArrayList<>();
                    // Footer title items get colour, name and size but, unlike header title items,
                    // no style.
                    for (int footerIndex = 0; footerIndex < subscriberInfoPageActivity.footerTitlesArray.length(); footerIndex++) {
                        subscriberInfoPageActivity.firstObject = subscriberInfoPageActivity.footerTitlesArray.optJSONObject(footerIndex);
                        RackTitleItem footerTitle = new RackTitleItem();
                        footerTitle.setColor("#" + subscriberInfoPageActivity.firstObject.optString("Color"));
                        footerTitle.setName(subscriberInfoPageActivity.firstObject.optString("name"));
                        footerTitle.setSize(subscriberInfoPageActivity.firstObject.optString("size"));
                        footerTitles.add(footerTitle);
                    }
                    footerStyle.setTitles(footerTitles);
                    footerStyles.add(footerStyle);
                }
                sectionItem.setFooterStyles(footerStyles);
                BaseActivity.logDebug("footerArrayListv__", String.valueOf(footerStyles.size()));
                subscriberInfoPageActivity.metasArray = subscriberInfoPageActivity.offerObject.optJSONArray("metas");
                ArrayList<CellMeta> metaItems = new ArrayList<>();
                // Only the rack's first meta is used, and only its "value" string, which holds a
                // JSON array of cell settings.
                if (subscriberInfoPageActivity.metasArray.length() != 0) {
                    JSONObject rackMeta = subscriberInfoPageActivity.metasArray.optJSONObject(0);
                    subscriberInfoPageActivity.ledgerObject = rackMeta;
                    rackMeta.optString("key");
                    String rackMetaValue = subscriberInfoPageActivity.ledgerObject.optString("value");
                    BaseActivity.logDebug("valuevalue", rackMetaValue);
                    // Short values cannot hold a JSON array of layout settings
                    if (rackMetaValue.length() > 12) {
                        try {
                            subscriberInfoPageActivity.notificationsArray = new JSONArray(rackMetaValue);
                        // When the value fails to parse, this rack gets no CellMeta. Each
                        // object becomes one CellMeta. Its
                        // backgroundcolor is kept without a '#', unlike the section and footer
                        // colours.
                        for (int metaIndex = 0; metaIndex < subscriberInfoPageActivity.notificationsArray.length(); metaIndex++) {
                            subscriberInfoPageActivity.invoiceObject = subscriberInfoPageActivity.notificationsArray.optJSONObject(metaIndex);
                            CellMeta metaItem = new CellMeta();
                            metaItem.setBackgroundColor(subscriberInfoPageActivity.invoiceObject.optString("backgroundcolor"));
                            metaItem.setCellRadius(subscriberInfoPageActivity.invoiceObject.optString("cellradius"));
                            metaItem.setLayoutOrientation(subscriberInfoPageActivity.invoiceObject.optString("layoutorientation"));
                            metaItem.setColumnCount(subscriberInfoPageActivity.invoiceObject.optString("columncount"));
                            metaItem.setLeftMargin(subscriberInfoPageActivity.invoiceObject.optString("leftmargin"));
                            metaItem.setRightMargin(subscriberInfoPageActivity.invoiceObject.optString("rightmargin"));
                            metaItem.setTopMargin(subscriberInfoPageActivity.invoiceObject.optString("topmargin"));
                            metaItem.setBottomMargin(subscriberInfoPageActivity.invoiceObject.optString("bottommargin"));
                            // If either setter throws, both scroller and timer are reset to empty
                            // strings and the CellMeta is still added.
                            try {
                                metaItem.setScroller(subscriberInfoPageActivity.invoiceObject.optString("scroller"));
                                metaItem.setTimer(subscriberInfoPageActivity.invoiceObject.optString("timer"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                metaItem.setScroller("");
                                metaItem.setTimer("");
                            }
                            metaItems.add(metaItem);
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                BaseActivity.logDebug("dlmetasArraysList", String.valueOf(metaItems.size()));
                // The metas list is set even when it is empty.
                sectionItem.setMetas(metaItems);
                JSONArray rackDetails = subscriberInfoPageActivity.offerObject.optJSONArray("rackdetails");
                subscriberInfoPageActivity.rackDetailsArray = rackDetails;
                // Rows are set only when rackdetails is a non-empty array. Otherwise the section
                // gets no setRows call.
                if (rackDetails != null && rackDetails.length() != 0) {
                    ArrayList<BannerItem> bannerItems = new ArrayList<>();
                    for (int detailIndex = 0; detailIndex < subscriberInfoPageActivity.rackDetailsArray.length(); detailIndex++) {
                        // Each rack detail becomes one BannerItem, built from its name, encoded
                        // title, links, metas and first attachment.
                        subscriberInfoPageActivity.responseObject = subscriberInfoPageActivity.rackDetailsArray.optJSONObject(detailIndex);
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.setName(subscriberInfoPageActivity.responseObject.optString("name"));
                        String detailTitle = subscriberInfoPageActivity.responseObject.optString("title");
                        ArrayList<CardRow> cardRows = new ArrayList<>();
                        BaseActivity.logDebug("title2___", detailTitle);
                        // The title is parsed only when it is not the JSON-null text and is longer
                        // than 30 characters. For example, a plain title such as "Pay now" (7
                        // characters) skips parsing and leaves the header list empty.
                        if (!detailTitle.equals("null") && detailTitle.length() > 30) {
                            try {
                                subscriberInfoPageActivity.summaryObject = new JSONObject(detailTitle);
                            CardRow cardRow = new CardRow();
                            // In a CardRow only the background colour gets a '#'. The scolor value
                            // is stored as it arrives, whereas HeaderSection prefixes it.
                            cardRow.setBackgroundColor("#" + subscriberInfoPageActivity.summaryObject.optString("backgroundColor"));
                            BaseActivity.logDebug("titleObj2leftmargin_", subscriberInfoPageActivity.summaryObject.optString("leftmargin"));
                            cardRow.setCellRadius(subscriberInfoPageActivity.summaryObject.optString("cellradius"));
                            cardRow.setLeftMargin(subscriberInfoPageActivity.summaryObject.optString("leftmargin"));
                            cardRow.setRightMargin(subscriberInfoPageActivity.summaryObject.optString("rightmargin"));
                            cardRow.setTopMargin(subscriberInfoPageActivity.summaryObject.optString("topmargin"));
                            cardRow.setBottomMargin(subscriberInfoPageActivity.summaryObject.optString("bottommargin"));
                            cardRow.setPadding(subscriberInfoPageActivity.summaryObject.optString("padding"));
                            cardRow.setTextAlign(subscriberInfoPageActivity.summaryObject.optString("text_align"));
                            cardRow.setScolor(subscriberInfoPageActivity.summaryObject.optString("scolor"));
                            cardRow.setSheight(subscriberInfoPageActivity.summaryObject.optString("sheight"));
                            cardRow.setSleftMargin(subscriberInfoPageActivity.summaryObject.optString("sleftmargin"));
                            cardRow.setSrightMargin(subscriberInfoPageActivity.summaryObject.optString("srightmargin"));
                            cardRow.setStopMargin(subscriberInfoPageActivity.summaryObject.optString("stopmargin"));
                            cardRow.setSbottomMargin(subscriberInfoPageActivity.summaryObject.optString("sbottommargin"));
                            subscriberInfoPageActivity.rackTitleArray = subscriberInfoPageActivity.summaryObject.optJSONArray("title");
                            ArrayList<RackTitleItem> cardItems = new ArrayList<>();
                            for (int cardIndex = 0; cardIndex < subscriberInfoPageActivity.rackTitleArray.length(); cardIndex++) {
                                subscriberInfoPageActivity.receiptObject = subscriberInfoPageActivity.rackTitleArray.optJSONObject(cardIndex);
                                RackTitleItem cardItem = new RackTitleItem();
                                cardItem.setColor("#" + subscriberInfoPageActivity.receiptObject.optString("Color"));
                                cardItem.setName(subscriberInfoPageActivity.receiptObject.optString("name"));
                                cardItem.setSize(subscriberInfoPageActivity.receiptObject.optString("size"));
                                cardItem.setStyle(subscriberInfoPageActivity.receiptObject.optString("style"));
                                cardItems.add(cardItem);
                            }
                            cardRow.setTitles(cardItems);
                            BaseActivity.logDebug("rackDetail_sTitles__", String.valueOf(cardItems.size()));
                            cardRows.add(cardRow);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The headers list holds one CardRow when the title parsed, and none
                        // otherwise.
                        bannerItem.setHeaders(cardRows);
                        bannerItem.setDestinationUrl(subscriberInfoPageActivity.responseObject.optString("destination_url"));
                        BaseActivity.logDebug("destinationtypesse_", subscriberInfoPageActivity.responseObject.optString("destination_url"));
                        bannerItem.setImageView(subscriberInfoPageActivity.responseObject.optString("image_view"));
                        bannerItem.setDescription(subscriberInfoPageActivity.responseObject.optString("description"));
                        bannerItem.setDestinationType(subscriberInfoPageActivity.responseObject.optString("destination_type"));
                        bannerItem.setRatio(subscriberInfoPageActivity.responseObject.optString("ratio"));
                        subscriberInfoPageActivity.bankArray = subscriberInfoPageActivity.responseObject.optJSONArray("metas");
                        ArrayList<CardMeta> cardMetas = new ArrayList<>();
                        // cardMetas was just created and is still empty, so only a non-empty metas
                        // array on the detail enters this branch.
                        if (subscriberInfoPageActivity.bankArray.length() != 0 || !cardMetas.isEmpty()) {
                            JSONObject detailMeta = subscriberInfoPageActivity.bankArray.optJSONObject(0);
                            String detailMetaValue = detailMeta.optString("value");
                            // The same 12-character threshold as for rack metas applies before the
                            // value is parsed as an array.
                            if (detailMetaValue.length() > 12) {
                                try {
                                    JSONArray detailMetaArray = new JSONArray(detailMetaValue);
                                    // getJSONObject(0) throws on an empty array. That is caught,
                                    // and this detail then gets no CardMeta.
                                    subscriberInfoPageActivity.configObject = detailMetaArray.getJSONObject(0);
                                CardMeta cardMeta = new CardMeta();
                                // The CardMeta background gets a '#', unlike the CellMeta
                                // background, which is kept without one.
                                cardMeta.setBackgroundColor("#" + subscriberInfoPageActivity.configObject.optString("backgroundcolor"));
                                cardMeta.setCellRadius(subscriberInfoPageActivity.configObject.optString("cellradius"));
                                String orientation = subscriberInfoPageActivity.configObject.optString("layoutorientation");
                                String columnCount = subscriberInfoPageActivity.configObject.optString("columncount");
                                String cellPadding = subscriberInfoPageActivity.configObject.optString("padding");
                                if (orientation == null) {
                                    orientation = "NoOrientation";
                                }
                                cardMeta.setOrientation(orientation);
                                if (columnCount == null) {
                                    columnCount = "0";
                                }
                                cardMeta.setColumnCount(columnCount);
                                cardMeta.setPadding(cellPadding == null ? "0" : subscriberInfoPageActivity.configObject.optString("padding"));
                                cardMeta.setImageRadius(subscriberInfoPageActivity.configObject.optString("imageradius"));
                                cardMeta.setLeftMargin(subscriberInfoPageActivity.configObject.optString("leftmargin"));
                                cardMeta.setRightMargin(subscriberInfoPageActivity.configObject.optString("rightmargin"));
                                cardMeta.setTopMargin(subscriberInfoPageActivity.configObject.optString("topmargin"));
                                cardMeta.setBottomMargin(subscriberInfoPageActivity.configObject.optString("bottommargin"));
                                cardMeta.setImageHeight(subscriberInfoPageActivity.configObject.optString("image_height"));
                                cardMeta.setImageWidth(subscriberInfoPageActivity.configObject.optString("image_width"));
                                cardMeta.setImageAlign(subscriberInfoPageActivity.configObject.optString("image_align"));
                                cardMeta.setImageVisible(subscriberInfoPageActivity.configObject.optString("image_visible"));
                                cardMetas.add(cardMeta);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Metas are set whenever the detail has any metas. The list stays
                            // empty when the value is too short or does not parse.
                            bannerItem.setMetas(cardMetas);
                        }
                        subscriberInfoPageActivity.cardArray = subscriberInfoPageActivity.responseObject.optJSONArray("attachments");
                        // Only the first attachment is read. Its cover replaces the banner's
                        // cover, and its cover and type are also added to the activity's provider
                        // list.
                        if (subscriberInfoPageActivity.cardArray.length() > 0) {
                            JSONObject attachment = subscriberInfoPageActivity.cardArray.optJSONObject(0);
                            subscriberInfoPageActivity.infoObject = attachment;
                            AttachmentItem attachmentItem = new AttachmentItem();
                            attachmentItem.setCover(attachment.optString("cover"));
                            attachmentItem.setType(subscriberInfoPageActivity.infoObject.optString("type"));
                            // The provider list gathers one AttachmentItem for each detail that
                            // has attachments, across all racks, in parse order.
                            SubscriberInfoPageActivity.getProviderList(subscriberInfoPageActivity).add(attachmentItem);
                            bannerItem.setCover(subscriberInfoPageActivity.infoObject.optString("cover"));
                            SubscriberInfoPageActivity.getProviderList(subscriberInfoPageActivity);
                        }
                        bannerItems.add(bannerItem);
                    }
                    sectionItem.setRows(bannerItems);
                }
                // The section is added even when its header, footer, metas or rows failed to
                // parse, so the rack count matches the response.
                SubscriberInfoPageActivity.getSelectedOptions(subscriberInfoPageActivity).add(sectionItem);
            }
            SubscriberInfoPageActivity.getSelectedOptions(subscriberInfoPageActivity);
            // The header item is added after all racks, so the banner list holds a single entry
            // per successful response.
            SubscriberInfoPageActivity.getBannerList(subscriberInfoPageActivity).add(headerItem);
            BaseActivity.logDebug("dataResourcesListSize", String.valueOf(SubscriberInfoPageActivity.getBannerList(subscriberInfoPageActivity).size()));
            BaseActivity.logDebug("racksListSize", String.valueOf(SubscriberInfoPageActivity.getSelectedOptions(subscriberInfoPageActivity).size()));
            // The elapsed figure covers parsing and model building only, since startTimeMillis was
            // taken after the response arrived.
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            System.out.println("Total elapsed http request/response time in milliseconds: " + elapsedMillis);
            // The recycler is bound only on this success path, with the sections in rack order.
            // The early returns and the outer catch never reach it.
            SubscriberInfoPageActivity.bindRecycler(subscriberInfoPageActivity, SubscriberInfoPageActivity.getSelectedOptions(subscriberInfoPageActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
