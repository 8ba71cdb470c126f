/*
 * Handles the home screen's successful HTTP reply: it resets the fragment's lists and loading
 * views, then parses the JSON into HeaderData and HomeSection racks with their nested header,
 * footer, banner and attachment models. An "errors" array ends handling early, and a non-empty
 * debug message clears saved preferences and sends the user to the login screen. A success status
 * applies theme colours from the first meta entry, builds one HomeSection per rack, saves the
 * growing rack list after each one, then binds the rack adapter. Intermediate JSON objects live in
 * HomeFragment fields that are overwritten for each rack and detail, so a parse failure resets a
 * field to null to keep an earlier value from being reused.
 */
package app.home3;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.model.AttachmentItem;
import model.BannerItem;
import app.model.HomeSection;
import model.HeaderData;
import navigation.ActivityNavigator;
import app.style.BannerMeta;
import app.style.FooterBlock;
import style.RackTitleItem;
import app.style.HeaderBlock;
import app.style.HeaderItem;
import a5.CardMeta;
import details.TitleRack;

/**
 * Bound to one HomeFragment, whose lists, views, preferences and JSON fields it reads and writes
 * directly; it keeps no state of its own besides that reference.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final HomeFragment fragment;

    public ResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Volley delivers replies on the main thread, so the view updates below are made directly. The
     * reset steps come first, so the spinner stops and old data is gone whether or not parsing
     * later succeeds.
     */
    @Override
    public void onResponse(String response) {
        BaseFragment.logDebug("responceResources", response);

        // Before anything is cleared, the reply is logged, a garbage collection is requested and
        // the fragment trims its storage.
        System.gc();

        fragment.trimSystemStorage();

        // The three lists are emptied before parsing, so a failed or non-200 reply leaves them
        // empty instead of mixing old and new entries; a failure midway keeps only the racks added
        // up to that point.
        HomeFragment.getResourceItems(fragment).clear();
        HomeFragment.getRackItems(fragment).clear();
        HomeFragment.getAttachmentItems(fragment).clear();

        // Pending requests are reset and the refresh spinner, progress view and location view are
        // put in their finished state before the body is read, so even an error reply or
        // unparseable text ends the loading display.
        HomeFragment.resetPendingRequests(fragment);
        HomeFragment.getSwipeRefresh(fragment).setRefreshing(false);
        HomeFragment.getProgressLayout(fragment).setVisibility(View.GONE);
        HomeFragment.getLocationLayout(fragment).setVisibility(View.VISIBLE);

        try {
            // The parsed body is kept on the fragment; text that is not a JSON object throws here
            // and goes straight to the catch at the end, skipping everything below.
            fragment.responseBody = new JSONObject(response);

            // Any "errors" array, even one whose first message is empty, stops handling at the
            // return below; only its first element is read.
            JSONArray errors = fragment.responseBody.optJSONArray("errors");
            if (errors != null) {
                String device = errors.optJSONObject(0).optString("debugMessage");
                String device1 = errors.optJSONObject(0).optString("message");
                // The debug message is shown as a toast even when it is empty.
                BaseFragment.showFragmentToast(fragment.getActivity(), device);
                // A non-empty debug message logs the user out: preferences are cleared first, then
                // the login screen starts and this activity finishes. An empty one leaves the user
                // on the home screen with the cleared lists.
                if(!device.equals(""))
                {
                    HomeFragment.getPrefs(fragment).clear();
                    Intent homeIntent;
                    homeIntent = new Intent(fragment.getContext(), LoginMobileNumberActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the existing back stack, so Back from the
                    // login screen cannot return to the home screen.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityNavigator.start(fragment.getActivity(), homeIntent);
                    fragment.getActivity().finish();
                }
                return;

            }
            // The chain data, resources, responseInfo uses getJSONObject, so a missing level
            // throws and ends handling in the outer catch; the later reads use opt calls and
            // tolerate missing keys.
            JSONObject data = fragment.responseBody.getJSONObject("data");

            fragment.resourcesObject = data.getJSONObject("resources");

            fragment.responseInfo = fragment.resourcesObject.getJSONObject("responseInfo");

            // Status and message come from responseInfo; a missing status yields empty text, which
            // fails the 200 test below.
            String custoponDataStatus = fragment.responseInfo.optString("status");

            String Message = fragment.responseInfo.optString("message");

            String initial_name = fragment.resourcesObject.optString("initial_name");

            // The initials are written before the status check, so they update even when the
            // status is not 200.
            MainActivity.letterText.setText(initial_name);

            // resourceData is null when "data" is absent or not an object, since optJSONObject
            // returns null.
            fragment.resourceData = fragment.resourcesObject.optJSONObject("data");

            // optString turns a numeric status into text, so both 200 and "200" in the JSON pass;
            // anything else shows the message toast and leaves the lists empty, with no adapter
            // bound.
            if (!custoponDataStatus.equals("200")) {
                BaseFragment.logDebug("fhdjfd", "" + Message);
                Toast.makeText(fragment.getContext(), Message, Toast.LENGTH_LONG).show();
            } else {
                // The timer starts only here, after the reply arrived, so the elapsed time logged
                // later covers parsing and view updates rather than the network round trip.
                long start = System.currentTimeMillis();
                // HeaderData gets only the title; it is added to the resource list after the rack
                // loop.
                HeaderData model = new HeaderData();
                model.setTitle(fragment.resourceData.optString("title"));
                ArrayList<HeaderBlock> titleArrayLists = new ArrayList<>();
                {
                    String titleText = fragment.resourceData.optString("title");
                    try {
                        JSONArray yuy = new JSONArray(titleText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The first metas entry carries its settings as a JSON string in "value", which is
                // parsed as an array; only that array's first object supplies the colours.
                JSONArray metasArraysResources = fragment.resourceData.optJSONArray("metas");
                JSONObject objectsResources = metasArraysResources.optJSONObject(0);
                String bbbs = objectsResources.optString("value");
                try {
                    fragment.metaArray = new JSONArray(bbbs);
                fragment.metaObject = fragment.metaArray.optJSONObject(0);

                // Colours arrive without a leading '#', and one is added here so Color.parseColor
                // can read them. For example, "1A2B3C" becomes "#1A2B3C". A missing or bad value
                // stops the colouring there and leaves "bg" unsaved; the racks below still load.
                String colourCodeback = "#" + fragment.metaObject.optString("backgroundcolor");
                String toolBarCoolr = "#" + fragment.metaObject.optString("HbackgroundColor");
                String bottomBarColor = "#" + fragment.metaObject.optString("FbackgroundColor");
                BaseFragment.logDebug("bgDataMetas__", toolBarCoolr);
                // The status bar colour is applied, and the header colour saved once it parses, only
                // on Android 10 (Q) and later. Below that, the toolbar, bottom bar and content still
                // get their colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.getActivity().getWindow().setStatusBarColor(Color.parseColor(toolBarCoolr));
                    HomeFragment.getPrefs(fragment).setHeaderColor(toolBarCoolr);
                }
                // The bottom bar, toolbar card and content scroll are coloured in that order; a
                // bad colour stops at the first failing call, so earlier views keep their new
                // colour and later ones keep the old.
                fragment.bottomNav.setBackgroundColor(Color.parseColor(bottomBarColor));
                HomeFragment.toolbarCard.setCardBackgroundColor(Color.parseColor(toolBarCoolr));
                HomeFragment.getContentScroll(fragment).setBackgroundColor(Color.parseColor(colourCodeback));
                HomeFragment.getPrefs(fragment).editor.putString("bg", colourCodeback).commit();
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // Each rack becomes one HomeSection. The working JSON objects such as rackObject,
                // imageArray and sectionStyle are HomeFragment fields reused across iterations, so
                // each is reassigned before it is read.
                fragment.racksArray = fragment.resourceData.optJSONArray("racks");

                for (int k = 0; k < fragment.racksArray.length(); k++) {
                    fragment.rackObject = fragment.racksArray.optJSONObject(k);
                    HomeSection subRResourceModel = new HomeSection();
                    // Only the first image's cover is used; with no image array or an empty one
                    // the section gets no cover.
                    fragment.imageArray = fragment.rackObject.optJSONArray("image");
                    if (fragment.imageArray != null && fragment.imageArray.length() > 0) {
                        JSONObject imageObject = fragment.imageArray.optJSONObject(0);
                        subRResourceModel.setCover(imageObject.optString("cover"));
                    }
                    // Name, title, footer, layout type, destination type and footer URL are copied
                    // as text; missing keys give empty strings.
                    subRResourceModel.setName(fragment.rackObject.optString("name"));
                    subRResourceModel.setTitle(fragment.rackObject.optString("title"));
                    subRResourceModel.setFooter(fragment.rackObject.optString("footer"));
                    subRResourceModel.setLayoutType(fragment.rackObject.optString("layout_type"));
                    subRResourceModel.setDestinationType(fragment.rackObject.optString("destination_type"));
                    subRResourceModel.setFooterUrl(fragment.rackObject.optString("footer_url"));
                    // The rack title is itself a JSON object sent as a string. The literal text
                    // "null" means no header; an empty or malformed string fails to parse below.
                    String title1 = fragment.rackObject.optString("title");
                    subRResourceModel.setTitle(title1);
                    BaseFragment.logDebug("title___", title1);
                    ArrayList<HeaderBlock> titleArrayList = new ArrayList<>();
                    if (!title1.equals("null")) {
                        try {
                            fragment.sectionStyle = new JSONObject(title1);

                        } catch (JSONException e) {
                            // Resetting to null on a parse failure matters because sectionStyle
                            // still holds the previous rack's value; without it this rack would
                            // get the last rack's header.
                            e.printStackTrace();
                            fragment.sectionStyle = null;
                        }
                    }
                    // At most one HeaderBlock is built per rack. Its colours get a '#' prefix, as
                    // with the page colours, while margins, padding and sizes pass through as
                    // text.
                    if (!title1.equals("null") && fragment.sectionStyle != null) {
                        HeaderBlock titleModel = new HeaderBlock();
                        titleModel.setBackgroundColor("#" + fragment.sectionStyle.optString("backgroundColor"));
                        BaseFragment.logDebug("bg_____C", fragment.sectionStyle.optString("backgroundColor"));
                        titleModel.setTextAlign(fragment.sectionStyle.optString("text_align"));
                        titleModel.setLeftMargin(fragment.sectionStyle.optString("leftmargin"));
                        titleModel.setRightMargin(fragment.sectionStyle.optString("rightmargin"));
                        titleModel.setTopMargin(fragment.sectionStyle.optString("topmargin"));
                        titleModel.setBottomMargin(fragment.sectionStyle.optString("bottommargin"));
                        titleModel.setPadding(fragment.sectionStyle.optString("padding"));
                        titleModel.setSColor("#" + fragment.sectionStyle.optString("scolor"));
                        titleModel.setSHeight(fragment.sectionStyle.optString("sheight"));
                        BaseFragment.logDebug("sheight____", fragment.sectionStyle.optString("sheight"));
                        titleModel.setSLeftMargin(fragment.sectionStyle.optString("sleftmargin"));
                        titleModel.setSRightMargin(fragment.sectionStyle.optString("srightmargin"));
                        titleModel.setSTopMargin(fragment.sectionStyle.optString("stopmargin"));
                        titleModel.setSBottomMargin(fragment.sectionStyle.optString("sbottommargin"));


                        // Each entry of the style's "title" array becomes one HeaderItem with
                        // colour, name, size and style, kept in array order.
                        fragment.titleArray = fragment.sectionStyle.optJSONArray("title");
                        ArrayList<HeaderItem> titleSubArraysList = new ArrayList<>();
                        for (int i = 0; i < fragment.titleArray.length(); i++) {
                            fragment.titleItem = fragment.titleArray.optJSONObject(i);
                            HeaderItem models = new HeaderItem();
                            models.setColor("#" + fragment.titleItem.optString("Color"));
                            models.setName(fragment.titleItem.optString("name"));
                            models.setSize(fragment.titleItem.optString("size"));
                            models.setStyle(fragment.titleItem.optString("style"));
                            BaseFragment.logDebug("style__", fragment.titleItem.optString("style"));
                            titleSubArraysList.add(models);
                        }
                        titleModel.setItems(titleSubArraysList);
                        BaseFragment.logDebug("titleSubArraysList__L", String.valueOf(titleSubArraysList.size()));
                        titleArrayList.add(titleModel);
                    }
                    // A rack whose title is "null" or fails to parse still gets an empty header
                    // list rather than none.
                    subRResourceModel.setHeaderBlocks(titleArrayList);
                    BaseFragment.logDebug("titleArrayLists", String.valueOf(titleArrayList.size()));
                    // The footer follows the header's pattern: a JSON string, "null" meaning none,
                    // a null reset on parse failure so the previous rack's footer is not reused,
                    // and at most one FooterBlock.
                    String footer = fragment.rackObject.optString("footer");
                    ArrayList<FooterBlock> footerArrayList = new ArrayList<>();
                    subRResourceModel.setFooter(footer);
                    BaseFragment.logDebug("footerResponce__", footer);
                    if (!footer.equals("null")) {
                        try {
                            fragment.footerObject = new JSONObject(footer);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            fragment.footerObject = null;
                        }
                    }
                    if (!footer.equals("null") && fragment.footerObject != null) {

                        FooterBlock footerModel = new FooterBlock();
                        footerModel.setLeftMargin(fragment.footerObject.optString("leftmargin"));
                        footerModel.setRightMargin(fragment.footerObject.optString("rightmargin"));
                        footerModel.setTopMargin(fragment.footerObject.optString("topmargin"));
                        footerModel.setBottomMargin(fragment.footerObject.optString("bottommargin"));
                        footerModel.setBackgroundColor("#" + fragment.footerObject.optString("backgroundColor"));
                        footerModel.setPadding(fragment.footerObject.optString("padding"));
                        footerModel.setTextAlign(fragment.footerObject.optString("text_align"));
                        footerModel.setSColor("#" + fragment.footerObject.optString("scolor"));
                        footerModel.setSHeight(fragment.footerObject.optString("sheight"));
                        footerModel.setSLeftMargin(fragment.footerObject.optString("sleftmargin"));
                        footerModel.setSRightMargin(fragment.footerObject.optString("srightmargin"));
                        footerModel.setSTopMargin(fragment.footerObject.optString("stopmargin"));
                        footerModel.setSBottomMargin(fragment.footerObject.optString("sbottommargin"));
                        // Footer title entries become RackTitleItem objects with colour, name and
                        // size; unlike header items, no style is read.
                        fragment.footerTitleArray = fragment.footerObject.optJSONArray("title");
                        ArrayList<RackTitleItem> footerTittleArrayList = new ArrayList<>();
                        for (int i = 0; i < fragment.footerTitleArray.length(); i++) {
                            fragment.responseRoot = fragment.footerTitleArray.optJSONObject(i);
                            RackTitleItem models = new RackTitleItem();
                            models.setColor("#" + fragment.responseRoot.optString("Color"));
                            models.setName(fragment.responseRoot.optString("name"));
                            models.setSize(fragment.responseRoot.optString("size"));
                            footerTittleArrayList.add(models);
                        }
                        footerModel.setItems(footerTittleArrayList);
                        footerArrayList.add(footerModel);

                    }
                    subRResourceModel.setFooterBlocks(footerArrayList);
                    BaseFragment.logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));

                    // Only the first rack meta is read. Its value is parsed as an array only when
                    // longer than 12 characters, so a short value such as "[]" (2 characters)
                    // gives an empty banner meta list.
                    fragment.metasArray = fragment.rackObject.optJSONArray("metas");
                    ArrayList<BannerMeta> metasArraysList = new ArrayList<>();
                    if (fragment.metasArray != null && fragment.metasArray.length() != 0) {
                        fragment.metaItem = fragment.metasArray.optJSONObject(0);
                        String key = fragment.metaItem.optString("key");
                        String value = fragment.metaItem.optString("value");
                        BaseFragment.logDebug("valuevalue", value);

                        if (value.length() > 12) {
                            try {
                                fragment.cellMetasArray = new JSONArray(value);
                            } catch (JSONException e) {
                                // A malformed value is replaced by an empty array, so the loop
                                // adds nothing and the rack still loads.
                                e.printStackTrace();
                                fragment.cellMetasArray = new JSONArray();
                            }
                            for (int i = 0; i < fragment.cellMetasArray.length(); i++) {
                                fragment.cellObject = fragment.cellMetasArray.optJSONObject(i);
                                BannerMeta metaModel = new BannerMeta();
                                // Unlike the header and footer colours, the cell background colour
                                // is stored as sent, with no '#' added.
                                metaModel.setBackgroundColor(fragment.cellObject.optString("backgroundcolor"));
                                metaModel.setCellRadius(fragment.cellObject.optString("cellradius"));
                                metaModel.setLayoutOrientation(fragment.cellObject.optString("layoutorientation"));
                                metaModel.setColumnCount(fragment.cellObject.optString("columncount"));
                                metaModel.setLeftMargin(fragment.cellObject.optString("leftmargin"));
                                metaModel.setRightMargin(fragment.cellObject.optString("rightmargin"));
                                metaModel.setTopMargin(fragment.cellObject.optString("topmargin"));
                                metaModel.setBottomMargin(fragment.cellObject.optString("bottommargin"));
                                try {
                                    // If reading scroller or timer throws, both fall back to empty
                                    // text so the meta is still added.
                                    metaModel.setScroller(fragment.cellObject.optString("scroller"));
                                    metaModel.setTimer(fragment.cellObject.optString("timer"));
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    metaModel.setScroller("");
                                    metaModel.setTimer("");
                                }

                                metasArraysList.add(metaModel);
                            }
                        }
                    }
                    BaseFragment.logDebug("dlmetasArraysList", String.valueOf(metasArraysList.size()));
                    subRResourceModel.setBannerMetas(metasArraysList);
                    // Each rack detail becomes one BannerItem; the banner item list is set on the
                    // section only when "rackdetails" exists and is non-empty.
                    fragment.rackDetailsArray = fragment.rackObject.optJSONArray("rackdetails");
                    if (fragment.rackDetailsArray != null && fragment.rackDetailsArray.length() != 0) {
                        ArrayList<BannerItem> rackDetailsModelsArrayLists = new ArrayList<>();
                        for (int i = 0; i < fragment.rackDetailsArray.length(); i++) {
                            fragment.rackDetailObject = fragment.rackDetailsArray.optJSONObject(i);
                            BannerItem racksModel = new BannerItem();
                            racksModel.setName(fragment.rackDetailObject.optString("name"));
                            String title2 = fragment.rackDetailObject.optString("title");
                            ArrayList<TitleRack> titileModelArrayLists = new ArrayList<>();
                            BaseFragment.logDebug("title2___", title2);
                            // A detail title is parsed only when it is not the text "null" and is
                            // longer than 30 characters; the same test is repeated below, so a
                            // short title never reads a detailObject left from an earlier item.
                            if (!title2.equals("null") && title2.length() > 30) {
                                try {
                                    fragment.detailObject = new JSONObject(title2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Reset on failure so the previous detail's parsed title is
                                    // not reused.
                                    fragment.detailObject = null;
                                }
                            }
                            if (!title2.equals("null") && title2.length() > 30 && fragment.detailObject != null) {
                                // At most one TitleRack per detail. Its background colour gets a
                                // '#' prefix but its scolor is stored as sent, unlike the header
                                // and footer blocks.
                                TitleRack titileModel = new TitleRack();
                                titileModel.setBackgroundColor("#" + fragment.detailObject.optString("backgroundColor"));
                                BaseFragment.logDebug("titleObj2leftmargin_", fragment.detailObject.optString("leftmargin"));
                                titileModel.setCellRadius(fragment.detailObject.optString("cellradius"));
                                titileModel.setLeftMargin(fragment.detailObject.optString("leftmargin"));
                                titileModel.setRightMargin(fragment.detailObject.optString("rightmargin"));
                                titileModel.setTopMargin(fragment.detailObject.optString("topmargin"));
                                titileModel.setBottomMargin(fragment.detailObject.optString("bottommargin"));
                                titileModel.setPadding(fragment.detailObject.optString("padding"));
                                titileModel.setTextAlign(fragment.detailObject.optString("text_align"));
                                titileModel.setSColor(fragment.detailObject.optString("scolor"));
                                titileModel.setSHeight(fragment.detailObject.optString("sheight"));
                                titileModel.setSLeftMargin(fragment.detailObject.optString("sleftmargin"));
                                titileModel.setSRightMargin(fragment.detailObject.optString("srightmargin"));
                                titileModel.setSTopMargin(fragment.detailObject.optString("stopmargin"));
                                titileModel.setSBottomMargin(fragment.detailObject.optString("sbottommargin"));
                                fragment.detailTitleArray = fragment.detailObject.optJSONArray("title");
                                ArrayList<RackTitleItem> tbModels = new ArrayList<>();
                                // Detail title entries carry colour with a '#' prefix, name, size
                                // and style.
                                for (int j = 0; j < fragment.detailTitleArray.length(); j++) {
                                    fragment.detailTitleObject = fragment.detailTitleArray.optJSONObject(j);
                                    RackTitleItem tbModel = new RackTitleItem();
                                    tbModel.setColor("#" + fragment.detailTitleObject.optString("Color"));
                                    tbModel.setName(fragment.detailTitleObject.optString("name"));
                                    tbModel.setSize(fragment.detailTitleObject.optString("size"));
                                    tbModel.setStyle(fragment.detailTitleObject.optString("style"));
                                    tbModels.add(tbModel);
                                }
                                titileModel.setItems(tbModels);
                                BaseFragment.logDebug("rackDetail_sTitles__", String.valueOf(tbModels.size()));
                                titileModelArrayLists.add(titileModel);
                            }

                            racksModel.setTitleRacks(titileModelArrayLists);
                            racksModel.setDestinationUrl(fragment.rackDetailObject.optString("destination_url"));
                            BaseFragment.logDebug("destinationtypesse_", fragment.rackDetailObject.optString("destination_url"));
                            racksModel.setImageView(fragment.rackDetailObject.optString("image_view"));
                            racksModel.setDescription(fragment.rackDetailObject.optString("description"));
                            racksModel.setDestinationType(fragment.rackDetailObject.optString("destination_type"));
                            racksModel.setRatio(fragment.rackDetailObject.optString("ratio"));
                            fragment.detailMetasArray = fragment.rackDetailObject.optJSONArray("metas");
                            ArrayList<CardMeta> metaModelsArrList = new ArrayList<>();
                            // The meta list was just created empty, so this branch runs exactly
                            // when the detail has a non-empty metas array.
                            if ((fragment.detailMetasArray != null && fragment.detailMetasArray.length() != 0) || !metaModelsArrList.isEmpty()) {
                                JSONObject metaItemObject = fragment.detailMetasArray.optJSONObject(0);
                                String bgMetaList = metaItemObject.optString("value");
                                // As with rack metas, the first value is parsed only when longer
                                // than 12 characters, and only its first object is used.
                                // getJSONObject(0) throws when that element is not an object, and
                                // metaCellObject is then reset to null so an earlier detail's cell
                                // style is not reused.
                                if (bgMetaList.length() > 12) {
                                    try {
                                        JSONArray metaCellArrays = new JSONArray(bgMetaList);

                                        fragment.metaCellObject = metaCellArrays.getJSONObject(0);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        fragment.metaCellObject = null;
                                    }
                                }
                                // When the value is short or fails to parse, an empty meta list is
                                // still set on the item.
                                if (bgMetaList.length() > 12 && fragment.metaCellObject != null) {
                                    CardMeta mModel = new CardMeta();
                                    mModel.setBackgroundColor("#" + fragment.metaCellObject.optString("backgroundcolor"));
                                    mModel.setCellRadius(fragment.metaCellObject.optString("cellradius"));
                                    String ro = fragment.metaCellObject.optString("layoutorientation");
                                    String ll = fragment.metaCellObject.optString("columncount");
                                    String padding = fragment.metaCellObject.optString("padding");
                                    if (ro == null) {
                                        ro = "NoOrientation";
                                    }
                                    mModel.setLayoutOrientation(ro);
                                    if (ll != null) {
                                        mModel.setColumnCount(ll);
                                    } else {
                                        mModel.setColumnCount("0");

                                    }
                                    if (padding != null) {
                                        mModel.setPadding(fragment.metaCellObject.optString("padding"));
                                    } else {
                                        mModel.setPadding("0");
                                    }
                                    mModel.setImageRadius(fragment.metaCellObject.optString("imageradius"));
                                    mModel.setLeftMargin(fragment.metaCellObject.optString("leftmargin"));
                                    mModel.setRightMargin(fragment.metaCellObject.optString("rightmargin"));
                                    mModel.setTopMargin(fragment.metaCellObject.optString("topmargin"));
                                    mModel.setBottomMargin(fragment.metaCellObject.optString("bottommargin"));
                                    metaModelsArrList.add(mModel);
                                }
                                // setItemMetas is called only inside this branch; for a detail
                                // without metas it is never called.
                                racksModel.setItemMetas(metaModelsArrList);

                            }


                            // Only the first attachment is read. It is appended to the fragment's
                            // attachment list, which collects attachments across every rack in
                            // this response, and its cover is also copied onto the banner item.
                            fragment.attachmentsArray = fragment.rackDetailObject.optJSONArray("attachments");
                            if (fragment.attachmentsArray != null && fragment.attachmentsArray.length() > 0) {
                                fragment.attachmentObject = fragment.attachmentsArray.optJSONObject(0);
                                AttachmentItem subAttachmentModel = new AttachmentItem();
                                subAttachmentModel.setCover(fragment.attachmentObject.optString("cover"));
                                subAttachmentModel.setType(fragment.attachmentObject.optString("type"));
                                HomeFragment.getAttachmentItems(fragment).add(subAttachmentModel);
                                racksModel.setCover(fragment.attachmentObject.optString("cover"));
                            }
                            rackDetailsModelsArrayLists.add(racksModel);
                        }
                        subRResourceModel.setBannerItems(rackDetailsModelsArrayLists);
                    }
                    // The rack list is saved after every rack with everything added so far, so
                    // three racks cause saves holding 1, 2 and then 3 sections; the last call
                    // holds the full list.
                    HomeFragment.getRackItems(fragment).add(subRResourceModel);
                    HomeFragment.getPrefs(fragment).saveRack(HomeFragment.getRackItems(fragment));
                }

                // The HeaderData is added after all racks. A successful response therefore
                // leaves exactly one entry in the resource list.
                HomeFragment.getResourceItems(fragment).add(model);
                BaseFragment.logDebug("dataResourcesListSize", String.valueOf(HomeFragment.getResourceItems(fragment).size()));
                BaseFragment.logDebug("racksListSize", String.valueOf(HomeFragment.getRackItems(fragment).size()));
                long end = System.currentTimeMillis();
                long elapsedTime = end - start;
                System.out.println("Total elapsed http request/response time in milliseconds: " + elapsedTime);
                // The adapter is bound only when at least one rack was added; a response with no
                // racks leaves the cleared list without binding.
                if (HomeFragment.getRackItems(fragment).size() != 0) {
                    HomeFragment.bindRackAdapter(fragment, HomeFragment.getRackItems(fragment));
                }
            }
        } catch (JSONException e) {
            // Any JSONException from a getJSONObject call or an unparseable body lands here and is
            // only printed: the loading views are already reset, and racks added before the
            // failure stay in the list without an adapter bind.
            e.printStackTrace();
        }
    }
}
