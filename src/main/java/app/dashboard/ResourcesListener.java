/*
 * Handles the string body of the dashboard resources request. It resets the fragment's loading
 * state and lists, parses the JSON and fills RewardsFragment with ResourceGroup objects built from
 * the response. Parsing goes from data to resources_multi to the data groups; each group has a
 * title, metas and racks, and each rack has a section title, footer, metas and rackdetails that
 * become banners. Most intermediate JSON values are stored in fields of the fragment rather than
 * in locals, so after a call those fields hold the last group, rack and item parsed. Many nested
 * blocks are JSON text inside string fields and get a second parse; a failure there drops only
 * that block. After all groups are built, the fragment's static adapter setters receive the first
 * group's rows and the full group list.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.android.volley.Response;

import app.base.BaseFragment;

import position.FontLoader;

import style.FooterBlock;
import style.RackTitleItem;
import app.style.HeaderItem;
import style.MetaCell;
import a5.CardMeta;
import style.RackTitleStyle;
import model.SectionItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

import app.model.AttachmentItem;
import model.BannerItem;
import model.HomeRow;
import app.data.ResourceGroup;

/**
 * Keeps no state of its own. Every result of a parse is written into the fragment passed to the
 * constructor.
 */
public final class ResourcesListener implements Response.Listener<String> {
    public final RewardsFragment fragment;

    public ResourcesListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Parses the resources response into resource groups (header items and home rows with
     * their section, footer, meta cell and banner styles) and sets up the adapters.
     * An error payload with a debug message clears the session and opens the login screen.
     */
    @Override
    public final void onResponse(String response) {
        // Runs before any parsing, so the raw body is logged even when it later fails to parse.
        BaseFragment.logDebug("responceResources",response);
        System.gc();
        fragment.freeStorageSpace();
        // The group and row lists are replaced here, and the group loop below gives each group
        // its own row list.
        this.fragment.rewardList = new ArrayList<>();
        this.fragment.rewardItems = new ArrayList<>();
        // attachmentItems is cleared in place rather than replaced, so any other holder of this
        // same list object sees it emptied too.
        this.fragment.attachmentItems.clear();
        // The loading flag, pull-to-refresh spinner, progress layout and location layout are all
        // reset before the body is parsed. They therefore end up cleared on every path below,
        // including error payloads, non-200 statuses and JSON failures.
        this.fragment.loadingFlag = 0;
        fragment.refreshLayout.setRefreshing(false);
        this.fragment.progressLayout.setVisibility(View.GONE);
        fragment.locationLayout.setVisibility(View.GONE);
        String status;
        try {
            // The parsed root is kept on the fragment. A body that is not a JSON object throws
            // here and goes straight to the outer catch, after the resets above.
            this.fragment.rootObj = new JSONObject(response);
            // A top-level "errors" array selects the error path. Only its first entry is read, and
            // the "data" object is not examined at all.
            JSONArray tempArray = fragment.rootObj.optJSONArray("errors");
            if (tempArray != null) {
                String errorDeveloperMesg = tempArray.optJSONObject(0).optString("debugMessage");
                String errorMesg = tempArray.optJSONObject(0).optString("message");
                // The toast shows the debug message as is, so when the message is empty the toast
                // carries an empty string.
                BaseFragment.showFragmentToast(fragment.getActivity(), errorDeveloperMesg);
                // Only a non-empty debugMessage logs the user out. A missing key yields "" from
                // optString, so an error without it just shows the toast and leaves the session
                // and the screen in place.
                if(!errorDeveloperMesg.equals("")){
                    this.fragment.session.clear();
                    // NEW_TASK together with CLEAR_TASK discards the existing task stack, so the
                    // login screen starts as the only activity. Finishing the host activity
                    // afterwards ends the current screen as well.
                    ActivityNavigator.start(fragment.getActivity(), new Intent(fragment.getContext(), LoginMobileNumberActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    fragment.getActivity().finish();
                }
            } else {
                // getJSONObject throws JSONException when "data", "resources_multi" or
                // "responseInfo" is missing. Parsing then ends in the outer catch with the lists
                // still empty.
                this.fragment.dataObj = fragment.rootObj.getJSONObject("data");
                this.fragment.resourcesMulti = this.fragment.dataObj.getJSONObject("resources_multi");
                this.fragment.responseInfo = this.fragment.resourcesMulti.getJSONObject("responseInfo");
                // The status is compared as text. optString turns a numeric 200 into "200", so
                // both a number and a string status pass the check below.
                status = this.fragment.responseInfo.optString("status");
                String message = this.fragment.responseInfo.optString("message");
                this.fragment.dataArray = this.fragment.resourcesMulti.optJSONArray("data");
                if (status.equals("200")) {
                    // Each element of the data array becomes one ResourceGroup, processed in array
                    // order, so rewardItems keeps the same order as the response.
                    for (int b = 0; b < this.fragment.dataArray.length(); b++) {
                        // Header items and rows are collected per group. Each group gets fresh lists here.
                        this.fragment.headerItems = new ArrayList<>();
                        // rewardList and tempList are reassigned, not cleared. A list already
                        // handed to an earlier group through setHomeRows therefore keeps that
                        // group's rows.
                        this.fragment.rewardList = new ArrayList<>();
                        this.fragment.tempList = new ArrayList<>();
                        // startTime marks the start of this group's parsing. The span printed at
                        // the end of the loop covers this one group only, not the network request.
                        long startTime = System.currentTimeMillis();
                        ResourceGroup resourceGroup = new ResourceGroup();
                        this.fragment.currentGroup = (JSONObject) this.fragment.dataArray.get(b);
                        /*Header part*/
                        String title = this.fragment.currentGroup.optString("title");
                        // The group keeps the raw title string. The same text is then parsed a
                        // second time as a JSON object to build the styled header.
                        resourceGroup.setTitle(title);
                        ArrayList<String> subArrays = new ArrayList<>();
                        try {
                            // A title that is not JSON object text, such as a plain word or an
                            // empty string, throws JSONException here, and the group gets no
                            // header item.
                            JSONObject headerTitle = new JSONObject(this.fragment.currentGroup.optString("title"));

                            HeaderItem headerObject = new HeaderItem();
                            headerObject.setBackgroundColor(headerTitle.optString("backgroundColor"));
                            headerObject.setLeftMargin(headerTitle.optString("leftmargin"));
                            headerObject.setRightMargin(headerTitle.optString("rightmargin"));
                            headerObject.setTopMargin(headerTitle.optString("topmargin"));
                            headerObject.setBottomMargin(headerTitle.optString("bottommargin"));
                            headerObject.setPadding(headerTitle.optString("padding"));
                            headerObject.setTextAlign(headerTitle.optString("text_align"));

                            // Font settings come from the first element of the inner "title" array
                            // inside the title object.
                            this.fragment.titleArray = headerTitle.optJSONArray("title");
                            this.fragment.titleInfo = this.fragment.titleArray.optJSONObject(0);
                            headerObject.setFontAttribute(this.fragment.titleInfo.optString("name"));
                            headerObject.setFontAttribute(this.fragment.titleInfo.optString("Color"));
                            headerObject.setFontAttribute(this.fragment.titleInfo.optString("size"));
                            headerObject.setFontAttribute(this.fragment.titleInfo.optString("style"));



                            // Colors arrive without a leading '#', which is prepended here; for
                            // example "1A2B3C" becomes "#1A2B3C".
                            String backgroundColor = "#" + headerTitle.optString("backgroundColor");
                            String leftmargin = headerTitle.optString("leftmargin");
                            String rightmargin = headerTitle.optString("rightmargin");
                            String topmargin = headerTitle.optString("topmargin");
                            String bottommargin = headerTitle.optString("bottommargin");
                            String padding = headerTitle.optString("padding");
                            String text_align = headerTitle.optString("text_align");
                            String name = this.fragment.titleInfo.optString("name");
                            String Color = "#" + this.fragment.titleInfo.optString("Color");
                            String size = this.fragment.titleInfo.optString("size");
                            String style = this.fragment.titleInfo.optString("style");

                            // Margins and padding must be numeric strings. An empty or non-numeric
                            // value throws NumberFormatException, which the catch below handles,
                            // so this group gets no header item.
                            int left_margin = (int) RewardsFragment.dpToPx(Float.valueOf(leftmargin), fragment.getContext());
                            // Each margin goes through dpToPx, and the cast truncates the result
                            // to an int.
                            int topCap = (int) RewardsFragment.dpToPx(Float.valueOf(topmargin), fragment.getContext());
                            int rightCap = (int) RewardsFragment.dpToPx(Float.valueOf(rightmargin), fragment.getContext());
                            int bottomCap = (int) RewardsFragment.dpToPx(Float.valueOf(bottommargin), fragment.getContext());
                            int paddingCap = (int) RewardsFragment.dpToPx(Float.valueOf(padding), fragment.getContext());

                            if(text_align.equals("left")){
                            }else if(text_align.equals("right")){
                            }else if(text_align.equals("center")){
                            }

                            Log.d("_header_tv", left_margin + "--" + topCap + "--" + rightCap + "---" + bottomCap);

                            FontLoader.load(R.font.nunito_regular, fragment.getContext());

                            // Only the group at index 0 is flagged "1". So at most one header item
                            // per response carries the flag, and none does if that group's title
                            // failed to parse.
                            headerObject.setFirst((b == 0) ? "1" : "0");
                            headerObject.setFontName(name);
                            headerObject.setFontSize(size);
                            headerObject.setFontAttribute(Color);
                            headerObject.setTextAlign(text_align);

                            // These setters run after the raw values stored above, so the item
                            // ends up with the '#'-prefixed color and the pixel margins. For
                            // example, a leftmargin of "8" is replaced by the truncated result of
                            // dpToPx(8). Padding is not set again and keeps the raw JSON string.
                            headerObject.setBackgroundColor(backgroundColor);
                            headerObject.setLeftMargin(String.valueOf(left_margin));
                            headerObject.setRightMargin(String.valueOf(rightCap));
                            headerObject.setTopMargin(String.valueOf(topCap));
                            headerObject.setBottomMargin(String.valueOf(bottomCap));
                            headerObject.setFontStyle(style);

                            // The add is the last step of the try, so a header item is stored only
                            // when every conversion above succeeded. headerItems therefore holds
                            // zero or one item per group.
                            this.fragment.headerItems.add(headerObject);
                            style.equals("Bold");

                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }

                        /*Group Meta's*/

                        this.fragment.metaArray = this.fragment.currentGroup.optJSONArray("metas");
                        // Only the first entry of the group's "metas" array is used. Its "value"
                        // is JSON array text stored inside a string.
                        this.fragment.metaObject = this.fragment.metaArray.optJSONObject(0);
                        String value = this.fragment.metaObject.optString("value");
                        try {
                            // If the value does not parse, metaValues is emptied and the colors
                            // below are not applied for this group.
                            JSONArray valueArray = new JSONArray(value);
                            // metaValues is a fragment field, so the assignment in either branch
                            // replaces whatever the previous group left there.
                            this.fragment.metaValues = valueArray;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            this.fragment.metaValues = new JSONArray();
                        }

                        // optJSONObject returns null for an empty array or a first element that is
                        // not an object, and then no colors are applied for this group.
                        this.fragment.colorObject = this.fragment.metaValues.optJSONObject(0);
                        // This runs once per group, so the status bar, bottom navigation and
                        // backgrounds end with the colors of the last group that carries a color
                        // object.
                        if (this.fragment.colorObject != null) {
                            // The key spelling differs for each color: lowercase "backgroundcolor"
                            // for the page, "HbackgroundColor" for the header and
                            // "FbackgroundColor" for the footer. Each value gets a '#' prefix
                            // before it is parsed.
                            String bgColor = "#" + this.fragment.colorObject.optString("backgroundcolor");
                            String headerColor = "#" + this.fragment.colorObject.optString("HbackgroundColor");
                            String footerColor = "#" + this.fragment.colorObject.optString("FbackgroundColor");
                            BaseFragment.logDebug("bgDataMetas__", headerColor);
                            // The header color is handed to the session and is also applied to the
                            // window status bar below.
                            this.fragment.session.setStatusBarColor(headerColor);
                            //setup  statubar color
                            fragment.getActivity().getWindow().setStatusBarColor(Color.parseColor(headerColor));
                            //back ground
                            this.fragment.bottomNav.setBackgroundColor(Color.parseColor(footerColor));
                            // The same page color is applied to both the scroll view and the
                            // header layout.
                            this.fragment.scrollView.setBackgroundColor(Color.parseColor(bgColor));
                            this.fragment.headerLayout.setBackgroundColor(Color.parseColor(bgColor));
                        }

                        /*Racks*/

                        this.fragment.racks = this.fragment.currentGroup.optJSONArray("racks");

                        // Each rack becomes one HomeRow. The row is appended to this group's
                        // rewardList in rack order once its sections, footers, meta cells and
                        // banners are filled.
                        for (int c = 0; c < this.fragment.racks.length(); c++) {
                            this.fragment.rackObject = this.fragment.racks.optJSONObject(c);
                            HomeRow _homeRow = new HomeRow();
                            this.fragment.imageArray = this.fragment.rackObject.optJSONArray("image");
                            // Only the first image entry is read for the cover. A missing or empty
                            // "image" array leaves the cover unset.
                            if (this.fragment.imageArray != null && this.fragment.imageArray.length() > 0) {
                                this.fragment.coverObject = this.fragment.imageArray.optJSONObject(0);
                                _homeRow.setCover(this.fragment.coverObject.optString("cover"));
                            }
                            _homeRow.setName(this.fragment.rackObject.optString("name"));
                            _homeRow.setTitle(this.fragment.rackObject.optString("title"));
                            _homeRow.setFooter(this.fragment.rackObject.optString("footer"));
                            _homeRow.setLayoutType(this.fragment.rackObject.optString("layout_type"));
                            _homeRow.setDestinationType(this.fragment.rackObject.optString("destination_type"));
                            _homeRow.setFooterUrl(this.fragment.rackObject.optString("footer_url"));

                            /******************* SECONDARY TITLE *********************************/
                            String subTitleIn = this.fragment.rackObject.optString("title");
                            // The rack title doubles as styling data. Besides being stored on the
                            // row, it is parsed as JSON below to build the section.
                            _homeRow.setTitle(subTitleIn);
                            BaseFragment.logDebug("title___", subTitleIn);

                            ArrayList<SectionItem> titleArrayLists = new ArrayList<>();

                            // optString returns "null" for a JSON null value, so that case skips
                            // parsing. A missing key gives "" instead, which fails the JSONObject
                            // parse below and is handled by the catch.
                            if (subTitleIn.equals("null")) {
                                //do nothing just proceed futher
                            } else {
                                try {
                                    //getSectionInfo
                                    this.fragment.sectionInfo = new JSONObject(subTitleIn);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // sectionInfo is a shared fragment field. It is reset to null
                                    // so that a section parsed for an earlier rack is not reused
                                    // after a failed parse.
                                    this.fragment.sectionInfo = null;
                                }

                                if (this.fragment.sectionInfo != null) {
                                    SectionItem _SectionArray = new SectionItem();

                                    // The background and stroke colors get the '#' prefix.
                                    // Margins, padding and stroke sizes are stored as the raw
                                    // strings from the JSON.
                                    _SectionArray.setBackgroundColor("#" + this.fragment.sectionInfo.optString("backgroundColor"));
                                    BaseFragment.logDebug("bg_____C", this.fragment.sectionInfo.optString("backgroundColor"));
                                    _SectionArray.setTextAlign(this.fragment.sectionInfo.optString("text_align"));
                                    _SectionArray.setLeftMargin(this.fragment.sectionInfo.optString("leftmargin"));
                                    _SectionArray.setRightMargin(this.fragment.sectionInfo.optString("rightmargin"));
                                    _SectionArray.setTopMargin(this.fragment.sectionInfo.optString("topmargin"));
                                    _SectionArray.setBottomMargin(this.fragment.sectionInfo.optString("bottommargin"));
                                    _SectionArray.setPadding(this.fragment.sectionInfo.optString("padding"));
                                    _SectionArray.setStrokeColor("#" + this.fragment.sectionInfo.optString("scolor"));
                                    _SectionArray.setStrokeHeight(this.fragment.sectionInfo.optString("sheight"));
                                    BaseFragment.logDebug("sheight____", this.fragment.sectionInfo.optString("sheight"));
                                    _SectionArray.setStrokeLeftMargin(this.fragment.sectionInfo.optString("sleftmargin"));
                                    _SectionArray.setStrokeRightMargin(this.fragment.sectionInfo.optString("srightmargin"));
                                    _SectionArray.setStrokeTopMargin(this.fragment.sectionInfo.optString("stopmargin"));
                                    _SectionArray.setStrokeBottomMargin(this.fragment.sectionInfo.optString("sbottommargin"));

                                    // The section object must carry a "title" array. Each entry
                                    // becomes one RackTitleItem, in the same order.
                                    this.fragment.sectionTitleArray = this.fragment.sectionInfo.optJSONArray("title");
                                    ArrayList<RackTitleItem> titleSubArraysList = new ArrayList<>();
                                    for (int ti = 0; ti < this.fragment.sectionTitleArray.length(); ti++) {
                                        this.fragment.sectionTitleItem = this.fragment.sectionTitleArray.optJSONObject(ti);
                                        RackTitleItem _genreTitle = new RackTitleItem();
                                        _genreTitle.setColor("#" + this.fragment.sectionTitleItem.optString("Color"));
                                        _genreTitle.setName(this.fragment.sectionTitleItem.optString("name"));
                                        _genreTitle.setSize(this.fragment.sectionTitleItem.optString("size"));
                                        _genreTitle.setStyle(this.fragment.sectionTitleItem.optString("style"));
                                        BaseFragment.logDebug("style__", this.fragment.sectionTitleItem.optString("style"));
                                        titleSubArraysList.add(_genreTitle);
                                    }
                                    _SectionArray.setGenres(titleSubArraysList);
                                    BaseFragment.logDebug("titleSubArraysList__L", String.valueOf(titleSubArraysList.size()));
                                    // A rack has at most one section. The list is empty when the title
                                    // is JSON null or does not parse.
                                    titleArrayLists.add(_SectionArray);
                                }

                            }
                            // setSections is called for every rack, with a list of zero or one
                            // SectionItem.
                            _homeRow.setSections(titleArrayLists);
                            BaseFragment.logDebug("titleArrayLists", String.valueOf(titleArrayLists.size()));

                            /******************* FOOTER **************************************/
                            String footerLoc = this.fragment.rackObject.optString("footer");
                            ArrayList<FooterBlock> footerArrayList = new ArrayList<>();
                            _homeRow.setFooter(footerLoc);
                            BaseFragment.logDebug("footerResponce__", footerLoc);
                            // The footer follows the same rules as the section. JSON null is
                            // skipped, other text is parsed as an object, and a failed parse
                            // leaves the rack with an empty footer list.
                            if (footerLoc.equals("null")) {

                            } else {


                                try {
                                    // On a parse failure footerInfo is cleared and no footer
                                    // block is added for this rack.
                                    this.fragment.footerInfo = new JSONObject(footerLoc);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Cleared so that a footer parsed for an earlier rack is not
                                    // attached to this one.
                                    this.fragment.footerInfo = null;
                                }

                                if (this.fragment.footerInfo != null) {
                                    FooterBlock _footerArray = new FooterBlock();

                                    _footerArray.setLeftMargin(this.fragment.footerInfo.optString("leftmargin"));
                                    _footerArray.setRightMargin(this.fragment.footerInfo.optString("rightmargin"));
                                    _footerArray.setTopMargin(this.fragment.footerInfo.optString("topmargin"));
                                    _footerArray.setBottomMargin(this.fragment.footerInfo.optString("bottommargin"));
                                    _footerArray.setBackgroundColor("#" + this.fragment.footerInfo.optString("backgroundColor"));
                                    _footerArray.setPadding(this.fragment.footerInfo.optString("padding"));
                                    _footerArray.setTextAlign(this.fragment.footerInfo.optString("text_align"));
                                    _footerArray.setStrokeColor("#" + this.fragment.footerInfo.optString("scolor"));
                                    _footerArray.setStrokeHeight(this.fragment.footerInfo.optString("sheight"));
                                    _footerArray.setStrokeLeftMargin(this.fragment.footerInfo.optString("sleftmargin"));
                                    _footerArray.setStrokeRightMargin(this.fragment.footerInfo.optString("srightmargin"));
                                    _footerArray.setStrokeTopMargin(this.fragment.footerInfo.optString("stopmargin"));
                                    _footerArray.setStrokeBottomMargin(this.fragment.footerInfo.optString("sbottommargin"));

                                    this.fragment.footerTitleArray = this.fragment.footerInfo.optJSONArray("title");
                                    ArrayList<RackTitleItem> footerSubArraysList = new ArrayList<>();
                                    // Footer title entries keep only color, name and size. Unlike
                                    // section and banner titles, no style is read.
                                    for (int ti = 0; ti < this.fragment.footerTitleArray.length(); ti++) {
                                        this.fragment.footerItem = this.fragment.footerTitleArray.optJSONObject(ti);
                                        RackTitleItem _genreFooter = new RackTitleItem();
                                        _genreFooter.setColor("#" + this.fragment.footerItem.optString("Color"));
                                        _genreFooter.setName(this.fragment.footerItem.optString("name"));
                                        _genreFooter.setSize(this.fragment.footerItem.optString("size"));
                                        footerSubArraysList.add(_genreFooter);
                                    }
                                    _footerArray.setGenres(footerSubArraysList);
                                    footerArrayList.add(_footerArray);
                                }


                            }

                            // setFooters is always called, with zero or one FooterBlock.
                            _homeRow.setFooters(footerArrayList);
                            BaseFragment.logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));

                            this.fragment.rackMetaArray = this.fragment.rackObject.optJSONArray("metas");
                            ArrayList<MetaCell> dlmetasArraysList = new ArrayList<>();

                            // An empty "metas" array leaves the row with an empty meta cell list.
                            if (this.fragment.rackMetaArray.length() == 0) {
                                //do nothing
                            } else {


                                // Only the first meta entry is used, and its "value" holds a JSON
                                // array as text.
                                this.fragment.rackMetaObject = this.fragment.rackMetaArray.optJSONObject(0);
                                String key = this.fragment.rackMetaObject.optString("key");
                                String value1 = this.fragment.rackMetaObject.optString("value");
                                BaseFragment.logDebug("valuevalue", value1);

                                // Only values longer than 12 characters are parsed. Shorter ones
                                // such as "[]" or "[{}]" are skipped, and the rack gets no meta
                                // cells.
                                if (value1.length() > 12) {
                                    try {
                                        this.fragment.rackMetaValues = new JSONArray(value1);


                                    // If the parse fails, this rack gets no meta cells.
                                    for (int m = 0; m < this.fragment.rackMetaValues.length(); m++) {
                                        // Every object in the parsed array becomes one MetaCell,
                                        // kept in array order.
                                        this.fragment.detailObject = this.fragment.rackMetaValues.optJSONObject(m);
                                        MetaCell _metaCell = new MetaCell();
                                        // Meta cell background colors are stored without the "#"
                                        // prefix, unlike CardMeta and the section and footer
                                        // colors.
                                        _metaCell.setBackgroundColor(this.fragment.detailObject.optString("backgroundcolor"));
                                        _metaCell.setCellRadius(this.fragment.detailObject.optString("cellradius"));
                                        _metaCell.setLayoutOrientation(this.fragment.detailObject.optString("layoutorientation"));
                                        _metaCell.setColumnCount(this.fragment.detailObject.optString("columncount"));
                                        _metaCell.setLeftMargin(this.fragment.detailObject.optString("leftmargin"));
                                        _metaCell.setRightMargin(this.fragment.detailObject.optString("rightmargin"));
                                        _metaCell.setTopMargin(this.fragment.detailObject.optString("topmargin"));
                                        _metaCell.setBottomMargin(this.fragment.detailObject.optString("bottommargin"));
                                        // If either setter throws, both scroller and timer are
                                        // reset to empty strings and the cell is still added.
                                        try{
                                            _metaCell.setScroller(this.fragment.detailObject.optString("scroller"));
                                            _metaCell.setTimer(this.fragment.detailObject.optString("timer"));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            _metaCell.setScroller("");
                                            _metaCell.setTimer("");
                                        }


                                        dlmetasArraysList.add(_metaCell);
                                    }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            BaseFragment.logDebug("dlmetasArraysList", String.valueOf(dlmetasArraysList.size()));
                            _homeRow.setMetaCells(dlmetasArraysList);


                            // A rack without "rackdetails", or with an empty array, never has
                            // setBanners called.
                            this.fragment.rackDetails = this.fragment.rackObject.optJSONArray("rackdetails");
                            if (this.fragment.rackDetails == null || this.fragment.rackDetails.length()==0) {
                                //do nothing;

                            } else {


                                // Each rack detail becomes one BannerItem, kept in the order of
                                // the array.
                                ArrayList<BannerItem> oArraysList = new ArrayList<>();
                                for (int oi = 0; oi < this.fragment.rackDetails.length(); oi++) {
                                    this.fragment.rackDetailObject = this.fragment.rackDetails.optJSONObject(oi);
                                    BannerItem _bannerItem = new BannerItem();

                                    _bannerItem.setName(this.fragment.rackDetailObject.optString("name"));

                                    String title2 = this.fragment.rackDetailObject.optString("title");
                                    ArrayList<RackTitleStyle> RackTitleBlockItemArray = new ArrayList<>();
                                    BaseFragment.logDebug("title2___", title2);
                                    // The title is parsed only when it is not JSON null and is
                                    // longer than 30 characters. A short value such as "{}" or a
                                    // plain label leaves titleBlocks empty.
                                    if (title2.equals("null") || title2.length() <= 30) {

                                        //do nothing

                                    } else {


                                        try {
                                            // On a parse failure rackTitleInfo is cleared and
                                            // this banner gets no title block.
                                            this.fragment.rackTitleInfo = new JSONObject(title2);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            this.fragment.rackTitleInfo = null;
                                        }
                                        if (this.fragment.rackTitleInfo != null) {
                                            RackTitleStyle RackTitleBlockItem = new RackTitleStyle();
                                            // Only the background color gets the '#' prefix here.
                                            // The stroke color "scolor" is stored as received,
                                            // unlike the section and footer stroke colors.
                                            RackTitleBlockItem.setBackgroundColor("#" + this.fragment.rackTitleInfo.optString("backgroundColor"));
                                            BaseFragment.logDebug("titleObj2leftmargin_", this.fragment.rackTitleInfo.optString("leftmargin"));
                                            RackTitleBlockItem.setCellRadius(this.fragment.rackTitleInfo.optString("cellradius"));
                                            RackTitleBlockItem.setLeftMargin(this.fragment.rackTitleInfo.optString("leftmargin"));
                                            RackTitleBlockItem.setRightMargin(this.fragment.rackTitleInfo.optString("rightmargin"));
                                            RackTitleBlockItem.setTopMargin(this.fragment.rackTitleInfo.optString("topmargin"));
                                            RackTitleBlockItem.setBottomMargin(this.fragment.rackTitleInfo.optString("bottommargin"));
                                            RackTitleBlockItem.setPadding(this.fragment.rackTitleInfo.optString("padding"));
                                            RackTitleBlockItem.setTextAlign(this.fragment.rackTitleInfo.optString("text_align"));
                                            RackTitleBlockItem.setStrokeColor(this.fragment.rackTitleInfo.optString("scolor"));
                                            RackTitleBlockItem.setStrokeHeight(this.fragment.rackTitleInfo.optString("sheight"));
                                            RackTitleBlockItem.setStrokeLeftMargin(this.fragment.rackTitleInfo.optString("sleftmargin"));
                                            RackTitleBlockItem.setStrokeRightMargin(this.fragment.rackTitleInfo.optString("srightmargin"));
                                            RackTitleBlockItem.setStrokeTopMargin(this.fragment.rackTitleInfo.optString("stopmargin"));
                                            RackTitleBlockItem.setStrokeBottomMargin(this.fragment.rackTitleInfo.optString("sbottommargin"));

                                            // Each entry of the inner "title" array becomes a
                                            // RackTitleItem with a '#'-prefixed color, plus name,
                                            // size and style.
                                            this.fragment.rackTitleArray = this.fragment.rackTitleInfo.optJSONArray("title");
                                            ArrayList<RackTitleItem> rackTitleSubArraysList = new ArrayList<>();
                                            for (int ti = 0; ti < this.fragment.rackTitleArray.length(); ti++) {
                                                this.fragment.rackTitleItem = this.fragment.rackTitleArray.optJSONObject(ti);
                                                RackTitleItem _realTitleg = new RackTitleItem();
                                                _realTitleg.setColor("#" + this.fragment.rackTitleItem.optString("Color"));
                                                _realTitleg.setName(this.fragment.rackTitleItem.optString("name"));
                                                _realTitleg.setSize(this.fragment.rackTitleItem.optString("size"));
                                                _realTitleg.setStyle(this.fragment.rackTitleItem.optString("style"));
                                                rackTitleSubArraysList.add(_realTitleg);
                                            }

                                            RackTitleBlockItem.setItems(rackTitleSubArraysList);
                                            BaseFragment.logDebug("rackDetail_sTitles__", String.valueOf(rackTitleSubArraysList.size()));

                                            RackTitleBlockItemArray.add(RackTitleBlockItem);
                                        }
                                    }

                                    // setTitleBlocks is called for every detail, with zero or one
                                    // RackTitleStyle.
                                    _bannerItem.setTitleBlocks(RackTitleBlockItemArray);
                                    _bannerItem.setDestinationUrl(this.fragment.rackDetailObject.optString("destination_url"));
                                    BaseFragment.logDebug("destinationtypesse_", this.fragment.rackDetailObject.optString("destination_url"));
                                    _bannerItem.setImageView(this.fragment.rackDetailObject.optString("image_view"));
                                    _bannerItem.setDescription(this.fragment.rackDetailObject.optString("description"));
                                    _bannerItem.setDestinationType(this.fragment.rackDetailObject.optString("destination_type"));
                                    _bannerItem.setRatio(this.fragment.rackDetailObject.optString("ratio"));

                                    this.fragment.rackDetailMetas = this.fragment.rackDetailObject.optJSONArray("metas");
                                    ArrayList<CardMeta> RackCellListItemArray = new ArrayList<>();
                                    // Cells are built only when the detail's "metas" array has at
                                    // least one entry. Otherwise setCells is never called for this
                                    // banner.
                                    if (this.fragment.rackDetailMetas.length() != 0 || !RackCellListItemArray.isEmpty()) {
                                        // As with the rack metas, only the first entry is read,
                                        // and its "value" is JSON array text.
                                        this.fragment.rackDetailMetaObject = this.fragment.rackDetailMetas.optJSONObject(0);
                                        String value2 = this.fragment.rackDetailMetaObject.optString("value");

                                        // The same 12-character threshold as the rack metas
                                        // applies. A shorter value still reaches setCells below,
                                        // so the banner gets an empty cell list.
                                        if (value2.length() > 12) {
                                            try {
                                                this.fragment.cellValues = new JSONArray(value2);
                                                // getJSONObject throws on an empty array. It is
                                                // caught, and this detail then gets no cell.
                                                this.fragment.cellObject = this.fragment.cellValues.getJSONObject(0);
                                            // Only the first object of the value array is turned
                                            // into a CardMeta, so a banner has at most one cell.
                                            CardMeta rackCellItem = new CardMeta();
                                            rackCellItem.setBackgroundColor("#" + this.fragment.cellObject.optString("backgroundcolor"));
                                            rackCellItem.setCellRadius(this.fragment.cellObject.optString("cellradius"));
                                            String layoutorientation = this.fragment.cellObject.optString("layoutorientation");
                                            String columncount = this.fragment.cellObject.optString("columncount");
                                            String paddingq = this.fragment.cellObject.optString("padding");

                                            if (layoutorientation == null) {
                                                layoutorientation = "NoOrientation";
                                            }
                                            rackCellItem.setLayoutOrientation(layoutorientation);
                                            if (columncount == null) {
                                                columncount = "0";
                                            }
                                            rackCellItem.setColumnCount(columncount);

                                            if (paddingq == null) {
                                                paddingq = "0";
                                            } else {
                                                paddingq = this.fragment.cellObject.optString("padding");
                                            }

                                            rackCellItem.setPadding(paddingq);
                                            rackCellItem.setImageRadius(this.fragment.cellObject.optString("imageradius"));
                                            rackCellItem.setLeftMargin(this.fragment.cellObject.optString("leftmargin"));
                                            rackCellItem.setRightMargin(this.fragment.cellObject.optString("rightmargin"));
                                            rackCellItem.setTopMargin(this.fragment.cellObject.optString("topmargin"));
                                            rackCellItem.setBottomMargin(this.fragment.cellObject.optString("bottommargin"));
                                            RackCellListItemArray.add(rackCellItem);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        // setCells runs whenever the detail has metas, even when
                                        // parsing produced no cell, in which case the banner gets
                                        // an empty list.
                                        _bannerItem.setCells(RackCellListItemArray);

                                    }


                                    this.fragment.attachments = this.fragment.rackDetailObject.optJSONArray("attachments");
                                    // Only the first attachment is read. Its cover is stored both
                                    // in the fragment-wide attachment list and as the banner's own
                                    // cover.
                                    if (this.fragment.attachments.length() > 0) {
                                        this.fragment.attachmentObject = this.fragment.attachments.optJSONObject(0);
                                        AttachmentItem _attachmented = new AttachmentItem();
                                        _attachmented.setCover(this.fragment.attachmentObject.optString("cover"));
                                        _attachmented.setType(this.fragment.attachmentObject.optString("type"));
                                        // attachmentList collects attachments across all racks of
                                        // all groups, in parse order. It is emptied only at the
                                        // start of onResponse().
                                        fragment.attachmentItems.add(_attachmented);
                                        _bannerItem.setCover(this.fragment.attachmentObject.optString("cover"));
                                    }


                                    // The banner is added whether or not its title block, cell or
                                    // attachment was filled.
                                    oArraysList.add(_bannerItem);

                                }
                                _homeRow.setBanners(oArraysList);
                            }
                            // rewardList is the list created for the current group at the top of
                            // the group loop, so this row is counted only in that group.
                            this.fragment.rewardList.add(_homeRow);
                        }

                        // Each group receives its own homeRows list, holding only its own rows.
                        resourceGroup.setHomeRows(this.fragment.rewardList);
                        // headerItems holds zero or one HeaderItem for this group, depending on
                        // whether its title parsed.
                        resourceGroup.setHeaderItems(this.fragment.headerItems);
                        // rewardItems was replaced when onResponse() started, so it holds only
                        // this response's groups.
                        this.fragment.rewardItems.add(resourceGroup);
                        BaseFragment.logDebug("dataResourcesListSize", String.valueOf(this.fragment.rewardItems.size()));
                        BaseFragment.logDebug("racksListSize", String.valueOf(this.fragment.rewardList.size()));
                        long endTime = System.currentTimeMillis();
                        long total = endTime - startTime;
                        System.out.println("Total elapsed http request/response time in milliseconds: " + total);
                    }
                    // The rewards adapter receives the rows field of the first group only. When
                    // the data array is empty, no rewards adapter call is made.
                    if (this.fragment.rewardItems.size() != 0) {
                        RewardsFragment.setRewardsAdapter(fragment,this.fragment.rewardItems.get(0).rows);
                    }
                    // After the loop, rewardList refers to the last group's rows, so this logs
                    // that group's rack count, not a total.
                    Log.e("racksListSize", "" + this.fragment.rewardList.size());
                    // The header adapter is called even when no group was parsed, in which case it
                    // receives an empty list.
                    RewardsFragment.setHeaderAdapter(fragment, this.fragment.rewardItems);
                } else {
                    BaseFragment.logDebug("fhdjfd", "" + message);
                    // A non-200 status shows the server's message in a long toast. The lists
                    // cleared at the start stay empty, and neither adapter is set.
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        } catch(JSONException e){
            // Any JSONException not caught by an inner block ends parsing here. Groups already
            // added to rewardItems stay, but the adapter calls after the loop are skipped.
            e.printStackTrace();
        }
    }
}
