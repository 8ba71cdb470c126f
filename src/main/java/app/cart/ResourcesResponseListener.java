/*
 * Turns the JSON body of the resources response into the dashboard's page model and header
 * styling, writing everything onto the fragment that owns the request. The single callback first
 * resets the fragment's lists, retry counter and loading views, then walks data.resources. The
 * title object styles the header, the first meta sets the page colours, and each entry of racks
 * becomes a RackItem carrying its block, footer, meta and detail styles. Style payloads arrive as
 * JSON text nested inside string fields and are parsed a second time, each in its own try, so a
 * JSONException in one block skips only that block. The finished rack list goes to the fragment's
 * recycler setup last, after every rack is built.
 */
package app.cart;

import static couponcode.ui.AppUtils.logDebug;
import static couponcode.ui.AppUtils.showFragmentToast;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.almelor.onedios.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import position.FontLoader;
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

/**
 * Response callback for the resources request.
 * <p>
 * Parses the "resources" JSON, fills the fragment's lists (slider, category, offer and banner
 * entries), styles the header title and theme colors, then hands the offer list to the
 * fragment's recycler setup.
 *
 * @see AuthenticatedRequest
 */
public final class ResourcesResponseListener implements Response.Listener<String> {

    /**
     * The listener keeps no state of its own: every parsed list and intermediate JSON value is
     * written to fields of this fragment, so after a call those fields hold the last rack and
     * detail processed.
     */
    public final DashboardFragment fragment;

    public ResourcesResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // Runs once per successful body. The slider, offer and banner lists are cleared, and the
        // refresh, progress and location views dismissed, before any parsing. On every early exit
        // below (an errors array, a non-200 status or a JSONException) those lists are therefore
        // left empty and the loading UI is already gone.
        logDebug("responceResources", response);
        System.gc();
        fragment.clearStorageCache();
        // Clear the lists before re-populating them
        fragment.sliderList.clear();
        fragment.offerList.clear();
        fragment.bannerList.clear();
        // The same counter is zeroed by the error listener, so a success after earlier failures
        // also starts it again from zero.
        fragment.requestCount = 0;
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.locationLayout.setVisibility(View.GONE);

        long demoTimedataStart;
        try {
            // offerJson keeps the whole body. A body that isn't a JSON object throws here and goes
            // straight to the outer catch at the end.
            fragment.offerJson = new JSONObject(response);
            // Any "errors" array, even an empty one, counts as a server error. optJSONArray gives
            // null when the key is absent or isn't an array. After the toast the method returns
            // without touching the header or the racks.
            if (fragment.offerJson.optJSONArray("errors") != null) {
                showFragmentToast(
                        fragment.getActivity(),
                        "Internal server error");
                return;
            }
            // Expected shape: data.resources.responseInfo carries status and message, and
            // data.resources.data carries the page.
            JSONObject dataJson = fragment.offerJson.getJSONObject("data");
            // getJSONObject throws JSONException when data, resources or responseInfo is missing,
            // which skips all remaining work.
            fragment.serviceJson = dataJson.getJSONObject("resources");
            fragment.cityJson = fragment.serviceJson.getJSONObject("responseInfo");
            // optString renders a numeric status of 200 as "200", so a number and a string both
            // match below. An absent status gives "" and goes to the toast branch.
            String status = fragment.cityJson.optString("status");
            String message = fragment.cityJson.optString("message");
            // optJSONObject gives null when data is absent or not an object. The 200 branch
            // dereferences categoryJson at once, so a 200 status expects data to be an object.
            fragment.categoryJson = fragment.serviceJson.optJSONObject("data");

            HeaderData dlData2;
            if (status.equals("200")) {
                demoTimedataStart = System.currentTimeMillis();

                dlData2 = new HeaderData();

                // The raw title text is kept on the HeaderData. That object is added to sliderList
                // only after all racks are built.
                dlData2.setTitle(fragment.categoryJson.optString("title"));
                new ArrayList<>();
                String titleString = fragment.categoryJson.optString("title");

                try {
                    // The title value is itself JSON text inside a string and is parsed again into
                    // the header style object. An absent title gives "", which throws and skips
                    // all header styling.
                    JSONObject headerTitleObj = new JSONObject(titleString);

                    TitleStyle dlTitleStyle = new TitleStyle();
                    dlTitleStyle.setBackgroundColor((headerTitleObj.optString("backgroundColor")));
                    dlTitleStyle.setLeftMargin(headerTitleObj.optString("leftmargin"));
                    dlTitleStyle.setRightMargin(headerTitleObj.optString("rightmargin"));
                    dlTitleStyle.setTopMargin(headerTitleObj.optString("topmargin"));
                    dlTitleStyle.setBottomMargin(headerTitleObj.optString("bottommargin"));
                    dlTitleStyle.setPadding(headerTitleObj.optString("padding"));
                    dlTitleStyle.setTextAlign(headerTitleObj.optString("text_align"));
                    JSONArray headerTitleArray = headerTitleObj.optJSONArray("title");


                    // Only the first element of the nested title array is read. Its name, Color,
                    // size and style are added as four fields in that order.
                    fragment.titleSubObj = headerTitleArray.optJSONObject(0);
                    dlTitleStyle.addTitleField((fragment.titleSubObj.optString("name")));
                    dlTitleStyle.addTitleField((fragment.titleSubObj.optString("Color")));
                    dlTitleStyle.addTitleField((fragment.titleSubObj.optString("size")));
                    dlTitleStyle.addTitleField((fragment.titleSubObj.optString("style")));

                    // This is added before the number and colour parsing below, so it is kept even
                    // if a later step throws. categoryList isn't among the lists cleared at the
                    // start, so each successful response appends one more entry.
                    fragment.categoryList.add(dlTitleStyle);

                    // Colours get a "#" prefix so Color.parseColor can read hex text, e.g.
                    // "1A2B3C" becomes "#1A2B3C". Margins and padding stay text until they are
                    // converted below.
                    String bgColor = ("#" + headerTitleObj.optString("backgroundColor")), titlegname, titlegnameColor, textSize, textStyle,
                            leftMargin_ = headerTitleObj.optString("leftmargin"),
                            rightMargin_ = headerTitleObj.optString("rightmargin"),
                            topMargin_ = headerTitleObj.optString("topmargin"),
                            bottomMargin_ = headerTitleObj.optString("bottommargin"),
                            Padding_ = headerTitleObj.optString("padding"),
                            textAlign_ = headerTitleObj.optString("text_align");

                    titlegname = fragment.titleSubObj.optString("name");
                    titlegnameColor = "#" + fragment.titleSubObj.optString("Color");
                    textSize = fragment.titleSubObj.optString("size");
                    textStyle = fragment.titleSubObj.optString("style");


                    // Each margin is a dp number held as text. Float.valueOf throws
                    // NumberFormatException for "" or non-numeric text; the catch below takes it
                    // and every later header step is skipped. The int cast truncates the dpToPx
                    // result, e.g. 10.75 becomes 10.
                    int leftMargin = (int) DashboardFragment.dpToPx(Float.valueOf(leftMargin_), fragment.getContext());
                    int topMargin = (int) DashboardFragment.dpToPx(Float.valueOf(topMargin_), fragment.getContext());
                    int rightMargin = (int) DashboardFragment.dpToPx(Float.valueOf(rightMargin_), fragment.getContext());
                    int bottomMargin = (int) DashboardFragment.dpToPx(Float.valueOf(bottomMargin_), fragment.getContext());
                    int padding = (int) DashboardFragment.dpToPx(Float.valueOf(Padding_), fragment.getContext());

                    // The back arrow is tinted with the same colour as the title text.
                    fragment.headerText.setText(titlegname);
                    fragment.headerText.setTextColor(Color.parseColor(titlegnameColor));
                    fragment.backArrow.setColorFilter(Color.parseColor(titlegnameColor));
                    fragment.rewardLayout.setBackgroundColor(Color.parseColor(bgColor));
                    // size is parsed as a float. If parsing fails, the text and colours set just
                    // above are already applied, and the steps after this line are skipped.
                    fragment.headerText.setTextSize(Float.parseFloat(textSize));

                    // Matching is exact and case-sensitive. Any other value, including "", leaves
                    // the header's gravity as it was.
                    if (textAlign_.equals("left")) {
                        fragment.headerText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (textAlign_.equals("right")) {
                        fragment.headerText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    } else if (textAlign_.equals("center")) {
                        fragment.headerText.setGravity(Gravity.CENTER);
                    }
                    Log.d("_header_tv", leftMargin + "--" + topMargin + "--" + rightMargin + "---" + bottomMargin);
                    // Applies the converted pixel margins through the fragment helper, in left,
                    // top, right, bottom order.
                    DashboardFragment.setViewMargins(fragment, fragment.headerText, leftMargin, topMargin, rightMargin, bottomMargin);

                    Typeface lTFRegular = FontLoader.load(R.font.nunito_regular, fragment.getContext());
                    // Only the exact text "Bold" selects bold. Every other value, e.g. "bold",
                    // gets the normal weight of the same font.
                    if (textStyle.equals("Bold")) {
                        fragment.headerText.setTypeface(Typeface.create(lTFRegular, Typeface.BOLD));
                    } else {
                        fragment.headerText.setTypeface(Typeface.create(lTFRegular, Typeface.NORMAL));
                    }
                    fragment.headerTvLayout.setBackgroundColor(Color.parseColor(bgColor));
                    fragment.rewardLayout.setBackgroundColor(Color.parseColor(bgColor));

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

                // metas[0].value holds another JSON array as text, and its first object supplies
                // the three page colours. metas is expected to exist with at least one object.
                JSONArray metasJsonArray = fragment.categoryJson.optJSONArray("metas");
                JSONObject metasJsonObj = metasJsonArray.optJSONObject(0);
                String sliderJsonString = metasJsonObj.optString("value");
                // On a parse failure the page colours are left as they are.
                try {
                    fragment.descriptionJsonArray = new JSONArray(sliderJsonString);
                fragment.descriptionJsonObj = fragment.descriptionJsonArray.optJSONObject(0);
                // backgroundcolor paints the scroll area, HbackgroundColor the status bar, and
                // FbackgroundColor the bottom navigation, each with a "#" prefix added.
                String backgroundcolor = "#" + fragment.descriptionJsonObj.optString("backgroundcolor");
                String HbackgroundColor = "#" + fragment.descriptionJsonObj.optString("HbackgroundColor");
                String FbackgroundColor = "#" + fragment.descriptionJsonObj.optString("FbackgroundColor");
                logDebug("bgDataMetas__", HbackgroundColor);
                // The header colour is stored in sessionManager as well as applied to the host
                // activity's status bar.
                fragment.sessionManager.setHeaderColor(HbackgroundColor);
                fragment.getActivity().getWindow().setStatusBarColor(Color.parseColor(HbackgroundColor));

                fragment.bottomNav.setBackgroundColor(Color.parseColor(FbackgroundColor));
                fragment.scrollView.setBackgroundColor(Color.parseColor(backgroundcolor));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each rack becomes one RackItem, appended to offerList in JSON order. The working
                // JSON objects for the current rack sit in fragment fields and are overwritten on
                // every pass.
                fragment.racksJsonArray = fragment.categoryJson.optJSONArray("racks");

                for (int i = 0; i < fragment.racksJsonArray.length(); i++) {

                    fragment.dataJsonObj = fragment.racksJsonArray.optJSONObject(i);

                    RackItem rackItem = new RackItem();

                    fragment.imageJsonArray = fragment.dataJsonObj.optJSONArray("image");
                    // Only the first image's cover is used. A missing or empty image array leaves
                    // the cover unset.
                    if (fragment.imageJsonArray != null && fragment.imageJsonArray.length() > 0) {
                        JSONObject imageJsonObj = fragment.imageJsonArray.optJSONObject(0);
                        rackItem.setCover(imageJsonObj.optString("cover"));
                    }
                    rackItem.setName(fragment.dataJsonObj.optString("name"));
                    rackItem.setTitle(fragment.dataJsonObj.optString("title"));
                    rackItem.setFooter(fragment.dataJsonObj.optString("footer"));
                    rackItem.setLayoutType(fragment.dataJsonObj.optString("layout_type"));
                    rackItem.setDestinationType(fragment.dataJsonObj.optString("destination_type"));
                    rackItem.setFooterUrl(fragment.dataJsonObj.optString("footer_url"));

                    // This is the same text already stored by setTitle above. Here it is the input
                    // for the rack's block style.
                    String titlename_ = fragment.dataJsonObj.optString("title");
                    rackItem.setTitle(titlename_);
                    logDebug("title___", titlename_);
                    // Holds at most one BlockStyle, because each rack has a single title object.
                    // An empty list means the rack has no title block.
                    ArrayList<BlockStyle> titlearrayList = new ArrayList<>();

                    // optString yields the text "null" for a JSON null, which means no title
                    // block. An absent key yields "", which fails to parse, prints the error and
                    // adds no title block for this rack.
                    if (!titlename_.equals("null")) {

                        try {
                            fragment.titleObj = new JSONObject(titlename_);

                        BlockStyle dlTitleStyle = new BlockStyle();
                        // Background and scolor get the "#" prefix. Margins, padding and the other
                        // s-prefixed values are kept as plain text.
                        dlTitleStyle.setBackgroundColor("#" + (fragment.titleObj.optString("backgroundColor")));
                        logDebug("bg_____C", fragment.titleObj.optString("backgroundColor"));
                        dlTitleStyle.setTextAlign(fragment.titleObj.optString("text_align"));
                        dlTitleStyle.setLeftMargin(fragment.titleObj.optString("leftmargin"));
                        dlTitleStyle.setRightMargin(fragment.titleObj.optString("rightmargin"));
                        dlTitleStyle.setTopMargin(fragment.titleObj.optString("topmargin"));
                        dlTitleStyle.setBottomMargin(fragment.titleObj.optString("bottommargin"));
                        dlTitleStyle.setPadding(fragment.titleObj.optString("padding"));
                        dlTitleStyle.setSColor("#" + (fragment.titleObj.optString("scolor")));
                        dlTitleStyle.setSHeight(fragment.titleObj.optString("sheight"));

                        logDebug("sheight____", fragment.titleObj.optString("sheight"));
                        dlTitleStyle.setSLeftMargin(fragment.titleObj.optString("sleftmargin"));
                        dlTitleStyle.setSRightMargin(fragment.titleObj.optString("srightmargin"));
                        dlTitleStyle.setSTopMargin(fragment.titleObj.optString("stopmargin"));
                        dlTitleStyle.setSBottomMargin(fragment.titleObj.optString("sbottommargin"));

                        fragment.titleJsonArray = fragment.titleObj.optJSONArray("title");
                        ArrayList<TitleItem> titlearrayList_ = new ArrayList<>();
                        // Every entry of the nested title array becomes one TitleItem, in order,
                        // so one block can carry several name, colour, size and style entries.
                        for (int j = 0; j < fragment.titleJsonArray.length(); j++) {
                            fragment.orderJson = fragment.titleJsonArray.optJSONObject(j);

                            TitleItem dlTitleStyle_ = new TitleItem();

                            dlTitleStyle_.setColor("#" + (fragment.orderJson.optString("Color")));
                            dlTitleStyle_.setName(fragment.orderJson.optString("name"));
                            dlTitleStyle_.setSize(fragment.orderJson.optString("size"));
                            dlTitleStyle_.setStyle(fragment.orderJson.optString("style"));
                            logDebug("style__", fragment.orderJson.optString("style"));

                            titlearrayList_.add(dlTitleStyle_);
                        }//end of for loop title array
                        dlTitleStyle.setTitleItems(titlearrayList_);
                        logDebug("titleSubArraysList__L", String.valueOf(titlearrayList_.size()));
                        titlearrayList.add(dlTitleStyle);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    rackItem.setBlockStyles(titlearrayList);
                    logDebug("titleArrayLists", String.valueOf(titlearrayList.size()));

                    // The footer follows the same steps as the title. "null" skips it; any other
                    // text is parsed as a JSON object into at most one FooterStyle.
                    String footerResponce = fragment.dataJsonObj.optString("footer");
                    ArrayList<FooterStyle> footerArrayList = new ArrayList<>();

                    rackItem.setFooter(footerResponce);
                    logDebug("footerResponce__", footerResponce);
                    if (!footerResponce.equals("null")) {
                        try {
                            fragment.addressJson = new JSONObject(footerResponce);

                        FooterStyle dlfooterStyleRackStyle = new FooterStyle();

                        dlfooterStyleRackStyle.setLeftMargin(fragment.addressJson.optString("leftmargin"));
                        dlfooterStyleRackStyle.setRightMargin(fragment.addressJson.optString("rightmargin"));
                        dlfooterStyleRackStyle.setTopMargin(fragment.addressJson.optString("topmargin"));
                        dlfooterStyleRackStyle.setBottomMargin(fragment.addressJson.optString("bottommargin"));

                        dlfooterStyleRackStyle.setBackgroundColor("#" + (fragment.addressJson.optString("backgroundColor")));

                        dlfooterStyleRackStyle.setPadding(fragment.addressJson.optString("padding"));
                        dlfooterStyleRackStyle.setTextAlign(fragment.addressJson.optString("text_align"));
                        dlfooterStyleRackStyle.setSColor("#" + (fragment.addressJson.optString("scolor")));

                        dlfooterStyleRackStyle.setSHeight(fragment.addressJson.optString("sheight"));

                        dlfooterStyleRackStyle.setSLeftMargin(fragment.addressJson.optString("sleftmargin"));
                        dlfooterStyleRackStyle.setSRightMargin(fragment.addressJson.optString("srightmargin"));
                        dlfooterStyleRackStyle.setSTopMargin(fragment.addressJson.optString("stopmargin"));
                        dlfooterStyleRackStyle.setSBottomMargin(fragment.addressJson.optString("sbottommargin"));

                        fragment.addressJsonArray = fragment.addressJson.optJSONArray("title");
                        ArrayList<RackTitleItem> dlListFooterStyles = new ArrayList<>();
                        // Footer title entries read only Color, name and size; unlike the block
                        // title items, no style is read.
                        for (int j = 0; j < fragment.addressJsonArray.length(); j++) {
                            fragment.sliderJson = fragment.addressJsonArray.optJSONObject(j);
                            RackTitleItem dlFooterStyleCompDataTextItemStyle = new RackTitleItem();
                            dlFooterStyleCompDataTextItemStyle.setColor("#" + (fragment.sliderJson.optString("Color")));
                            dlFooterStyleCompDataTextItemStyle.setName(fragment.sliderJson.optString("name"));
                            dlFooterStyleCompDataTextItemStyle.setSize(fragment.sliderJson.optString("size"));
                            dlListFooterStyles.add(dlFooterStyleCompDataTextItemStyle);

                        }
                        dlfooterStyleRackStyle.setItems(dlListFooterStyles);
                        footerArrayList.add(dlfooterStyleRackStyle);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }//end of check footer

                    rackItem.setFooterStyles(footerArrayList);
                    logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));

                    // Only the first meta of the rack is read. Its value is JSON text holding an
                    // array of style objects.
                    fragment.storeJsonArray = fragment.dataJsonObj.optJSONArray("metas");
                    ArrayList<MetaItem> cdArrayList = new ArrayList<>();
                    if (fragment.storeJsonArray.length() != 0) {


                        fragment.storeJson = fragment.storeJsonArray.optJSONObject(0);
                        String key = fragment.storeJson.optString("key");
                        String value = fragment.storeJson.optString("value");
                        logDebug("valuevalue", value);
                        // Values of 12 characters or fewer are skipped without parsing. For
                        // example, "[]" (2 characters) or "" (0) leave the rack with an empty meta
                        // list.
                        if (value.length() > 12) {
                            try {
                                // On a parse failure this rack gets no meta styles.
                                fragment.metaStyleJsonArray = new JSONArray(value);

                            // Unlike the detail image metas below, every object in this array
                            // becomes a MetaItem, kept in order.
                            for (int metaCounter = 0; metaCounter < fragment.metaStyleJsonArray.length(); metaCounter++) {
                                fragment.metaStyleJsonObj = fragment.metaStyleJsonArray.optJSONObject(metaCounter);
                                MetaItem rackMetaStyles = new MetaItem();

                                rackMetaStyles.setBackgroundColor(fragment.metaStyleJsonObj.optString("backgroundcolor"));
                                rackMetaStyles.setCellRadius(fragment.metaStyleJsonObj.optString("cellradius"));
                                rackMetaStyles.setLayoutOrientation(fragment.metaStyleJsonObj.optString("layoutorientation"));
                                rackMetaStyles.setColumnCount(fragment.metaStyleJsonObj.optString("columncount"));
                                rackMetaStyles.setLeftMargin(fragment.metaStyleJsonObj.optString("leftmargin"));
                                rackMetaStyles.setRightMargin(fragment.metaStyleJsonObj.optString("rightmargin"));
                                rackMetaStyles.setTopMargin(fragment.metaStyleJsonObj.optString("topmargin"));
                                rackMetaStyles.setBottomMargin(fragment.metaStyleJsonObj.optString("bottommargin"));

                                // If reading scroller or timer throws, both are set to ""
                                // together. A MetaItem therefore never keeps one of the two
                                // without the other.
                                try {
                                    rackMetaStyles.setScroller(fragment.metaStyleJsonObj.optString("scroller"));

                                    rackMetaStyles.setTimer(fragment.metaStyleJsonObj.optString("timer"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    rackMetaStyles.setScroller("");
                                    rackMetaStyles.setTimer("");
                                }
                                cdArrayList.add(rackMetaStyles);
                            }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    logDebug("dlmetasArraysList", String.valueOf(cdArrayList.size()));
                    // This is always set, possibly to an empty list, whatever happened with the
                    // meta value above.
                    rackItem.setMetaStyles(cdArrayList);

                    // rackdetails is optional. When it is absent, setRackDetails is not called for
                    // this rack.
                    fragment.rackDetailsJsonArray = fragment.dataJsonObj.optJSONArray("rackdetails");
                    if (fragment.rackDetailsJsonArray != null) {

                        ArrayList<RackDetail> rackDetailsArray = new ArrayList<>();
                        // Each detail becomes one RackDetail, in JSON order. Its working JSON
                        // objects are also stored in fragment fields.
                        for (int j = 0; j < fragment.rackDetailsJsonArray.length(); j++) {
                            fragment.walletJson = fragment.rackDetailsJsonArray.optJSONObject(j);
                            RackDetail rackDetail = new RackDetail();

                            rackDetail.setName(fragment.walletJson.optString("name"));
                            String detailTitle = (fragment.walletJson.optString("title"));

                            ArrayList<RackTitleStyle> TitleArraysList2 = new ArrayList<>();
                            logDebug("title2___", detailTitle);
                            // A detail title is parsed only when it isn't "null" and is longer
                            // than 30 characters. Shorter text, including "" for an absent key,
                            // gives an empty style list without any exception.
                            if (!detailTitle.equals("null") && detailTitle.length() > 30) {

                                try {
                                    fragment.titleObj2 = new JSONObject(detailTitle);

                                RackTitleStyle dlTitleStyle2 = new RackTitleStyle();

                                dlTitleStyle2.setBackgroundColor("#" + (fragment.titleObj2.optString("backgroundColor")));

                                logDebug("titleObj2leftmargin_", fragment.titleObj2.optString("leftmargin"));

                                dlTitleStyle2.setCellRadius(fragment.titleObj2.optString("cellradius"));
                                dlTitleStyle2.setLeftMargin(fragment.titleObj2.optString("leftmargin"));
                                dlTitleStyle2.setRightMargin(fragment.titleObj2.optString("rightmargin"));
                                dlTitleStyle2.setTopMargin(fragment.titleObj2.optString("topmargin"));
                                dlTitleStyle2.setBottomMargin(fragment.titleObj2.optString("bottommargin"));
                                dlTitleStyle2.setPadding(fragment.titleObj2.optString("padding"));
                                dlTitleStyle2.setTextAlign(fragment.titleObj2.optString("text_align"));

                                // These s-prefixed values, scolor included, are stored exactly as
                                // given. They get no "#" prefix, unlike the block and footer
                                // styles above.
                                dlTitleStyle2.setSColor(fragment.titleObj2.optString("scolor"));
                                dlTitleStyle2.setSHeight(fragment.titleObj2.optString("sheight"));
                                dlTitleStyle2.setSLeftMargin(fragment.titleObj2.optString("sleftmargin"));
                                dlTitleStyle2.setSRightMargin(fragment.titleObj2.optString("srightmargin"));
                                dlTitleStyle2.setSTopMargin(fragment.titleObj2.optString("stopmargin"));
                                dlTitleStyle2.setSBottomMargin(fragment.titleObj2.optString("sbottommargin"));

                                fragment.rackTitleJsonArray = fragment.titleObj2.optJSONArray("title");

                                ArrayList<RackTitleItem> sTitles2 = new ArrayList<>();
                                // Every entry of the nested title array becomes a RackTitleItem
                                // with a "#"-prefixed Color, plus name, size and style, in order.
                                for (int i1 = 0; i1 < fragment.rackTitleJsonArray.length(); i1++) {
                                    fragment.rewardJson = fragment.rackTitleJsonArray.optJSONObject(i1);
                                    RackTitleItem sTitles = new RackTitleItem();

                                    sTitles.setColor("#" + (fragment.rewardJson.optString("Color")));
                                    sTitles.setName(fragment.rewardJson.optString("name"));
                                    sTitles.setSize(fragment.rewardJson.optString("size"));
                                    sTitles.setStyle(fragment.rewardJson.optString("style"));

                                    sTitles2.add(sTitles);

                                }
                                dlTitleStyle2.setTitleItems(sTitles2);
                                logDebug("rackDetail_sTitles__", String.valueOf(sTitles2.size()));
                                TitleArraysList2.add(dlTitleStyle2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            rackDetail.setRackTitleStyles(TitleArraysList2);

                            rackDetail.setDestinationUrl(fragment.walletJson.optString("destination_url"));
                            logDebug("destinationtypesse_", fragment.walletJson.optString("destination_url"));
                            rackDetail.setImageView(fragment.walletJson.optString("image_view"));
                            rackDetail.setDescription(fragment.walletJson.optString("description"));
                            rackDetail.setDestinationType(fragment.walletJson.optString("destination_type"));
                            rackDetail.setRatio(fragment.walletJson.optString("ratio"));
                            fragment.productJsonArray = fragment.walletJson.optJSONArray("metas");
                            ArrayList<ImageMetaStyle> imageMetaStylesArraysList = new ArrayList<>();
                            // The second test checks a list created empty just above, so the
                            // branch runs exactly when metas has at least one element. When it
                            // doesn't run, setImageMetaStyles is never called for this detail.
                            if (fragment.productJsonArray.length() != 0 || !imageMetaStylesArraysList.isEmpty()) {
                                JSONObject tabMetaData = fragment.productJsonArray.optJSONObject(0);
                                String sliderJson = tabMetaData.optString("value");
                                // Only values longer than 12 characters are parsed, and only the
                                // first element of the decoded array is used. On failure
                                // no image meta style is added.
                                if (sliderJson.length() > 12) {
                                    try {
                                        JSONArray bannerJsonArray = new JSONArray(sliderJson);
                                        // Only the first object of the decoded array is used.
                                        // getJSONObject(0) throws on an empty array, which the
                                        // catch treats like a parse failure.
                                        fragment.promoJson = bannerJsonArray.getJSONObject(0);

                                    ImageMetaStyle dlImageJsonMetaStyle2 = new ImageMetaStyle();

                                    dlImageJsonMetaStyle2.setBackgroundColor("#" + fragment.promoJson.optString("backgroundcolor"));

                                    dlImageJsonMetaStyle2.setCellRadius(fragment.promoJson.optString("cellradius"));

                                    // Missing keys give "" from optString, and that "" is what
                                    // gets stored for these three values.
                                    String layoutOrientation = fragment.promoJson.optString("layoutorientation");
                                    String columnCount = fragment.promoJson.optString("columncount");
                                    String padding = fragment.promoJson.optString("padding");
                                    dlImageJsonMetaStyle2.setLayoutOrientation(layoutOrientation != null ? layoutOrientation : "NoOrientation");
                                    dlImageJsonMetaStyle2.setColumnCount(columnCount != null ? columnCount : "0");
                                    dlImageJsonMetaStyle2.setPadding(padding != null ? fragment.promoJson.optString("padding") : "0");
                                    dlImageJsonMetaStyle2.setImageRadius(fragment.promoJson.optString("imageradius"));
                                    dlImageJsonMetaStyle2.setLeftMargin(fragment.promoJson.optString("leftmargin"));
                                    dlImageJsonMetaStyle2.setRightMargin(fragment.promoJson.optString("rightmargin"));
                                    dlImageJsonMetaStyle2.setTopMargin(fragment.promoJson.optString("topmargin"));
                                    dlImageJsonMetaStyle2.setBottomMargin(fragment.promoJson.optString("bottommargin"));

                                    imageMetaStylesArraysList.add(dlImageJsonMetaStyle2);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // This is set even when the value was too short or failed to
                                // parse, which leaves an empty list.
                                rackDetail.setImageMetaStyles(imageMetaStylesArraysList);
                            }
                            // Only the first attachment is used. It becomes an AttachmentItem
                            // appended to bannerList and also supplies the detail's cover.
                            // bannerList therefore gathers one entry per detail that has
                            // attachments, across all racks.
                            fragment.orderJsonArray = fragment.walletJson.optJSONArray("attachments");
                            if (fragment.orderJsonArray.length() > 0) {
                                fragment.statusJson = fragment.orderJsonArray.optJSONObject(0);
                                AttachmentItem data = new AttachmentItem();
                                data.setCover(fragment.statusJson.optString("cover"));
                                data.setType(fragment.statusJson.optString("type"));
                                fragment.bannerList.add(data);

                                rackDetail.setCover(fragment.statusJson.optString("cover"));
                            }

                            rackDetailsArray.add(rackDetail);
                        }
                        rackItem.setRackDetails(rackDetailsArray);
                    }
                    // The rack is appended once all its parts are built, even if its title, footer
                    // or metas were skipped.
                    fragment.offerList.add(rackItem);

                }//eof for loop

                // One HeaderData is added per successful response, so sliderList holds a single
                // entry after the clear at the start.
                fragment.sliderList.add(dlData2);
                logDebug("dataResourcesListSize", String.valueOf(fragment.sliderList.size()));

                logDebug("racksListSize", String.valueOf(fragment.offerList.size()));
                long demoTimedataEnd = System.currentTimeMillis();
                // This measures the parsing and view updates from the status check to here, not
                // the network time. For example, a start of 1000 and an end of 1250 print 250.
                long totaldataElapsedTimeTaken = demoTimedataEnd - demoTimedataStart;
                System.out.println("Total elapsed http request/response time in milliseconds: " + totaldataElapsedTimeTaken);
                // Recycler setup runs only when at least one rack was built. With an empty racks
                // array, setupRecycler isn't called.
                if (fragment.offerList.size() != 0) {
                    DashboardFragment.setupRecycler(fragment, fragment.offerList);
                }
            } else {
                // For a non-200 status, the server's message is logged and shown as a long toast.
                // The lists stay as they were cleared at the start.
                logDebug("fhdjfd", "" + message);
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A malformed body, or a missing data, resources or responseInfo, ends here. The lists
            // stay cleared and no toast is shown.
            e.printStackTrace();
        }
    }
}
