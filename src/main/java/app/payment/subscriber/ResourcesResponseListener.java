/*
 * Turns the JSON body of the resources request into the activity's page model and hands it to the
 * dashboard adapter. The activity's resources, racks and attachments lists are emptied first, then
 * the body is checked for a GraphQL errors array and a responseInfo status of "200" before
 * anything is built. On success it parses the header title style, the page metas, and each rack
 * with its title block, footer block, metas and rack details, keeping most intermediate JSON
 * objects in activity fields that the next loop pass overwrites. Inner catches drop single styles
 * but let parsing go on; setupDashboardAdapter runs only if the outer block finishes without a
 * JSONException.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.android.volley.Response;

import couponcode.ui.AppUtils;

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
 * Holds no state of its own; results are written to the activity's fields and lists.
 */
public final class ResourcesResponseListener implements Response.Listener<String> {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public ResourcesResponseListener(Subscriber_TransactionDetailPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String str) {
        AppUtils.logDebug("responceResources", str);
        System.gc();
        Subscriber_TransactionDetailPage_Activity activity = this.activity;
        activity.requestFreeStorage();
        // The lists are emptied and the resources reset before any checks, so a new response
        // replaces the previous page, and an error or non-200 response leaves them empty.
        Subscriber_TransactionDetailPage_Activity.getResourcesList(activity).clear();
        Subscriber_TransactionDetailPage_Activity.getRacksList(activity).clear();
        Subscriber_TransactionDetailPage_Activity.getAttachmentsList(activity).clear();
        Subscriber_TransactionDetailPage_Activity.resetResources(activity);
        try {
            // A body that is not valid JSON throws here and ends in the outer catch with the lists
            // still empty and no adapter set.
            activity.responseJson = new JSONObject(str);
            // Any errors array, even an empty one, counts as a failure; optJSONArray returns null
            // only when the key is missing or holds no array.
            if (activity.responseJson.optJSONArray("errors") != null) {
                AppUtils.showToast(activity, "Internal server error");
                return;
            }
            // data, resources and responseInfo are read with getJSONObject, so a missing one
            // throws and abandons the whole response.
            JSONObject data = activity.responseJson.getJSONObject("data");
            activity.resourcesJson = data.getJSONObject("resources");
            activity.responseInfoJson = activity.resourcesJson.getJSONObject("responseInfo");
            // optString gives "" for a missing status and converts a number to text, so both "200"
            // and 200 in the JSON pass the check below while a missing status stops parsing.
            String status = activity.responseInfoJson.optString("status");
            String message = activity.responseInfoJson.optString("message");
            activity.dataJson = activity.resourcesJson.optJSONObject("data");
            if (!status.equals("200")) {
                AppUtils.logDebug("fhdjfd", "" + message);
                return;
            }
            // The time taken here and printed at the end covers only the parsing below, not the
            // network round trip.
            long currentTimeMillis = System.currentTimeMillis();
            HeaderData headerData = new HeaderData();
            // The header keeps the raw title string; the style parsed from it goes to the title
            // style list instead.
            headerData.setTitle(activity.dataJson.optString("title"));
            new ArrayList<>();
            String headerTitle = activity.dataJson.optString("title");
            // The title value is itself JSON text, so it is parsed a second time; invalid text
            // throws JSONException, which the catch below prints before parsing moves on to the
            // page metas.
            try {
                JSONObject titleJson = new JSONObject(headerTitle);
                TitleStyle titleStyle = new TitleStyle();
                titleStyle.setBackgroundColor(titleJson.optString("backgroundColor"));
                titleStyle.setLeftMargin(titleJson.optString("leftmargin"));
                titleStyle.setRightMargin(titleJson.optString("rightmargin"));
                titleStyle.setTopMargin(titleJson.optString("topmargin"));
                titleStyle.setBottomMargin(titleJson.optString("bottommargin"));
                titleStyle.setPadding(titleJson.optString("padding"));
                titleStyle.setTextAlign(titleJson.optString("text_align"));
                JSONArray titleArray = titleJson.optJSONArray("title");
                // Only the first entry of the title array is read.
                activity.titleItemJson = titleArray.optJSONObject(0);
                titleStyle.setTitle(activity.titleItemJson.optString("name"));
                titleStyle.setTitle(activity.titleItemJson.optString("Color"));
                titleStyle.setTitle(activity.titleItemJson.optString("size"));
                titleStyle.setTitle(activity.titleItemJson.optString("style"));
                // The style is added before the margins are converted, so a bad margin still
                // leaves it in the list.
                Subscriber_TransactionDetailPage_Activity.getTitleStyleList(activity).add(titleStyle);
                titleJson.optString("backgroundColor");
                String leftMargin = titleJson.optString("leftmargin");
                String rightMargin = titleJson.optString("rightmargin");
                String topMargin = titleJson.optString("topmargin");
                String bottomMargin = titleJson.optString("bottommargin");
                String padding = titleJson.optString("padding");
                titleJson.optString("text_align");
                activity.titleItemJson.optString("name");
                activity.titleItemJson.optString("Color");
                activity.titleItemJson.optString("size");
                activity.titleItemJson.optString("style");
                // Each margin and padding must be a numeric string. Float.valueOf throws
                // NumberFormatException for "" or non-numbers, which the catch block below only
                // prints, skipping the values after it. The five values are applied in the order left,
                // top, right, bottom, padding.
                Subscriber_TransactionDetailPage_Activity.readScreenDensity(Float.valueOf(leftMargin), activity);
                Subscriber_TransactionDetailPage_Activity.readScreenDensity(Float.valueOf(topMargin), activity);
                Subscriber_TransactionDetailPage_Activity.readScreenDensity(Float.valueOf(rightMargin), activity);
                Subscriber_TransactionDetailPage_Activity.readScreenDensity(Float.valueOf(bottomMargin), activity);
                Subscriber_TransactionDetailPage_Activity.readScreenDensity(Float.valueOf(padding), activity);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Only the first meta entry is read; its value holds the page meta array as JSON text.
            JSONArray metas = activity.dataJson.optJSONArray("metas");
            JSONObject metaJson = metas.optJSONObject(0);
            String metaValue = metaJson.optString("value");
            try {
                activity.pageMetasArray = new JSONArray(metaValue);
            } catch (JSONException e) {
                // On invalid text the array falls back to one empty object, so the lookup below
                // still finds an object; for example, a value of "" fails to parse and the header
                // background logged below becomes "#".
                e.printStackTrace();
                activity.pageMetasArray = new JSONArray().put(new JSONObject());
            }
            activity.pageMetaJson = activity.pageMetasArray.optJSONObject(0);
            activity.pageMetaJson.optString("backgroundcolor");
            String headerBackground = "#" + activity.pageMetaJson.optString("HbackgroundColor");
            activity.pageMetaJson.optString("FbackgroundColor");
            AppUtils.logDebug("bgDataMetas__", headerBackground);
            activity.racksArray = activity.dataJson.optJSONArray("racks");
            // Each rack becomes one RackItem, added to the racks list at the end of its pass in
            // JSON order.
            for (int i = 0; i < activity.racksArray.length(); i++) {
                activity.rackJson = activity.racksArray.optJSONObject(i);
                RackItem rackItem = new RackItem();
                JSONArray images = activity.rackJson.optJSONArray("image");
                activity.rackImagesArray = images;
                // The cover comes from the first image only; a missing or empty image array leaves
                // it unset.
                if (images != null && images.length() > 0) {
                    JSONObject imageJson = activity.rackImagesArray.optJSONObject(0);
                    rackItem.setCover(imageJson.optString("cover"));
                }
                // optString gives "" for any missing key, so absent fields are stored as empty
                // strings.
                rackItem.setName(activity.rackJson.optString("name"));
                rackItem.setTitle(activity.rackJson.optString("title"));
                rackItem.setFooter(activity.rackJson.optString("footer"));
                rackItem.setLayoutType(activity.rackJson.optString("layout_type"));
                rackItem.setDestinationType(activity.rackJson.optString("destination_type"));
                rackItem.setFooterUrl(activity.rackJson.optString("footer_url"));
                String title = activity.rackJson.optString("title");
                rackItem.setTitle(title);
                AppUtils.logDebug("title___", title);
                ArrayList<BlockStyle> titleStyles = new ArrayList<>();
                // optString renders a JSON null as the text "null", which is skipped; text that
                // does not parse as a JSON object also gets no title block, leaving titleStyles
                // empty.
                if (!title.equals("null") && isJsonObject(title)) {
                    try {
                        // isJsonObject has just parsed the same text, so this parse succeeds.
                        activity.rackTitleJson = new JSONObject(title);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BlockStyle blockStyle = new BlockStyle();
                    // Colors arrive without "#" and get it prepended, so "1A2B3C" becomes
                    // "#1A2B3C" and a missing color becomes "#".
                    blockStyle.setBackgroundColor("#" + activity.rackTitleJson.optString("backgroundColor"));
                    AppUtils.logDebug("bg_____C", activity.rackTitleJson.optString("backgroundColor"));
                    blockStyle.setTextAlign(activity.rackTitleJson.optString("text_align"));
                    blockStyle.setLeftMargin(activity.rackTitleJson.optString("leftmargin"));
                    blockStyle.setRightMargin(activity.rackTitleJson.optString("rightmargin"));
                    blockStyle.setTopMargin(activity.rackTitleJson.optString("topmargin"));
                    blockStyle.setBottomMargin(activity.rackTitleJson.optString("bottommargin"));
                    blockStyle.setPadding(activity.rackTitleJson.optString("padding"));
                    // Keys starting with s describe the separator: its color, height and four
                    // margins.
                    blockStyle.setSeparatorColor("#" + activity.rackTitleJson.optString("scolor"));
                    blockStyle.setSeparatorHeight(activity.rackTitleJson.optString("sheight"));
                    AppUtils.logDebug("sheight____", activity.rackTitleJson.optString("sheight"));
                    blockStyle.setSeparatorLeftMargin(activity.rackTitleJson.optString("sleftmargin"));
                    blockStyle.setSeparatorRightMargin(activity.rackTitleJson.optString("srightmargin"));
                    blockStyle.setSeparatorTopMargin(activity.rackTitleJson.optString("stopmargin"));
                    blockStyle.setSeparatorBottomMargin(activity.rackTitleJson.optString("sbottommargin"));
                    activity.rackTitleArray = activity.rackTitleJson.optJSONArray("title");
                    ArrayList<TitleItem> titleItems = new ArrayList<>();
                    // Each entry of the nested title array becomes one TitleItem, in order.
                    for (int i2 = 0; i2 < activity.rackTitleArray.length(); i2++) {
                        activity.rackTitleItemJson = activity.rackTitleArray.optJSONObject(i2);
                        TitleItem titleItem = new TitleItem();
                        titleItem.setColor("#" + activity.rackTitleItemJson.optString("Color"));
                        titleItem.setName(activity.rackTitleItemJson.optString("name"));
                        titleItem.setSize(activity.rackTitleItemJson.optString("size"));
                        titleItem.setStyle(activity.rackTitleItemJson.optString("style"));
                        AppUtils.logDebug("style__", activity.rackTitleItemJson.optString("style"));
                        titleItems.add(titleItem);
                    }
                    blockStyle.setTitles(titleItems);
                    AppUtils.logDebug("titleSubArraysList__L", String.valueOf(titleItems.size()));
                    // A rack gets at most one title block, so titleStyles holds zero or one
                    // entries.
                    titleStyles.add(blockStyle);
                }
                rackItem.setTitleStyles(titleStyles);
                AppUtils.logDebug("titleArrayLists", String.valueOf(titleStyles.size()));
                // The footer string is stored raw, as the title was, before its own style is
                // parsed.
                String footer = activity.rackJson.optString("footer");
                ArrayList<FooterStyle> footerStyles = new ArrayList<>();
                rackItem.setFooter(footer);
                AppUtils.logDebug("footerResponce__", footer);
                // Same rule as the title: a "null" or non-object footer leaves the footer list
                // empty.
                if (!footer.equals("null") && isJsonObject(footer)) {
                    try {
                        // isJsonObject has just accepted the same text, so this parse succeeds.
                        activity.rackFooterJson = new JSONObject(footer);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FooterStyle footerStyle = new FooterStyle();
                    footerStyle.setLeftMargin(activity.rackFooterJson.optString("leftmargin"));
                    footerStyle.setRightMargin(activity.rackFooterJson.optString("rightmargin"));
                    footerStyle.setTopMargin(activity.rackFooterJson.optString("topmargin"));
                    footerStyle.setBottomMargin(activity.rackFooterJson.optString("bottommargin"));
                    // Background and separator colors get the "#" prefix; margins, padding and
                    // sizes are stored as given.
                    footerStyle.setBackgroundColor("#" + activity.rackFooterJson.optString("backgroundColor"));
                    footerStyle.setPadding(activity.rackFooterJson.optString("padding"));
                    footerStyle.setTextAlign(activity.rackFooterJson.optString("text_align"));
                    footerStyle.setSeparatorColor("#" + activity.rackFooterJson.optString("scolor"));
                    footerStyle.setSeparatorHeight(activity.rackFooterJson.optString("sheight"));
                    footerStyle.setSeparatorLeftMargin(activity.rackFooterJson.optString("sleftmargin"));
                    footerStyle.setSeparatorRightMargin(activity.rackFooterJson.optString("srightmargin"));
                    footerStyle.setSeparatorTopMargin(activity.rackFooterJson.optString("stopmargin"));
                    footerStyle.setSeparatorBottomMargin(activity.rackFooterJson.optString("sbottommargin"));
                    activity.rackFooterTitleArray = activity.rackFooterJson.optJSONArray("title");
                    ArrayList<RackTitleItem> footerItems = new ArrayList<>();
                    for (int i3 = 0; i3 < activity.rackFooterTitleArray.length(); i3++) {
                        activity.rackFooterTitleItemJson = activity.rackFooterTitleArray.optJSONObject(i3);
                        // Footer items carry color, name and size but no style, unlike the title
                        // items.
                        RackTitleItem footerItem = new RackTitleItem();
                        footerItem.setColor("#" + activity.rackFooterTitleItemJson.optString("Color"));
                        footerItem.setName(activity.rackFooterTitleItemJson.optString("name"));
                        footerItem.setSize(activity.rackFooterTitleItemJson.optString("size"));
                        footerItems.add(footerItem);
                    }
                    footerStyle.setTitles(footerItems);
                    // As with titles, each rack gets at most one footer block.
                    footerStyles.add(footerStyle);
                }
                rackItem.setFooters(footerStyles);
                AppUtils.logDebug("footerArrayListv__", String.valueOf(footerStyles.size()));
                activity.rackMetasArray = activity.rackJson.optJSONArray("metas");
                ArrayList<MetaItem> metaItems = new ArrayList<>();
                // Only the first meta entry is read. Its value must be array text longer than 12
                // characters, so "[]" or "" is skipped and metaItems stays empty.
                if (activity.rackMetasArray.length() != 0) {
                    activity.rackMetaJson = activity.rackMetasArray.optJSONObject(0);
                    activity.rackMetaJson.optString("key");
                    String value = activity.rackMetaJson.optString("value");
                    AppUtils.logDebug("valuevalue", value);
                    if (value.length() > 12) {
                        try {
                            // A value that is not valid array text throws here and drops every
                            // meta of this rack.
                            activity.rackMetaValueArray = new JSONArray(value);
                        for (int i4 = 0; i4 < activity.rackMetaValueArray.length(); i4++) {
                            activity.rackMetaItemJson = activity.rackMetaValueArray.optJSONObject(i4);
                            MetaItem metaItem = new MetaItem();
                            metaItem.setBackgroundColor(activity.rackMetaItemJson.optString("backgroundcolor"));
                            metaItem.setCellRadius(activity.rackMetaItemJson.optString("cellradius"));
                            metaItem.setLayoutOrientation(activity.rackMetaItemJson.optString("layoutorientation"));
                            metaItem.setColumnCount(activity.rackMetaItemJson.optString("columncount"));
                            metaItem.setLeftMargin(activity.rackMetaItemJson.optString("leftmargin"));
                            metaItem.setRightMargin(activity.rackMetaItemJson.optString("rightmargin"));
                            metaItem.setTopMargin(activity.rackMetaItemJson.optString("topmargin"));
                            metaItem.setBottomMargin(activity.rackMetaItemJson.optString("bottommargin"));
                            // An exception from these two setters replaces both values with empty
                            // strings instead of losing the whole item.
                            try {
                                metaItem.setScroller(activity.rackMetaItemJson.optString("scroller"));
                                metaItem.setTimer(activity.rackMetaItemJson.optString("timer"));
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
                AppUtils.logDebug("dlmetasArraysList", String.valueOf(metaItems.size()));
                rackItem.setMetas(metaItems);
                // rackdetails is optional; when it is missing or empty, setRackDetails is not
                // called for this rack.
                JSONArray rackDetails = activity.rackJson.optJSONArray("rackdetails");
                activity.rackDetailsArray = rackDetails;
                if (rackDetails != null && rackDetails.length() != 0) {
                    ArrayList<RackDetail> rackDetailList = new ArrayList<>();
                    for (int i5 = 0; i5 < activity.rackDetailsArray.length(); i5++) {
                        // Each detail becomes one RackDetail in JSON order, collected into
                        // rackDetailList and set on the rack after the loop.
                        activity.rackDetailJson = activity.rackDetailsArray.optJSONObject(i5);
                        RackDetail rackDetail = new RackDetail();
                        rackDetail.setName(activity.rackDetailJson.optString("name"));
                        String detailTitle = activity.rackDetailJson.optString("title");
                        ArrayList<RackTitleStyle> rackTitleStyles = new ArrayList<>();
                        AppUtils.logDebug("title2___", detailTitle);
                        // Only titles long enough to hold a style object are parsed.
                        if (!detailTitle.equals("null") && detailTitle.length() > 30) {
                            try {
                                // A title that fails to parse loses its whole style, and the
                                // detail gets an empty title-style list.
                                activity.rackDetailTitleJson = new JSONObject(detailTitle);
                            RackTitleStyle rackTitleStyle = new RackTitleStyle();
                            // Only the background color gets "#"; the other style values are kept
                            // as sent.
                            rackTitleStyle.setBackgroundColor("#" + activity.rackDetailTitleJson.optString("backgroundColor"));
                            AppUtils.logDebug("titleObj2leftmargin_", activity.rackDetailTitleJson.optString("leftmargin"));
                            rackTitleStyle.setCellRadius(activity.rackDetailTitleJson.optString("cellradius"));
                            rackTitleStyle.setLeftMargin(activity.rackDetailTitleJson.optString("leftmargin"));
                            rackTitleStyle.setRightMargin(activity.rackDetailTitleJson.optString("rightmargin"));
                            rackTitleStyle.setTopMargin(activity.rackDetailTitleJson.optString("topmargin"));
                            rackTitleStyle.setBottomMargin(activity.rackDetailTitleJson.optString("bottommargin"));
                            rackTitleStyle.setPadding(activity.rackDetailTitleJson.optString("padding"));
                            rackTitleStyle.setTextAlign(activity.rackDetailTitleJson.optString("text_align"));
                            rackTitleStyle.setSeparatorColor(activity.rackDetailTitleJson.optString("scolor"));
                            rackTitleStyle.setSeparatorHeight(activity.rackDetailTitleJson.optString("sheight"));
                            rackTitleStyle.setSeparatorLeftMargin(activity.rackDetailTitleJson.optString("sleftmargin"));
                            rackTitleStyle.setSeparatorRightMargin(activity.rackDetailTitleJson.optString("srightmargin"));
                            rackTitleStyle.setSeparatorTopMargin(activity.rackDetailTitleJson.optString("stopmargin"));
                            rackTitleStyle.setSeparatorBottomMargin(activity.rackDetailTitleJson.optString("sbottommargin"));
                            activity.rackDetailTitleArray = activity.rackDetailTitleJson.optJSONArray("title");
                            ArrayList<RackTitleItem> rackTitleItems = new ArrayList<>();
                            // Each entry of the style's title array becomes one RackTitleItem with
                            // color, name, size and style.
                            for (int i6 = 0; i6 < activity.rackDetailTitleArray.length(); i6++) {
                                activity.rackDetailTitleItemJson = activity.rackDetailTitleArray.optJSONObject(i6);
                                RackTitleItem rackTitleItem = new RackTitleItem();
                                rackTitleItem.setColor("#" + activity.rackDetailTitleItemJson.optString("Color"));
                                rackTitleItem.setName(activity.rackDetailTitleItemJson.optString("name"));
                                rackTitleItem.setSize(activity.rackDetailTitleItemJson.optString("size"));
                                rackTitleItem.setStyle(activity.rackDetailTitleItemJson.optString("style"));
                                rackTitleItems.add(rackTitleItem);
                            }
                            rackTitleStyle.setTitles(rackTitleItems);
                            AppUtils.logDebug("rackDetail_sTitles__", String.valueOf(rackTitleItems.size()));
                            rackTitleStyles.add(rackTitleStyle);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        rackDetail.setTitleStyles(rackTitleStyles);
                        rackDetail.setDestinationUrl(activity.rackDetailJson.optString("destination_url"));
                        AppUtils.logDebug("destinationtypesse_", activity.rackDetailJson.optString("destination_url"));
                        rackDetail.setImageView(activity.rackDetailJson.optString("image_view"));
                        rackDetail.setDescription(activity.rackDetailJson.optString("description"));
                        rackDetail.setDestinationType(activity.rackDetailJson.optString("destination_type"));
                        rackDetail.setRatio(activity.rackDetailJson.optString("ratio"));
                        activity.rackDetailMetasArray = activity.rackDetailJson.optJSONArray("metas");
                        ArrayList<ImageMetaStyle> imageMetaStyles = new ArrayList<>();
                        // imageMetaStyles was just created empty, so this branch runs only when
                        // the detail's metas array has entries.
                        if (activity.rackDetailMetasArray.length() != 0 || !imageMetaStyles.isEmpty()) {
                            JSONObject detailMetaJson = activity.rackDetailMetasArray.optJSONObject(0);
                            String detailMetaValue = detailMetaJson.optString("value");
                            // As with rack metas, only array text over 12 characters is parsed and
                            // only its first object is used; getJSONObject throws on an empty
                            // array, which the catch turns into no image style.
                            if (detailMetaValue.length() > 12) {
                                try {
                                    JSONArray detailMetaArray = new JSONArray(detailMetaValue);
                                    activity.rackDetailMetaJson = detailMetaArray.getJSONObject(0);
                                ImageMetaStyle imageMetaStyle = new ImageMetaStyle();
                                // Background color gets "#"; radius, orientation, column count,
                                // padding and margins are kept as strings.
                                imageMetaStyle.setBackgroundColor("#" + activity.rackDetailMetaJson.optString("backgroundcolor"));
                                imageMetaStyle.setCellRadius(activity.rackDetailMetaJson.optString("cellradius"));
                                String layoutOrientation = activity.rackDetailMetaJson.optString("layoutorientation");
                                String columnCount = activity.rackDetailMetaJson.optString("columncount");
                                String padding = activity.rackDetailMetaJson.optString("padding");
                                if (layoutOrientation == null) {
                                    layoutOrientation = "NoOrientation";
                                }
                                imageMetaStyle.setLayoutOrientation(layoutOrientation);
                                String paddingValue = "0";
                                if (columnCount == null) {
                                    columnCount = "0";
                                }
                                imageMetaStyle.setColumnCount(columnCount);
                                if (padding != null) {
                                    paddingValue = activity.rackDetailMetaJson.optString("padding");
                                }
                                imageMetaStyle.setPadding(paddingValue);
                                imageMetaStyle.setImageRadius(activity.rackDetailMetaJson.optString("imageradius"));
                                imageMetaStyle.setLeftMargin(activity.rackDetailMetaJson.optString("leftmargin"));
                                imageMetaStyle.setRightMargin(activity.rackDetailMetaJson.optString("rightmargin"));
                                imageMetaStyle.setTopMargin(activity.rackDetailMetaJson.optString("topmargin"));
                                imageMetaStyle.setBottomMargin(activity.rackDetailMetaJson.optString("bottommargin"));
                                imageMetaStyles.add(imageMetaStyle);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // setMetas runs only inside this branch, so a detail without metas
                            // does not have it called.
                            rackDetail.setMetas(imageMetaStyles);
                        }
                        activity.attachmentsArray = activity.rackDetailJson.optJSONArray("attachments");
                        // Only the first attachment is used. It goes into the activity-wide
                        // attachments list, which collects entries from details across all racks,
                        // and its cover also becomes the detail's cover.
                        if (activity.attachmentsArray.length() > 0) {
                            JSONObject attachmentJson = activity.attachmentJson = activity.attachmentsArray.optJSONObject(0);
                            AttachmentItem attachment = new AttachmentItem();
                            attachment.setCover(attachmentJson.optString("cover"));
                            attachment.setType(activity.attachmentJson.optString("type"));
                            Subscriber_TransactionDetailPage_Activity.getAttachmentsList(activity).add(attachment);
                            rackDetail.setCover(activity.attachmentJson.optString("cover"));
                            Subscriber_TransactionDetailPage_Activity.getAttachmentsList(activity);
                        }
                        // Each detail is added whether or not its title, metas or attachments
                        // parsed.
                        rackDetailList.add(rackDetail);
                    }
                    rackItem.setRackDetails(rackDetailList);
                }
                // Racks are added whether or not they had any details.
                Subscriber_TransactionDetailPage_Activity.getRacksList(activity).add(rackItem);
            }
            Subscriber_TransactionDetailPage_Activity.getRacksList(activity);
            // The header is added once, after all racks have been built.
            Subscriber_TransactionDetailPage_Activity.getResourcesList(activity).add(headerData);
            AppUtils.logDebug("dataResourcesListSize",
                    String.valueOf(Subscriber_TransactionDetailPage_Activity.getResourcesList(activity).size()));
            AppUtils.logDebug("racksListSize",
                    String.valueOf(Subscriber_TransactionDetailPage_Activity.getRacksList(activity).size()));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            System.out.println("Total elapsed http request/response time in milliseconds: " + elapsed);
            // The adapter receives the racks list built above; an earlier JSONException skips this
            // call.
            Subscriber_TransactionDetailPage_Activity.setupDashboardAdapter(activity, Subscriber_TransactionDetailPage_Activity.getRacksList(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests a string by parsing it fully and discarding the result; each failure prints a stack
     * trace, so a plain title such as "Offers" logs a trace and returns false.
     */
    private static boolean isJsonObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
