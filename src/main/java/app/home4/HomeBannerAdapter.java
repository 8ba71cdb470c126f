/*
 * Binds each HomeRow of a home screen list to one inflated home_banner_adapter card. The card gets
 * header labels from the row's sections, card styling from its metas and an optional footer. The
 * row type then picks a grid list, a horizontal list or a paged banner. onBindViewHolder does all
 * of this and copies the row's lists and styling values into adapter fields, so those fields
 * describe the row bound most recently, and addLabel reads layoutMode and fontStyle from them.
 * Each holder keeps the labels it was given and its auto-scroll Timer, and every bind removes and
 * cancels these before building anew. Margin and padding values arrive as text, and most pass
 * through toPixels.
 */
package app.home4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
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
import kotlin.jvm.internal.Intrinsics;

import app.listener.NavigationListener;
import app.listener.SurveyPresenter;
import app.dashboard.NavigationCallback;
import app.dashboard.FragmentRef;
import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import model.BannerItem;
import model.HomeRow;
import style.FooterBlock;
import style.RackTitleItem;
import style.MetaCell;
import model.SectionItem;

public final class HomeBannerAdapter extends RecyclerView.Adapter {
    /**
     * Set to the last meta cell's type during a Vertical bind and to "horizontal" during a
     * Horizontal bind; it is only logged.
     */
    public String listOrientation;
    public String metaType;
    public String headerText;
    public String genreLabel;
    /**
     * Style of the header text read most recently; addLabel checks it for "Regular" when the row
     * is a Scroller, so it must be set before each header addLabel call.
     */
    public String fontStyle;
    /**
     * Replaced on each Horizontal bind, so it refers to the adapter of the most recently bound
     * Horizontal row.
     */
    public HorizontalListAdapter horizontalAdapter;
    public int metaRightValue;
    public int metaTopValue;
    public int metaBottomValue;
    /**
     * Span count of the grid for Vertical rows and the divisor of the width for Vertical and
     * Horizontal item widths; reset to 1 before each metas loop.
     */
    public int columnCount;
    /**
     * Left and right margins of the last meta cell in pixels; their sum is taken off the screen
     * width before item widths are computed.
     */
    public int metaLeftPx;
    public int metaRightPx;
    public int horizontalMargins;
    /**
     * Background color text such as "#FFFFFF", parsed with Color.parseColor at the end of each
     * bind.
     */
    public String cellColor;
    /**
     * Color text that the end of onBindViewHolder parses. Each bind starts it at the layout's
     * white and the metas loop sets it.
     */
    public int bannerIndex = 0;
    public final Context context;
    public int cornerRadius;
    /**
     * View of the most recently created holder; overwritten on every onCreateViewHolder.
     */
    public View rootView;
    public int screenWidth;
    /**
     * Header margins in dp from the last section parsed; not reset between binds, so a failed
     * parse keeps earlier values.
     */
    public int sectionRight = 0;
    public int sectionBottom = 0;
    public int sectionLeft = 0;
    public int sectionTop = 0;
    /**
     * Padding in dp shared by the header and footer steps: each section and then each footer
     * overwrites it, with 0 when its text is not a number.
     */
    public int leftPadding;
    public int metaLeftValue;
    public ArrayList<FooterBlock> footerSections = new ArrayList<>();
    public ArrayList<BannerItem> items;
    public ArrayList<SectionItem> sections = new ArrayList<>();
    public ArrayList<MetaCell> metaItems = new ArrayList<>();
    public final NavigationListener bannerListener;
    public final ArrayList<HomeRow> rows;
    public final SurveyPresenter itemListener;
    /**
     * Either "Scroller" or empty, set at the start of each bind and read by addLabel to decide
     * whether header labels run as a marquee.
     */
    public String layoutMode = "";
    /**
     * Height-to-width ratio from the last item of a row; null until some bound row has items, and
     * a null value collapses the banner pager.
     */
    public Float ratio;

    /**
     * Holds the views of one inflated card plus per-holder state that must be undone on rebind.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView1;
        public final LinearLayout sperator_;
        public final ImageView CrdBgImage;
        public final LinearLayout footerLinearLay;
        public final LinearLayout headerLinearLay;
        public final LinearLayout LL_footerLinearLayMain;
        public final RecyclerView genre_threeXthree;
        public final CardView cv_Tophomecardview;
        public final LinearLayout LL_TopHome_banner;
        public final TabLayout tabDots;
        public final TextView TvBannerFooter;
        public final ViewPager viewPagerBanner;
        public final LinearLayout LL_Viewmore;
        /**
         * TextViews that addLabel puts into the header and footer layouts; onBindViewHolder
         * detaches them and clears this list before building new ones.
         */
        public final ArrayList<View> labels = new ArrayList<>();
        public Timer timer;

        public BannerViewHolder(View view) {
            super(view);
            this.genre_threeXthree = (RecyclerView) view.findViewById(R.id.genre_threeXthree);
            this.viewPagerBanner = (ViewPager) view.findViewById(R.id.viewPagerBanner);
            this.TvBannerFooter = (TextView) view.findViewById(R.id.TvBannerFooter);
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabDotsHome);
            this.tabDots = tabLayout;
            // Links the dot tabs to the banner pager; the pager has no adapter until
            // onBindViewHolder sets one.
            tabLayout.setupWithViewPager(this.viewPagerBanner, false);
            this.LL_TopHome_banner = (LinearLayout) view.findViewById(R.id.LL_TopHome_banner);
            this.LL_Viewmore = (LinearLayout) view.findViewById(R.id.LL_Viewmore);
            this.cardView1 = (CardView) view.findViewById(R.id.LL_threexthree);
            TextView textView = (TextView) view.findViewById(R.id.headerOfthreeBythreeTv);
            this.cv_Tophomecardview = (CardView) view.findViewById(R.id.cv_Tophomecardview);
            this.sperator_ = (LinearLayout) view.findViewById(R.id.sperator_);
            this.headerLinearLay = (LinearLayout) view.findViewById(R.id.headerLinearLay);
            this.footerLinearLay = (LinearLayout) view.findViewById(R.id.footerLinearLay);
            this.LL_footerLinearLayMain = (LinearLayout) view.findViewById(R.id.LL_footerLinearLayMain);
            this.CrdBgImage = (ImageView) view.findViewById(R.id.CrdBgImage);
        }
    }

    /**
     * Keeps the rows list itself, so later changes to it show in the next count or bind; an
     * element that is not a HomeRow fails with ClassCastException in onBindViewHolder.
     */
    public HomeBannerAdapter(Context context, ArrayList rows, int screenWidth, NavigationCallback bannerListener, FragmentRef itemListener) {
        this.context = context;
        this.rows = rows;
        this.screenWidth = screenWidth;
        this.screenWidth = screenWidth;
        this.bannerListener = bannerListener;
        this.itemListener = itemListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the item view itself.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_banner_adapter, viewGroup, false);
        return new BannerViewHolder(this.rootView);
    }

    @Override
    @SuppressLint("Range")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
        HomeRow homeRow = this.rows.get(position);
        // A recycled holder may still run the Timer of the row it showed before; cancelling it
        // stops that row's page advances from reaching this holder's pager.
        if (bannerViewHolder.timer != null) {
            bannerViewHolder.timer.cancel();
            bannerViewHolder.timer = null;
        }
        // Labels from the previous bind are detached; otherwise a recycled holder would show the
        // old row's header and footer texts next to the new ones.
        for (View label : bannerViewHolder.labels) {
            ((ViewGroup) label.getParent()).removeView(label);
        }
        bannerViewHolder.labels.clear();
        // layoutMode must be set before the sections loop, because addLabel reads it to style
        // header labels.
        if (homeRow.type.equals("Scroller")) {
            this.layoutMode = homeRow.type;
        } else {
            this.layoutMode = "";
        }
        this.items = homeRow.items;
        this.sections = homeRow.sections;
        this.footerSections = homeRow.footers;
        this.metaItems = homeRow.metas;
        this.genreLabel = homeRow.title;
        // Leaves ratio at the last item's value; a row with no items keeps whatever ratio an
        // earlier bind left.
        for (int i = 0; i < this.items.size(); ++i) {
            this.ratio = Float.valueOf(this.items.get(i).ratio);
            Log.d("getRatio__R", String.valueOf(this.ratio));
        }
        Intrinsics.checkNotNull(this.rows, "r__cksArrayLists");
        Log.d("footerArrayList__H", String.valueOf(this.footerSections.size()));
        // Swaps the calling thread's StrictMode policy for one that permits every operation; binds
        // run on the main thread, so this holds there until something sets another policy.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        String imageUrl = homeRow.backgroundImage;
        Context context = this.context;
        // With no background URL the Glide request is cleared, so a recycled holder does not keep
        // the previous row's image.
        if (imageUrl != null) {
            Glide.with(context).load(homeRow.backgroundImage).into(bannerViewHolder.CrdBgImage);
        } else {
            com.bumptech.glide.Glide.with(context).clear(bannerViewHolder.CrdBgImage);
        }
        // viewMore is compared with the text "null"; any other text shows the view-more bar, and a
        // Java null throws NullPointerException.
        if (!homeRow.viewMore.equals("null")) {
            bannerViewHolder.LL_Viewmore.setVisibility(View.VISIBLE);
        } else {
            bannerViewHolder.LL_Viewmore.setVisibility(View.GONE);
        }
        for (SectionItem sectionItem : this.sections) {
            String backgroundColor = sectionItem.backgroundColor;
            Log.d("bgTv___", backgroundColor);
            try {
                // Padding text that is not a number, or is null, becomes 0.
                this.leftPadding = Integer.parseInt(sectionItem.padding);
            } catch (Exception exception) {
                this.leftPadding = 0;
            }
            // The four margins parse in order inside one try, so a bad value keeps that margin and
            // the ones after it at their previous values, possibly from an earlier row.
            try {
                this.sectionLeft = Integer.parseInt(sectionItem.marginLeft);
                this.sectionTop = Integer.parseInt(sectionItem.marginTop);
                this.sectionRight = Integer.parseInt(sectionItem.marginRight);
                this.sectionBottom = Integer.parseInt(sectionItem.marginBottom);
                Integer.parseInt(sectionItem.separatorColor);
                Integer.parseInt(sectionItem.separatorLeft);
                Integer.parseInt(sectionItem.separatorRight);
                Integer.parseInt(sectionItem.separatorTop);
                Integer.parseInt(sectionItem.separatorBottom);
            } catch (Exception exception) {
            }
            // Each text of the section adds exactly one header label, because the inner loop acts
            // only when i is 0; with three texts, three labels are added, each with its own text,
            // color and size.
            for (RackTitleItem genreItem : sectionItem.texts) {
                this.headerText = genreItem.text;
                String textColor = genreItem.color;
                // A size that is not a number throws NumberFormatException here, since this parse
                // is outside any try.
                int textSize = Integer.parseInt(genreItem.size);
                toPixels(Float.valueOf((float) textSize), context);
                // Set before addLabel so that a Scroller header label picks its typeface from this
                // text's style.
                this.fontStyle = genreItem.fontStyle;
                for (int i = 0; i < sectionItem.texts.size(); ++i) {
                    if (i == 0) {
                        Log.d("tv_siztv_siz___", String.valueOf(textSize));
                        this.addLabel(bannerViewHolder, "Header", position, this.headerText, textColor, backgroundColor, textSize, sectionItem.gravity);
                    }
                }
            }
            // Converts the dp margins to whole pixels; at 480 dpi the factor is 3, so a margin of
            // 5 becomes 15, and fractional results are truncated by the cast.
            int leftPx = (int) toPixels(Float.valueOf((float) this.sectionLeft), context);
            int topPx = (int) toPixels(Float.valueOf((float) this.sectionTop), context);
            int rightPx = (int) toPixels(Float.valueOf((float) this.sectionRight), context);
            int bottomPx = (int) toPixels(Float.valueOf((float) this.sectionBottom), context);
            int paddingPx = (int) toPixels(Float.valueOf((float) this.leftPadding), context);
            BaseActivity.logDebug("celeftmargin_Ti_pxl__", String.valueOf(leftPx));
            // Applied once per section, so with several sections the last section's padding and
            // margins win; padding goes on the left side only.
            bannerViewHolder.headerLinearLay.setPadding(paddingPx, 0, 0, 0);
            this.applyMargins(bannerViewHolder.headerLinearLay, leftPx, topPx, rightPx, bottomPx);
        }
        // Every meta cell styles cardView1, so the last cell's margins, color, radius, type and
        // columns are the ones in effect. A row without meta cells keeps the layout's white, no
        // radius, one column and no margins.
        this.cellColor = "#FFFFFF"; this.cornerRadius = 0; this.columnCount = 1; this.metaLeftPx = 0; this.metaRightPx = 0;
        for (MetaCell metaCell : this.metaItems) {
            Log.d("metasArray__", String.valueOf(this.metaItems.size()));
            // The stored color has no leading '#', which is added here; a value that already has
            // one yields text that Color.parseColor rejects at the end of the bind.
            this.cellColor = "#" + metaCell.backgroundColor;
            // Unlike the section values, these parses are not in a try, so one non-numeric
            // cornerRadius, columns or margin value throws out of onBindViewHolder.
            this.cornerRadius = Integer.parseInt(metaCell.cornerRadius);
            this.metaType = metaCell.type;
            String columns = metaCell.columns;
            // A missing column count falls back to a single column
            this.columnCount = !"".equals(columns) ? Integer.parseInt(columns) : 1;
            this.metaLeftValue = Integer.parseInt(metaCell.marginLeft);
            this.metaRightValue = Integer.parseInt(metaCell.marginRight);
            this.metaTopValue = Integer.parseInt(metaCell.marginTop);
            this.metaBottomValue = Integer.parseInt(metaCell.marginBottom);
            this.metaLeftPx = (int) toPixels(Float.valueOf((float) this.metaLeftValue), context);
            int topPx = (int) toPixels(Float.valueOf((float) this.metaTopValue), context);
            this.metaRightPx = (int) toPixels(Float.valueOf((float) this.metaRightValue), context);
            int bottomPx = (int) toPixels(Float.valueOf((float) this.metaBottomValue), context);
            toPixels(Float.valueOf((float) this.leftPadding), context);
            // Margins go on cardView1 and its elevation is set to zero, which removes its shadow.
            this.applyMargins(bannerViewHolder.cardView1, this.metaLeftPx, topPx, this.metaRightPx, bottomPx);
            bannerViewHolder.cardView1.setCardElevation(0.0f);
            BaseActivity.logDebug("width____Val", String.valueOf(this.screenWidth));
            BaseActivity.logDebug("metasArray__all_value", this.cellColor + "-" + this.cornerRadius + "_" + this.metaType + "_" + this.columnCount + "_"
                    + this.metaLeftValue + "_" + this.metaRightValue + "_" + this.metaTopValue + "_" + this.metaBottomValue);
        }
        int width = this.screenWidth;
        // Uses the radius of the last meta cell, or 0 if this row has none.
        Float cornerRadiusPx = toPixels(Float.valueOf((float) this.cornerRadius), context);
        BaseActivity.logDebug("cellradius___", String.valueOf(cornerRadiusPx));
        // A row with footers shows both the footer area and the view-more bar, whatever viewMore
        // said; a row without footers hides both.
        if (this.footerSections.size() != 0) {
            bannerViewHolder.LL_footerLinearLayMain.setVisibility(View.VISIBLE);
            bannerViewHolder.LL_Viewmore.setVisibility(View.VISIBLE);
            // Collects the HTML of every footer text across all footers, and each footer pass sets
            // TvBannerFooter to everything collected so far; with footers A and B the final text
            // shows A and B on separate lines.
            StringBuilder stringBuilder = new StringBuilder();
            // Declared outside the loop and starting at 0, so a footer whose margins fail to parse
            // keeps the previous footer's values.
            int marginLeft = 0;
            int marginRight = 0;
            int marginTop = 0;
            int marginBottom = 0;
            int separatorHeight = 0;
            int separatorLeft = 0;
            int separatorRight = 0;
            int separatorTop = 0;
            int separatorBottom = 0;
            for (FooterBlock footerBlock : this.footerSections) {
                Log.d("getLeftmrgin_fo__", footerBlock.marginLeft);
                String backgroundColor = footerBlock.backgroundColor;
                String separatorColor = footerBlock.separatorColor;
                Log.d("scolor__", separatorColor);
                // Color.parseColor accepts forms such as "#RRGGBB" and a few color names and
                // throws IllegalArgumentException otherwise, which is not caught here.
                int separatorColorValue = Color.parseColor(separatorColor);
                LinearLayout separator = bannerViewHolder.sperator_;
                separator.setBackgroundColor(separatorColorValue);
                // As with headers, each footer text adds one label through addLabel and also one
                // font fragment to the HTML footer text.
                for (RackTitleItem footerGenre : footerBlock.texts) {
                    String text = footerGenre.text;
                    String textColor = footerGenre.color;
                    int textSize = Integer.parseInt(footerGenre.size);
                    for (int i = 0; i < footerBlock.texts.size(); ++i) {
                        if (i != 0) continue;
                        this.addLabel(bannerViewHolder, "Footer", position, text, textColor, backgroundColor, textSize, footerBlock.gravity);
                    }
                    String html = "<font color=\"" + footerGenre.color + "\"  size =\"" + footerGenre.size + "\" face=\"Nutino\" >"
                            + footerGenre.text + "</font>";
                    Log.d("inpccut", html);
                    stringBuilder.append(html + "<br>");
                }
                // The view-more bar takes each footer's background, so the last footer's color
                // stays.
                bannerViewHolder.LL_Viewmore.setBackgroundColor(Color.parseColor(footerBlock.backgroundColor));
                try {
                    this.leftPadding = Integer.parseInt(footerBlock.padding);
                } catch (Exception exception) {
                    this.leftPadding = 0;
                }
                try {
                    marginLeft = Integer.parseInt(footerBlock.marginLeft);
                    marginTop = Integer.parseInt(footerBlock.marginTop);
                    marginRight = Integer.parseInt(footerBlock.marginRight);
                    marginBottom = Integer.parseInt(footerBlock.marginBottom);
                    separatorHeight = Integer.parseInt(footerBlock.separatorHeight);
                    separatorLeft = Integer.parseInt(footerBlock.separatorLeft);
                    separatorRight = Integer.parseInt(footerBlock.separatorRight);
                    separatorTop = Integer.parseInt(footerBlock.separatorTop);
                    separatorBottom = Integer.parseInt(footerBlock.separatorBottom);
                } catch (Exception exception) {
                }
                // The footer TextView gets this padding on all four sides as raw pixels, while the
                // footer layout below gets it converted by toPixels and on the left only.
                int padding = this.leftPadding;
                TextView footerText = bannerViewHolder.TvBannerFooter;
                footerText.setPadding(padding, padding, padding, padding);
                // Any gravity other than left, right or center leaves the footer text's gravity
                // unchanged, which on a recycled holder may come from an earlier row.
                if (footerBlock.gravity.equals("left")) {
                    footerText.setGravity(Gravity.LEFT);
                } else if (footerBlock.gravity.equals("right")) {
                    footerText.setGravity(Gravity.RIGHT);
                } else if (footerBlock.gravity.equals("center")) {
                    footerText.setGravity(Gravity.CENTER);
                }
                footerText.setText(Html.fromHtml(stringBuilder.toString().trim()));
                // A new ItemClickListener carrying this row's position replaces the footer's click
                // listener on each footer pass.
                bannerViewHolder.LL_footerLinearLayMain.setOnClickListener(new ItemClickListener(this, position));
                Log.d("jsdfj", String.valueOf(Html.fromHtml(stringBuilder.toString().trim())));
                int marginLeftPx = (int) toPixels(Float.valueOf((float) marginLeft), context);
                int marginTopPx = (int) toPixels(Float.valueOf((float) marginTop), context);
                int marginRightPx = (int) toPixels(Float.valueOf((float) marginRight), context);
                int marginBottomPx = (int) toPixels(Float.valueOf((float) marginBottom), context);
                int separatorHeightPx = (int) toPixels(Float.valueOf((float) separatorHeight), context);
                int separatorLeftPx = (int) toPixels(Float.valueOf((float) separatorLeft), context);
                int separatorRightPx = (int) toPixels(Float.valueOf((float) separatorRight), context);
                int separatorTopPx = (int) toPixels(Float.valueOf((float) separatorTop), context);
                int separatorBottomPx = (int) toPixels(Float.valueOf((float) separatorBottom), context);
                int paddingPx = (int) toPixels(Float.valueOf((float) this.leftPadding), context);
                Log.d("ssheight_s___", separatorHeightPx + "---" + separatorTopPx + "--" + separatorBottomPx);
                bannerViewHolder.footerLinearLay.setPadding(paddingPx, 0, 0, 0);
                this.applyMargins(bannerViewHolder.footerLinearLay, marginLeftPx, marginTopPx, marginRightPx, marginBottomPx);
                // The separator spans the parent's width with the footer's separator height in
                // pixels; a height of 0 leaves it invisible.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeightPx);
                params.setMargins(separatorLeftPx, separatorTopPx, separatorRightPx, separatorBottomPx);
                separator.setLayoutParams(params);
            }
        } else {
            bannerViewHolder.LL_Viewmore.setVisibility(View.GONE);
            bannerViewHolder.LL_footerLinearLayMain.setVisibility(View.GONE);
        }
        Intrinsics.checkNotNull(this.items, "rackdetailsListsBanner");
        Log.d("rBgls_____view", String.valueOf(this.cellColor));
        Log.d("modelGetL____", homeRow.type);
        // Sum of the last meta cell's left and right pixel margins, or 0 when the row has none;
        // the list item widths below subtract it from the screen width.
        this.horizontalMargins = this.metaLeftPx + this.metaRightPx;
        // Only the four type values below are handled; for any other type the grid, dots and
        // banner keep the visibility left by the holder's earlier binds.
        if (homeRow.type.equals("Banner")) {
            bannerViewHolder.tabDots.setVisibility(View.GONE);
            bannerViewHolder.genre_threeXthree.setVisibility(View.GONE);
        } else if (homeRow.type.equals("Scroller")) {
            bannerViewHolder.genre_threeXthree.setVisibility(View.GONE);
            bannerViewHolder.tabDots.setVisibility(View.VISIBLE);
        } else if (homeRow.type.equals("Vertical")) {
            this.listOrientation = this.metaType;
            bannerViewHolder.genre_threeXthree.setVisibility(View.VISIBLE);
            bannerViewHolder.LL_TopHome_banner.setVisibility(View.GONE);
            bannerViewHolder.cv_Tophomecardview.setVisibility(View.GONE);
            ArrayList<BannerItem> items = this.items;
            String orientation = this.listOrientation;
            Log.d("columncount", this.columnCount + "--" + orientation);
            // Vertical orientation, so columnCount is the number of columns the width below is
            // divided by.
            bannerViewHolder.genre_threeXthree.setLayoutManager(new GridLayoutManager(this.context, this.columnCount, GridLayoutManager.VERTICAL, false));
            // Width per column after both side margins: with width 1080, margins 24 and 24, and 3
            // columns, each item is (1080 - 48) / 3 = 344 pixels. A columnCount below 1 makes
            // GridLayoutManager throw before this line.
            int itemWidth = (width - this.horizontalMargins) / this.columnCount;
            Log.d("wirdthVar--", itemWidth + "---" + this.horizontalMargins);
            bannerViewHolder.genre_threeXthree.setAdapter(new VerticalTreeAdapter(context, items, itemWidth, new ValueLogger(this, position)));
        } else if (homeRow.type.equals("Horizontal")) {
            this.listOrientation = "horizontal";
            bannerViewHolder.genre_threeXthree.setVisibility(View.VISIBLE);
            bannerViewHolder.LL_TopHome_banner.setVisibility(View.GONE);
            bannerViewHolder.cv_Tophomecardview.setVisibility(View.GONE);
            ArrayList<BannerItem> items = this.items;
            bannerViewHolder.genre_threeXthree.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            // The same formula sets how many items fill the width of the horizontal list: with
            // columnCount 2, width 1080 and no margins, each item is 540 wide; a columnCount of 0
            // throws ArithmeticException.
            int itemWidth = (width - this.horizontalMargins) / this.columnCount;
            Log.d("width_width", String.valueOf(itemWidth));
            this.horizontalAdapter = new HorizontalListAdapter(this.context, items, this.genreLabel, itemWidth, new ValuePrefixLogger(this, position));
            bannerViewHolder.genre_threeXthree.setAdapter(this.horizontalAdapter);
            this.horizontalAdapter.notifyDataSetChanged();
        }
        // Both banner types build the pager from the first meta cell's settings, so a Banner or
        // Scroller row with no meta cells throws IndexOutOfBoundsException here.
        if (homeRow.type.equals("Banner") || homeRow.type.equals("Scroller")) {
            bannerViewHolder.LL_TopHome_banner.setVisibility(View.VISIBLE);
            bannerViewHolder.cv_Tophomecardview.setVisibility(View.VISIBLE);
            String autoScroll = homeRow.metas.get(0).autoScroll;
            String scrollOption = homeRow.metas.get(0).scrollOption;
            ArrayList<BannerItem> items = this.items;
            bannerViewHolder.viewPagerBanner.setAdapter(new TopBannerPagerAdapter(context, items, new PagerValueLogger(this, position)));
            if (this.ratio != null) {
                // Height follows the ratio and the full screen width, not the width less margins:
                // a ratio of 0.5 and a width of 1080 give 540.
                int height = Math.round(this.ratio.floatValue() * width);
                Log.d("currentPage__", String.valueOf(height));
                bannerViewHolder.viewPagerBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                // Without any ratio the banner area is hidden and the pager gets zero height.
                bannerViewHolder.LL_TopHome_banner.setVisibility(View.GONE);
                bannerViewHolder.viewPagerBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            Log.d("typetype_", autoScroll);
            // Only the exact text "Yes" starts auto-scroll, which also shows the dots that Banner
            // rows hid above; a null autoScroll throws NullPointerException.
            if (autoScroll.equals("Yes")) {
                bannerViewHolder.tabDots.setVisibility(View.VISIBLE);
                // new Handler() binds to the Looper of the thread running this bind; Timer tasks
                // run on the Timer's own background thread, so work on the views has to pass
                // through a Handler like this one.
                Handler handler = new Handler();
                PageAdvanceTask pageAdvanceTask = new PageAdvanceTask(this, items, bannerViewHolder);
                // Advances the banner pages periodically on the main thread
                bannerViewHolder.timer = new Timer();
                // The first page change runs after 500 ms, then one runs every 2000 ms. The
                // holder's previous Timer was cancelled at the start of this bind.
                bannerViewHolder.timer.schedule(new PostTask(handler, pageAdvanceTask), 500L, 2000L);
            }
        }
        // cellColor is set to "#FFFFFF" or to a meta color before this point, so the check always
        // passes and the same color goes on the banner card, its layout, the pager and cardView1.
        if (this.cellColor != null) {
            bannerViewHolder.cv_Tophomecardview.setCardBackgroundColor(Color.parseColor(this.cellColor));
            bannerViewHolder.LL_TopHome_banner.setBackgroundColor(Color.parseColor(this.cellColor));
            bannerViewHolder.viewPagerBanner.setBackgroundColor(Color.parseColor(this.cellColor));
            bannerViewHolder.cardView1.setCardBackgroundColor(Color.parseColor(this.cellColor));
        }
        // Set on every bind, so a recycled holder's earlier radius is replaced.
        bannerViewHolder.cardView1.setRadius(cornerRadiusPx);
    }

    /**
     * Creates one bold TextView for a header or footer text and appends it to the matching layout;
     * section must be "Header" to reach the header, and any other value goes to the footer.
     */
    public final void addLabel(BannerViewHolder bannerViewHolder, String section, int position, String text, String textColor, String backgroundColor, int textSize, String gravity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(section);
        stringBuilder.append(">>");
        stringBuilder.append(position);
        stringBuilder.append(">>");
        stringBuilder.append(text);
        stringBuilder.append(">>");
        stringBuilder.append(textColor);
        stringBuilder.append(">>");
        stringBuilder.append(backgroundColor);
        stringBuilder.append(">>");
        stringBuilder.append(textSize);
        stringBuilder.append(">>");
        stringBuilder.append(gravity);
        stringBuilder.append(">>");
        Log.d("passs_value", stringBuilder.toString());
        Context context = this.context;
        TextView textView = new TextView(context);
        textView.setText(text);
        // setTextSize(float) takes scaled pixels, so the size is used as given rather than through
        // toPixels.
        textView.setTextSize((float) textSize);
        // Invalid color text throws IllegalArgumentException, here and for backgroundColor below.
        textView.setTextColor(Color.parseColor(textColor));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        if (gravity.equals("left")) {
            textView.setGravity(Gravity.LEFT);
        } else if (gravity.equals("right")) {
            textView.setGravity(Gravity.RIGHT);
        } else if (gravity.equals("center")) {
            textView.setGravity(Gravity.CENTER);
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Recorded so that the next bind of this holder detaches it.
        bannerViewHolder.labels.add(textView);
        if (section.equals("Header")) {
            // Only header labels of Scroller rows become marquees; other labels keep the plain
            // bold style set above.
            if (this.layoutMode.equals("Scroller")) {
                // Scrolling header text runs as a marquee
                textView.setHorizontallyScrolling(true);
                textView.setPadding(0, 0, 0, 20);
                textView.setSingleLine();
                textView.setSingleLine(true);
                textView.setMarqueeRepeatLimit(-1);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // The marquee animates only while the view is selected, and a repeat limit of -1
                // keeps it running indefinitely.
                textView.setSelected(true);
                Log.e("Scroller123", this.layoutMode);
                // fontStyle is the adapter field set from the latest header text, so it must be
                // assigned before this call; a null value throws NullPointerException.
                if (this.fontStyle.equals("Regular")) {
                    textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.nunito_regular), 0));
                } else {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            bannerViewHolder.headerLinearLay.addView(textView);
            // Each header label sets the header layout's background, so the last label's
            // backgroundColor is the one shown.
            bannerViewHolder.headerLinearLay.setBackgroundColor(Color.parseColor(backgroundColor));
        } else {
            // Footer labels also color the outer footer container with the same background.
            bannerViewHolder.footerLinearLay.addView(textView);
            bannerViewHolder.footerLinearLay.setBackgroundColor(Color.parseColor(backgroundColor));
            bannerViewHolder.LL_footerLinearLayMain.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    // Applies the margins only when the view's layout params support them
    public final void applyMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            // requestLayout is needed because changing the existing params object does not by
            // itself trigger a new layout pass.
            view.requestLayout();
        }
    }

    @Override
    public final int getItemCount() {
        // One card per row, read from the list handed to the constructor each time.
        return this.rows.size();
    }

    // Converts a dp value to pixels
    public static float toPixels(float f, Context context) {
        // densityDpi / 160 gives pixels per dp: at 480 dpi, 10 dp becomes 3.0 * 10 = 30 pixels.
        // The result is not rounded, and callers cast it to int, which truncates.
        return context.getResources().getDisplayMetrics().densityDpi / 160.0f * f;
    }
}
