/*
 * Binds a list of home page sections to one shared card layout, showing each section as a paged
 * banner, a marquee scroller, a vertical grid or a horizontal list. onBindViewHolder first clears
 * what a reused holder still carries, its auto-advance timer and the labels an earlier bind added.
 * It then copies the section's items, header and footer blocks and metas into adapter fields,
 * which later steps and addSectionLabel read during the same bind. Header and footer texts become
 * bold TextViews from addSectionLabel, tagged so removeSectionLabels can strip them on the next
 * bind. Style values arrive as strings, are parsed with Integer.parseInt, and are converted from
 * dp by dpToPx before applyMargins sets them.
 */
package app.home5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Timer;

import app.base.BaseActivity;
import app.style.BannerMeta;
import app.style.FooterBlock;
import style.RackTitleItem;
import app.style.HeaderBlock;
import app.style.HeaderItem;
import app.callbacks.BannerCallback;
import app.callbacks.SectionCallback;
import app.home3.DestinationCallback;
import app.home3.SessionCallback;
import model.BannerItem;
import app.model.HomeSection;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSectionAdapter extends RecyclerView.Adapter {

    /**
     * Every position uses the same home_banner_adapter layout, so viewType is not read. The layout
     * is inflated with attachToRoot false because RecyclerView attaches the row itself, and the
     * last inflated view is also kept in inflatedView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        inflatedView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_banner_adapter, recyclerView, false);
        return new HomeSectionHolder(inflatedView);
    }
    /**
     * Sections in display order; getItemCount returns its size and onBindViewHolder indexes it by
     * adapter position.
     */
    public final ArrayList<HomeSection> sections;
    public final Context context;
    public final SectionCallback sectionListener;
    public final BannerCallback bannerListener;
    public View inflatedView;
    /**
     * Ratio of the last item of the most recently bound section; a section with no items leaves
     * the value from an earlier bind. Banner and Scroller pager heights are screenWidth times this
     * ratio.
     */
    public Float ratio;
    /**
     * Pixel margins from the last meta, reset to 0 at the start of the meta step; their sum
     * becomes totalHorizontalMargin.
     */
    public int leftMarginPx, rightMarginPx;
    /**
     * Scratch values shared across the steps of one bind; each section and block overwrites them,
     * so they only describe the bind that last set them.
     */
    public int screenWidth, cornerRadius, topMargin, bottomMargin, leftMargin, rightMargin, paddingLeft, spanCount, headerLeftMargin = 0, headerRightMargin = 0, headerTopMargin = 0, headerBottomMargin = 0;
    public ArrayList<HeaderBlock> headerBlocks = new ArrayList<HeaderBlock>();
    public ArrayList<FooterBlock> footerBlocks = new ArrayList<FooterBlock>();
    public ArrayList<BannerMeta> metaList = new ArrayList<BannerMeta>();
    public ArrayList<BannerItem> items;
    public HorizontalListAdapter horizontalAdapter;
    public int totalHorizontalMargin;
    public int counter = 0;
    /**
     * Marker object set as the tag of every label addSectionLabel creates; removeSectionLabels
     * compares tags by identity, so views from the inflated layout never match.
     */
    private static final Object SECTION_LABEL_TAG = new Object();
    /**
     * headerFontStyle is set from the current header item just before addSectionLabel reads it;
     * layoutType takes metaTitle for Vertical sections and "horizontal" for Horizontal ones.
     */
    public String backgroundColor, metaTitle, headerText, headerFontStyle, sectionStyle, scrollMode = "", layoutType;

    // Converts density-independent pixels to pixels for the device's screen density.
    public static float dpToPx(float dp, Context context) {
        // Worked example: densityDpi 480 divided by DENSITY_DEFAULT 160 gives a factor of 3, so 8
        // dp becomes 24 px. Callers cast the result to int, so 1.5 px becomes 1.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    @Override
    @SuppressLint("Range")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeSectionHolder holder = (HomeSectionHolder) viewHolder;
        HomeSection section = sections.get(position);
        // A recycled holder may still run the auto-advance timer of the section it showed before;
        // cancelling it first stops that timer from paging the new section's pager.
        if (holder.swipeTimer != null) {
            holder.swipeTimer.cancel();
            holder.swipeTimer = null;
        }
        // Labels from the previous bind stay in the reused layouts; removing them before new ones
        // are added keeps headers and footers from piling up across binds.
        removeSectionLabels(holder.headerLayout);
        removeSectionLabels(holder.footerLayout);

        // Set before any header label is built, because addSectionLabel reads scrollMode to choose
        // the marquee style.
        if (section.type.equals("Scroller")) {
            scrollMode = section.type;
        } else {
            scrollMode = "";
        }

        // The section's lists are copied into shared fields, which the header, meta and footer
        // steps and the adapter choice below all read.
        items = section.items;
        headerBlocks = section.headerBlocks;
        footerBlocks = section.footerBlocks;
        metaList = section.metas;
        sectionStyle = section.sectionStyle;


        // Each pass overwrites ratio, so only the last item's value is kept, e.g. items with
        // ratios 0.5 and 0.4 leave 0.4.
        for (int myitemList = 0; myitemList < items.size(); myitemList++) {

            ratio = Float.valueOf(items.get(myitemList).ratio);
            Log.d("getRatio__R", String.valueOf(ratio));

        }
        Intrinsics.checkNotNull(sections, "r__cksArrayLists");


        Log.d("footerArrayList__H", String.valueOf(footerBlocks.size()));


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The background image is loaded only when a URL is present, and cleared otherwise.
        if (section.imageUrl != null) {
            Glide.with(context).load(section.imageUrl).into(holder.backgroundImage);
        } else {
            com.bumptech.glide.Glide.with(context).clear(holder.backgroundImage);
        }

        if (!section.viewMore.equals("null")) {
            holder.viewMoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.viewMoreLayout.setVisibility(View.GONE);
        }

        // Per header block: parse padding and margins, add one label per header item, then apply
        // converted padding and margins to headerLayout; with several blocks the last block's
        // values end up applied.
        for (HeaderBlock block : headerBlocks) {
            String backgroundColorHeader = block.backgroundColor;
            Log.d("bgTv___", backgroundColorHeader);

            // A missing or non-numeric padding falls back to 0.
            try {
                paddingLeft = Integer.parseInt(block.paddingLeft);
            } catch (Exception e) {
                paddingLeft = 0;
            }

            //Margins
            try {
                // The four margins are parsed in order inside one try; when one fails, it and the
                // ones after it keep the values from the previous block or bind, and the exception
                // is dropped.
                headerLeftMargin = Integer.parseInt(block.leftMargin);
                headerTopMargin = Integer.parseInt(block.topMargin);
                headerRightMargin = Integer.parseInt(block.rightMargin);
                headerBottomMargin = Integer.parseInt(block.bottomMargin);
                Integer.parseInt(block.cornerRadius);

                int marginLeft = Integer.parseInt(block.marginLeft);
                int marginRight = Integer.parseInt(block.marginRight);
                int marginTop = Integer.parseInt(block.marginTop);
                int marginBottom = Integer.parseInt(block.marginBottom);

            } catch (Exception e) {

            }


            for (HeaderItem item : block.headerItems) {

                headerText = item.text;
                String headerTextColor = item.color;

                // Parsed without a try, so a non-numeric item size throws NumberFormatException
                // and the bind fails.
                int tv_siz = Integer.parseInt(item.size);
                dpToPx(tv_siz, context);
                headerFontStyle = item.fontStyle;


                // The inner loop adds a label only on its first pass, so each header item yields
                // one label, e.g. a block with two items adds two labels, one per outer pass.
                for (int i = 0; i < block.headerItems.size(); i++) {
                    if (i == 0) {
                        Log.d("tv_siztv_siz___", String.valueOf(tv_siz));
                        addSectionLabel(holder, "Header", position, headerText, headerTextColor, backgroundColorHeader, tv_siz, block.alignment);
                    }

                }

            }
            //margins
            int celeftmargin = (int) dpToPx(headerLeftMargin, context);
            int cetopmargin = (int) dpToPx(headerTopMargin, context);
            int cerightmargin = (int) dpToPx(headerRightMargin, context);
            int cebottommargin = (int) dpToPx(headerBottomMargin, context);
            int padding = (int) dpToPx(paddingLeft, context);

            BaseActivity.logDebug("celeftmargin_Ti_pxl__", String.valueOf(celeftmargin));

            // Only the left padding is set and the other three become 0, e.g. paddingLeft 10 at
            // factor 3 gives 30 px.
            holder.headerLayout.setPadding(padding, 0, 0, 0);
            // applyMargins leaves headerLayout unchanged when its layout params do not support
            // margins.
            applyMargins(holder.headerLayout, celeftmargin, cetopmargin, cerightmargin, cebottommargin);

        }

        // Each meta overwrites the shared fields, so the last meta decides color, radius, span
        // count and margins. The color is stored without '#', e.g. "FF0000" becomes "#FF0000".
        // A section without metas keeps the layout's white, no radius, one column and no margins.
        backgroundColor = "#FFFFFF"; cornerRadius = 0; spanCount = 1; leftMarginPx = 0; rightMarginPx = 0;
        for (BannerMeta meta2 : metaList) {
            Log.d("metasArray__", String.valueOf(metaList.size()));
            backgroundColor = "#" + meta2.color.trim();
            // Radius and the four margins are parsed without a try, so a non-numeric value throws;
            // an empty spanCount is the only case mapped to 1.
            cornerRadius = Integer.parseInt(meta2.radius);
            metaTitle = meta2.title;

            String spancount = meta2.spanCount;
            if (!"".equals(spancount)) {
                spanCount = Integer.parseInt(spancount);
            } else {
                spanCount = 1;
            }
            leftMargin = Integer.parseInt(meta2.leftMargin);
            rightMargin = Integer.parseInt(meta2.rightMargin);
            topMargin = Integer.parseInt(meta2.topMargin);
            bottomMargin = Integer.parseInt(meta2.bottomMargin);

            // Left and right pixel margins stay in fields for the item width calculation; top and
            // bottom are only applied to gridCard.
            leftMarginPx = (int) dpToPx(leftMargin, context);
            int topMarginPx = (int) dpToPx(topMargin, context);
            rightMarginPx = (int) dpToPx(rightMargin, context);
            int bottomMarginPx = (int) dpToPx(bottomMargin, context);

            int padding = (int) dpToPx(paddingLeft, context);
            applyMargins(holder.gridCard, leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx);

            // Elevation 0 removes the card's shadow.
            holder.gridCard.setCardElevation(0.0f);
            BaseActivity.logDebug("width____Val", String.valueOf(screenWidth));
            BaseActivity.logDebug("metasArray__all_value", backgroundColor + "-" + cornerRadius + "_" + metaTitle + "_" + spanCount + "_" + leftMargin + "_" + rightMargin + "_" + topMargin + "_" + bottomMargin);
        }
        // Uses the last meta's radius, e.g. 8 dp at factor 3 gives 24f, which is applied to
        // gridCard at the end of the bind.
        Float cornerRadiusVal = dpToPx(cornerRadius, context);
        BaseActivity.logDebug("cellradius___", String.valueOf(cornerRadiusVal));


        //Footer Values
        StringBuilder footer = new StringBuilder();
        // The footer HTML builder above is shared by all blocks, so each block's setText shows its
        // own items plus those of every earlier block. These margins and the height start at 0 per
        // bind and carry over between blocks when a later parse fails.
        int marginFooterLeft = 0, marginFooterTop = 0, marginFooterRight = 0, marginFooterBottom = 0,
                margin_Top = 0, margin_Bottom = 0, margin_Left = 0, margin_Right = 0, height = 0;

        // A section with footer blocks shows both the footer and the view-more area and one
        // without hides both, overriding the viewMore check above.
        if (footerBlocks.size() != 0) {
            holder.footerMainLayout.setVisibility(View.VISIBLE);
            holder.viewMoreLayout.setVisibility(View.VISIBLE);

            for (FooterBlock block : footerBlocks) {

                Log.d("getLeftmrgin_fo__", block.leftMargin);


                String bgcolor = block.backgroundColor;
                String sepColor = block.separatorColor;

                Log.d("scolor__", sepColor);

                // parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
                // IllegalArgumentException otherwise, which fails the bind.
                holder.separator.setBackgroundColor(Color.parseColor(sepColor));

                for (RackTitleItem item : block.footerItems) {
                    String tv = item.text;
                    String footcolor = item.color;
                    int siz = Integer.parseInt(item.size);
                    for (int i = 0; i < block.footerItems.size(); i++) {
                        if (i == 0) {
                            addSectionLabel(holder, "Footer", position, tv, footcolor, bgcolor, siz, block.alignment);
                        }

                    }

                    String text = item.text;
                    // Each footer item becomes one font element carrying its color and size, and
                    // the items are joined with <br> before Html.fromHtml renders them.
                    String desctxt = "<font color=\"" + item.color + "\"  size =\"" + item.size + "\" face=\"Nutino\" >" + text + "</font>";

                    Log.d("inpccut", desctxt);
                    footer.append(desctxt + "<br>");
                }

                // After this block's labels are added, the view-more area takes the block's
                // background color.
                holder.viewMoreLayout.setBackgroundColor(Color.parseColor(block.backgroundColor));

                //padding
                try {
                    paddingLeft = Integer.parseInt(block.paddingLeft);
                } catch (Exception e) {
                    paddingLeft = 0;
                }

                //Margins
                try {
                    marginFooterLeft = Integer.parseInt(block.leftMargin);
                    marginFooterTop = Integer.parseInt(block.topMargin);
                    marginFooterRight = Integer.parseInt(block.rightMargin);
                    marginFooterBottom = Integer.parseInt(block.bottomMargin);
                    height = Integer.parseInt(block.height);

                    margin_Left = Integer.parseInt(block.marginLeft);
                    margin_Right = Integer.parseInt(block.marginRight);
                    margin_Top = Integer.parseInt(block.marginTop);
                    margin_Bottom = Integer.parseInt(block.marginBottom);

                } catch (Exception e) {

                }

                // footerText gets the raw parsed padding on all four sides, while footerLayout
                // below gets the dp-converted value on the left only.
                holder.footerText.setPadding(paddingLeft, paddingLeft, paddingLeft, paddingLeft);

                //alignment
                if (block.alignment.equals("left")) {
                    holder.footerText.setGravity(Gravity.LEFT);
                } else if (block.alignment.equals("right")) {
                    holder.footerText.setGravity(Gravity.RIGHT);
                } else if (block.alignment.equals("center")) {
                    holder.footerText.setGravity(Gravity.CENTER);
                }
                // trim() drops whitespace at both ends before parsing, and the click listener is
                // given this bind's position.
                holder.footerText.setText(Html.fromHtml(footer.toString().trim()));
                holder.footerMainLayout.setOnClickListener(new ItemClickListener(this, position));
                Log.d("jsdfj", String.valueOf(Html.fromHtml(footer.toString().trim())));

                //margins
                int celeftmargin = (int) dpToPx(marginFooterLeft, context);
                int cetopmargin = (int) dpToPx(marginFooterTop, context);
                int cerightmargin = (int) dpToPx(marginFooterRight, context);
                int cebottommargin = (int) dpToPx(marginFooterBottom, context);
                // The footer height becomes the separator's height, e.g. 1 dp at factor 3 gives a
                // 3 px line, placed with the margin* values as its margins.
                int cefooterheight = (int) dpToPx(height, context);

                int celeftmargin_tab = (int) dpToPx(margin_Left, context);
                int cetopmargin_tab = (int) dpToPx(margin_Top, context);
                int cerightmargin_tab = (int) dpToPx(margin_Right, context);
                int cebottommargin_tab = (int) dpToPx(margin_Bottom, context);

                int padding = (int) dpToPx(paddingLeft, context);

                Log.d("ssheight_s___", cefooterheight + "---" + cetopmargin_tab + "--" + cebottommargin_tab);

                holder.footerLayout.setPadding(padding, 0, 0, 0);
                applyMargins(holder.footerLayout, celeftmargin, cetopmargin, cerightmargin, cebottommargin);

                // New LinearLayout params replace the separator's current ones on every block.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cefooterheight);
                params.setMargins(celeftmargin_tab, cetopmargin_tab, cerightmargin_tab, cebottommargin_tab);
                holder.separator.setLayoutParams(params);

            }
        } else {
            holder.viewMoreLayout.setVisibility(View.GONE);
            holder.footerMainLayout.setVisibility(View.GONE);

        }
        Intrinsics.checkNotNull(items, "rackdetailsListsBanner");
        Log.d("rBgls_____view", String.valueOf(backgroundColor));
        Log.d("modelGetL____", section.type);
        // Computed after the meta step, so it holds the last meta's margins, or 0 when the section
        // has no metas.
        totalHorizontalMargin = leftMarginPx + rightMarginPx;
        // Set adapter for Banner
        if (section.type.equals("Banner")) {
            // Banner shows the pager and its card and hides the grid; the dots stay hidden unless
            // auto-scroll is on.
            holder.tabDots.setVisibility(View.GONE);
            holder.gridRecycler.setVisibility(View.GONE);

            holder.topBannerLayout.setVisibility(View.VISIBLE);
            holder.topCard.setVisibility(View.VISIBLE);
            // get(0) needs at least one meta, and an empty list throws IndexOutOfBoundsException.
            // Auto-scroll comes from the first meta, while colors and margins above came from the
            // last.
            String autoScroll = section.metas.get(0).autoScroll;
            String scrollSpeed = section.metas.get(0).scrollSpeed;

            ArrayList<BannerItem> mItemList = items;
            PagerModelForwarder modelForwarder = new PagerModelForwarder(this, position);

            holder.bannerPager.setAdapter(new BannerPagerAdapter(context, mItemList, modelForwarder));

            // Height is screenWidth times ratio, e.g. 1080 px at ratio 0.5 gives 540 px; without a
            // ratio the banner area is hidden and the pager height is 0.
            if (ratio != null) {
                int currentPage = Math.round(screenWidth * ratio);
                Log.d("currentPage__", String.valueOf(currentPage));
                holder.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, currentPage));
            } else {
                holder.topBannerLayout.setVisibility(View.GONE);
                holder.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));

            }
            Log.d("typetype_", autoScroll);

            // The comparison ignores case, so "yes" and "Yes" also start auto-scroll.
            if (autoScroll.toUpperCase().equals("YES")) {
                holder.tabDots.setVisibility(View.VISIBLE);
                PageAdvancer advancer = new PageAdvancer(this, mItemList, holder);

                Handler handler = new Handler();
                // Stored on the holder so that the next bind of this holder can cancel it.
                Timer swipeTimer = holder.swipeTimer = new Timer();

                // First tick after 500 ms, then every 2000 ms; the Handler is created on the
                // binding thread and handed with the advancer to the task.
                swipeTimer.schedule(new AutoAdvanceTask(handler, advancer), 500, 2000);

            }

        } else {
            // Scroller repeats the Banner steps except that the dots are always shown; its header
            // labels already took the marquee style through scrollMode.
            if (section.type.equals("Scroller")) {
                holder.gridRecycler.setVisibility(View.GONE);
                holder.tabDots.setVisibility(View.VISIBLE);

                holder.topBannerLayout.setVisibility(View.VISIBLE);
                holder.topCard.setVisibility(View.VISIBLE);

                String autoScroll = section.metas.get(0).autoScroll;
                String scrollSpeed = section.metas.get(0).scrollSpeed;

                ArrayList<BannerItem> mItemList = items;
                PagerModelForwarder modelForwarder = new PagerModelForwarder(this, position);

                holder.bannerPager.setAdapter(new BannerPagerAdapter(context, mItemList, modelForwarder));

                if (ratio != null) {
                    int currentPage = Math.round(screenWidth * ratio);
                    Log.d("currentPage__", String.valueOf(currentPage));
                    holder.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, currentPage));
                } else {
                    holder.topBannerLayout.setVisibility(View.GONE);
                    holder.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));

                }
                Log.d("typetype_", autoScroll);

                if (autoScroll.toUpperCase().equals("YES")) {
                    holder.tabDots.setVisibility(View.VISIBLE);
                    PageAdvancer advancer = new PageAdvancer(this, mItemList, holder);

                    Handler handler = new Handler();
                    Timer swipeTimer = holder.swipeTimer = new Timer();

                    swipeTimer.schedule(new AutoAdvanceTask(handler, advancer), 500, 2000);

                }

            } else if (section.type.equals("Vertical")) {
                // metaTitle of the last meta is kept as layoutType and here it is only logged.
                layoutType = metaTitle;
                holder.gridRecycler.setVisibility(View.VISIBLE);
                holder.topBannerLayout.setVisibility(View.GONE);
                holder.topCard.setVisibility(View.GONE);

                ArrayList<BannerItem> mitemList = items;
                Log.d("columncount", spanCount + "--"+layoutType);
                // spanCount sets the number of columns, e.g. a meta spanCount of "3" gives a
                // three-column grid.
                holder.gridRecycler.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));

                // Each cell gets an equal share of the width left after the card margins, e.g.
                // (1080 - 48) / 3 = 344 px with integer division.
                int itemWidth = (screenWidth - totalHorizontalMargin) / spanCount;
                Log.d("wirdthVar--", itemWidth + "---" + totalHorizontalMargin);
                ModelForwarder modelForwarder = new ModelForwarder(this, position);
                holder.gridRecycler.setAdapter(new VerticalListAdapter(context, mitemList, itemWidth, modelForwarder));

            } else if (section.type.equals("Horizontal")) {
                layoutType = "horizontal";
                holder.gridRecycler.setVisibility(View.VISIBLE);
                holder.topBannerLayout.setVisibility(View.GONE);
                holder.topCard.setVisibility(View.GONE);
                ArrayList<BannerItem> mitemList = items;

                holder.gridRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                // Same share as the grid, e.g. 1080 px, no margins and spanCount 2 give 540 px per
                // item, although the list is a single scrolling row.
                int width = (screenWidth - totalHorizontalMargin) / spanCount;
                Log.d("width_width", String.valueOf(width));
                ModelForwarderAlt modelForwarderAlt = new ModelForwarderAlt(this, position);
                // A new HorizontalListAdapter is made on every bind and kept in horizontalAdapter,
                // so that field refers to the most recently bound Horizontal section.
                holder.gridRecycler.setAdapter(horizontalAdapter = new HorizontalListAdapter(context, mitemList, sectionStyle, width, modelForwarderAlt));
                horizontalAdapter.notifyDataSetChanged();
            }

        }

        if (backgroundColor != null) {
            // The color from the meta step is applied to all four containers; an invalid color
            // string makes parseColor throw.
            holder.topCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
            holder.topBannerLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.bannerPager.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.gridCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        }
        // Set on every bind, so a section without metas resets the card to radius 0.
        holder.gridCard.setRadius(cornerRadiusVal);

    }

    /**
     * Creates one full-width bold TextView per call, tags it for removeSectionLabels and adds it
     * to headerLayout when tagName is "Header", otherwise to footerLayout. The target layout is
     * recolored each call, so the last label's bg_color wins. setTextSize reads size as sp.
     */
    public final void addSectionLabel(HomeSectionHolder holder,
                                String tagName, int position, String text, String color, String bg_color, int size, String alignment) {

        StringBuilder passVAlues = new StringBuilder();
        passVAlues.append(tagName).append(">>")
                .append(position).append(">>")
                .append(text).append(">>")
                .append(color).append(">>")
                .append(bg_color).append(">>")
                .append(size).append(">>").
                append(alignment).append(">>");

        Log.d("passs_value", passVAlues.toString());
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTextColor(Color.parseColor(color));
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        // Any alignment other than left, right or center keeps the TextView's default gravity.
        if (alignment.equals("left")) {
            tv.setGravity(Gravity.LEFT);
        } else if (alignment.equals("right")) {
            tv.setGravity(Gravity.RIGHT);
        } else if (alignment.equals("center")) {
            tv.setGravity(Gravity.CENTER);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setTag(SECTION_LABEL_TAG);


        if (tagName.equals("Header")) {
            // scrollMode is "Scroller" only while a Scroller section is bound, so only its header
            // labels take the marquee style.
            if (scrollMode.equals("Scroller")) {
                // A marquee needs single-line text, MARQUEE ellipsizing and a selected view; a
                // repeat limit of -1 repeats it without end.
                tv.setHorizontallyScrolling(true);
                tv.setPadding(0, 0, 0, 20);
                tv.setSingleLine();
                tv.setSingleLine(true);
                tv.setMarqueeRepeatLimit(-1);
                tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.setSelected(true);
                Log.e("Scroller123", scrollMode);

                Typeface typeface;
                // headerFontStyle comes from the header item being added; "Regular" loads
                // nunito_regular and anything else keeps bold.
                if (headerFontStyle.equals("Regular")) {
                    typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.nunito_regular), Typeface.NORMAL);

                } else {
                    typeface = Typeface.DEFAULT_BOLD;

                }

                tv.setTypeface(typeface);

            }

            holder.headerLayout.addView(tv);
            holder.headerLayout.setBackgroundColor(Color.parseColor(bg_color));

        } else {
            // Footer labels also recolor footerMainLayout with the same background.
            holder.footerLayout.addView(tv);
            holder.footerLayout.setBackgroundColor(Color.parseColor(bg_color));
            holder.footerMainLayout.setBackgroundColor(Color.parseColor(bg_color));
        }


    }

    private void removeSectionLabels(LinearLayout layout) {
        // Walks from the last child down so that removing a view does not shift the indices still
        // to be visited.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i).getTag() == SECTION_LABEL_TAG) {
                layout.removeViewAt(i);
            }
        }
    }

    //margin
    public final void applyMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose current params support margins are changed; requestLayout makes the new
        // margins take effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public final int getItemCount() {
        // One row per section.
        return this.sections.size();
    }

    /**
     * The list is stored as given, not copied, and must hold HomeSection objects because
     * onBindViewHolder casts each element. The two callbacks are kept as sectionListener and
     * bannerListener.
     */
    public HomeSectionAdapter(Context context, ArrayList sectionmleList, int screenWidth, DestinationCallback destinationCallback, SessionCallback sessionCallback) {
        this.context = context;
        this.sections = sectionmleList;
        this.screenWidth = screenWidth;
        this.screenWidth = screenWidth;

        this.sectionListener = destinationCallback;
        this.bannerListener = sessionCallback;


    }

    /**
     * Finds every child view once per inflated row; each bind reuses these references and the
     * swipeTimer slot for whatever section the row shows next.
     */
    public final class HomeSectionHolder extends RecyclerView.ViewHolder {
        public final RecyclerView gridRecycler;
        public final ViewPager bannerPager;
        public final TabLayout tabDots;
        public final ImageView backgroundImage;
        public final LinearLayout topBannerLayout, viewMoreLayout, headerLayout, footerLayout, separator, footerMainLayout;
        public final CardView gridCard, topCard;
        public final TextView footerText;
        public Timer swipeTimer;


        public HomeSectionHolder(View view) {
            super(view);

            this.gridRecycler = (RecyclerView) view.findViewById(R.id.genre_threeXthree);
            this.bannerPager = (ViewPager) view.findViewById(R.id.viewPagerBanner);

            this.footerText = (TextView) view.findViewById(R.id.TvBannerFooter);
            this.tabDots = (TabLayout) view.findViewById(R.id.tabDotsHome);
            // The dots are linked to the pager once per holder, not on each bind.
            this.tabDots.setupWithViewPager(bannerPager, false);

            this.topBannerLayout = (LinearLayout) view.findViewById(R.id.LL_TopHome_banner);
            this.viewMoreLayout = (LinearLayout) view.findViewById(R.id.LL_Viewmore);
            this.gridCard = (CardView) view.findViewById(R.id.LL_threexthree);
            TextView headerTitleLabel = (TextView) view.findViewById(R.id.headerOfthreeBythreeTv);
            this.topCard = (CardView) view.findViewById(R.id.cv_Tophomecardview);
            this.separator = (LinearLayout) view.findViewById(R.id.sperator_);
            this.headerLayout = (LinearLayout) view.findViewById(R.id.headerLinearLay);
            this.footerLayout = (LinearLayout) view.findViewById(R.id.footerLinearLay);
            this.footerMainLayout = (LinearLayout) view.findViewById(R.id.LL_footerLinearLayMain);
            this.backgroundImage = (ImageView) view.findViewById(R.id.CrdBgImage);

        }
    }


}
