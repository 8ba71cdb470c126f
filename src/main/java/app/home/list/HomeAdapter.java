/*
 * Binds each RackItem of data to one row of the home list, and every row is inflated from the same
 * layout. onBindViewHolder first clears the row's timer and labels. It then styles header labels
 * from headerStyles and reads the row's metas for color, corner radius, column count and margins.
 * Next it builds the footer from footerStyles and fills the row by type: a ViewPager for Banner
 * and Scroller rows, with an optional auto-scroll timer, or a RecyclerView for Vertical,
 * Horizontal and Productcard rows. Each bind overwrites per-row values kept in adapter fields, and
 * addLabel reads them, so addLabel depends on the bind that calls it.
 */
package app.home.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import app.base.BaseActivity;
import app.listener.ProfileCallback;
import app.listener.SelectionListener;
import util.Checks;
import com.bumptech.glide.Glide;
import model.RackDetail;
import model.RackItem;
import position.FontLoader;
import style.BlockStyle;
import style.RackTitleItem;
import style.FooterStyle;
import style.MetaItem;
import style.TitleItem;
import app.view.ViewInflater;

public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder>  {
    /**
     * Rack details of the row bound most recently; each bind replaces it, and the banner branch
     * hands this same list to the pager adapter and the auto-scroll task.
     */
    public ArrayList<RackDetail> items;
    public final Context context;
    public final ArrayList<RackItem> data;
    /**
     * headerFont is read by addLabel only for Scroller headers, so the header loop must set it
     * before addLabel runs.
     */
    public String headerLabel, headerFont, metaLabel, sectionColor, hexColor;
    public ArrayList<BlockStyle> sections = new ArrayList<>();
    public ArrayList<FooterStyle> footers = new ArrayList<>();
    public ArrayList<MetaItem> metas = new ArrayList<>();
    public int width;
    public View itemView;
    public final SelectionListener clickListener;
    public final ProfileCallback profileCallback;
    public HorizontalTreeAdapter scrollerAdapter;
    /**
     * Page counter for banner auto-scroll; every BannerAutoScrollTask reads and writes this one
     * field, so all auto-scrolling rows advance the same counter, and no bind resets it.
     */
    public int currentPage = 0;
    /**
     * Ratio of pager height to width, taken from the last rack detail of a bind; it is never
     * cleared, so a row with no rack details keeps the previous row's value.
     */
    public Float bannerRatio;
    /**
     * metaWidthPx and metaHeightPx hold a meta's left and right margins in pixels, whatever their
     * names; their sum, totalHorizontalPx, is taken off width before columns are sized.
     */
    public int leftPadding, metaLeft, metaWidth, metaHeight, metaPadding, cellRadius, gridSpan, metaWidthPx, metaHeightPx, totalHorizontalPx, sectionMarginTop = 0,
            sectionMarginBottom = 0, sectionMarginLeft = 0, sectionMarginRight = 0;
    public String scrollerType = "";

    @Override
    public final HomeAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates the same layout whatever viewType is; the itemView field only keeps the
        // last one inflated.
        itemView = ViewInflater.inflate(parent, R.layout.home_banner_adapter, parent, false);

        return new HomeAdapter.HomeViewHolder(itemView);
    }

    /**
     * width is used as pixels: it is multiplied by the banner ratio for the pager height and
     * reduced by pixel margins for the column width.
     */
    public HomeAdapter(Context context, ArrayList<RackItem> data, int width, ProfileCallback profileCallback, SelectionListener clickListener) {
        this.context = context;
        this.data = data;
        this.width = width;
        this.width = width;
        this.profileCallback = profileCallback;
        this.clickListener = clickListener;
    }

    @Override
    @SuppressLint("Range")
    public final void onBindViewHolder(HomeAdapter.HomeViewHolder holder, int position) {

        ArrayList<RackItem> dataList = data;

        RackItem item = dataList.get(position);

        // A recycled holder may still run the timer of an earlier banner row; cancelling it first
        // stops two timers from moving one pager, or a timer from moving a row that is no longer a
        // banner.
        if (holder.autoScrollTimer != null) {
            holder.autoScrollTimer.cancel();
            holder.autoScrollTimer = null;
        }
        // addLabel only appends, so labels from the holder's earlier row are removed first.
        holder.headerLayout.removeAllViews();
        holder.footerLayout.removeAllViews();

        // scrollerType is set for a Scroller row and cleared otherwise, so addLabel gives only
        // Scroller headers the marquee treatment.
        if (item.type.equals("Scroller")) {
            scrollerType = item.type;

        } else {
            scrollerType = "";
        }
        items = item.rackDetails;
        sections = item.headerStyles;
        footers = item.footerStyles;
        metas = item.metas;


        sectionColor = item.sectionColor;

        // Each pass overwrites bannerRatio, so only the last rack detail's ratio counts.
        for (int i = 0; i < items.size(); i++) {
            this.bannerRatio = Float.valueOf(items.get(i).ratio);
            Log.d("getRatio__R", String.valueOf(bannerRatio));
        }
        Checks.checkNotNull(dataList,"r__cksArrayLists");
        Log.d("footerArrayList__H", String.valueOf(footers.size()));

        // Replaces the current thread's StrictMode policy with one that permits every operation,
        // so StrictMode detects nothing on this thread from the first bind on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);



        String bgImage = item.backgroundImage;

        // With a null URL the image view is cleared.
        if (bgImage != null) {
            Glide.with(context)
                    .load(item.backgroundImage)
                    .into(holder.bgImage);
        } else {
            Glide.with(context).clear(holder.bgImage);
        }

        if (!item.viewMore.equals("null")) {
            holder.viewMoreLayout.setVisibility(View.VISIBLE);

        } else {
            holder.viewMoreLayout.setVisibility(View.GONE);
        }
        // Each header style sets padding and margins on headerLayout and adds its titles as
        // labels; with several styles, the last one's padding and margins stay on the layout.
        for (BlockStyle list : sections) {
            String getColor = list.backgroundColor;
            Log.d("bgTv___", getColor);
            try {
                // A paddingLeft that is missing or not a number gives 0.
                leftPadding = Integer.parseInt(list.paddingLeft);
            } catch (Exception e) {
                leftPadding = 0;
            }
            try {
                // The margin parses share one try, so the first bad value stops the rest, and
                // those margins keep whatever an earlier style or row left in the fields.
                sectionMarginTop = Integer.parseInt(list.marginTop);
                sectionMarginLeft = Integer.parseInt(list.marginLeft);
                sectionMarginBottom = Integer.parseInt(list.marginBottom);
                sectionMarginRight = Integer.parseInt(list.marginRight);

                Integer.parseInt(list.separatorHeight);
                Integer.parseInt(list.separatorMarginLeft);
                Integer.parseInt(list.separatorMarginRight);
                Integer.parseInt(list.separatorMarginTop);
                Integer.parseInt(list.separatorMarginBottom);


            } catch (Exception ignored) {
            }


            for (TitleItem subdata : list.titles) {

                headerLabel = subdata.text;

                String colorText = subdata.color;

                // An unparsable size is not caught and fails the bind; addLabel passes the number
                // to setTextSize, which reads it as sp.
                int textsize = Integer.parseInt(subdata.size);
                dpToPx((float) textsize, context);
                headerFont = subdata.fontWeight;
                // The body acts only when i is 0, so each title adds exactly one label.
                for (int i = 0; i < list.titles.size(); i++) {
                    if (i == 0) {
                        Log.d("tv_siztv_siz___", String.valueOf(textsize));
                        addLabel(holder, "Header", position, headerLabel, colorText, getColor, textsize, list.alignment);
                    }

                }

            }
            // Margins are in dp and become pixels; the cast drops the fraction, so 5dp at 240 dpi
            // (factor 1.5) gives 7 px.
            int topMargin =
                    (int) dpToPx((float) sectionMarginTop, context);

            int leftMargin =
                    (int) dpToPx((float) sectionMarginLeft, context);

            int bottomMargin =
                    (int) dpToPx((float) sectionMarginBottom, context);

            int rightMargin =
                    (int) dpToPx((float) sectionMarginRight, context);

            int finalleftMargin = leftMargin;

            int padingLeft = (int) dpToPx(leftPadding, context);

            BaseActivity.logDebug("celeftmargin_Ti_pxl__", String.valueOf(topMargin));
            // Only the left padding is set, in pixels from the dp value; the other sides are
            // zeroed.
            holder.headerLayout.setPadding(padingLeft, 0, 0, 0);
            applyMargins(holder.headerLayout, finalleftMargin, topMargin, rightMargin, bottomMargin);

        }


        // A row without metas keeps the layout's white, no radius, one column and no margins.
        hexColor = "#FFFFFF"; cellRadius = 0; gridSpan = 1; metaWidthPx = 0; metaHeightPx = 0;
        // Each meta overwrites the shared style fields, so with several metas the last one decides
        // color, radius, columns and margins.
        Iterator<MetaItem> iterator = metas.iterator();


        while (iterator.hasNext()) {


            MetaItem metsList = iterator.next();

            Log.d("metasArray__", String.valueOf(metas.size()));


            // The "#" is added here, so backgroundColor must be six or eight hex digits;
            // Color.parseColor at the end of the bind throws IllegalArgumentException on anything
            // else.
            hexColor = "#" + metsList.backgroundColor.trim();
            // cornerRadius, spanCount and the margins are parsed with no catch, so a bad number in
            // any meta fails the bind.
            cellRadius = Integer.parseInt(metsList.cornerRadius);
            metaLabel = metsList.label;
            // An empty spanCount means one column; a spanCount of 0 makes the Vertical, Horizontal
            // and Productcard branches below throw.
            gridSpan = "".equals(metsList.spanCount) ? 1 : Integer.parseInt(metsList.spanCount);
            metaLeft = Integer.parseInt(metsList.marginLeft);
            metaWidth = Integer.parseInt(metsList.marginRight);
            metaHeight = Integer.parseInt(metsList.marginTop);
            metaPadding = Integer.parseInt(metsList.marginBottom);

            // Left and right margins become pixels as metaWidthPx and metaHeightPx, top and bottom
            // as locals; at 480 dpi (factor 3), 8dp on each side gives 24 px each, 48 px in all.
            metaWidthPx = (int) dpToPx((float) metaLeft, context);
            int metaHeightLeftPx = (int) dpToPx((float) metaHeight, context);
            metaHeightPx = (int) dpToPx((float) metaWidth, context);
            int metaPaddingPx = (int) dpToPx((float) metaPadding, context);

            int paddingLeft = (int) dpToPx(leftPadding, context);


            // threeByThreeCard gets the margins in left, top, right, bottom order, since
            // applyMargins passes them straight to setMargins.
            applyMargins(holder.threeByThreeCard, metaWidthPx, metaHeightLeftPx, metaHeightPx, metaPaddingPx);
            holder.threeByThreeCard.setCardElevation(0);

            BaseActivity.logDebug("width____Val", String.valueOf(this.width));
            BaseActivity.logDebug("metasArray__all_value", this.hexColor + "-" + this.cellRadius + "_" + this.metaLabel + "_" + this.gridSpan + "_" + this.metaLeft + "_" + this.metaWidth + "_" + this.metaHeight + "_" + this.metaPadding);

        }
        // cellRadius comes from this row's last meta, or 0 with none.
        Float cornerRadius = dpToPx(cellRadius, context);

        BaseActivity.logDebug("cellradius___", String.valueOf(cornerRadius));
        // This branch and its else decide the view-more link's final visibility: shown with footer
        // styles, hidden with none.
        if (footers.size() != 0) {
            holder.footerLayoutMain.setVisibility(View.VISIBLE);
            holder.viewMoreLayout.setVisibility(View.VISIBLE);

            Iterator<FooterStyle> footerIterator = footers.iterator();

            StringBuilder footerItem = new StringBuilder();
            // Declared outside the loop, so a value that fails to parse keeps the one from an
            // earlier footer style, or 0 for the first.
            int topMarginValue = 0,
                    leftMarginValue = 0,
                    bottomMarginValue = 0,
                    rightMarginValue = 0, height = 0,
                    marginLeft = 0, marginRight = 0,
                    marginTop = 0, marginBottom = 0;

            while (footerIterator.hasNext()) {
                FooterStyle list = footerIterator.next();
                Log.d("getLeftmrgin_fo__", list.marginTop);

                String sectionBackgroundColor = list.backgroundColor;
                String sectionFont = list.separatorColor;
                Log.d("scolor__", sectionFont);
                // separatorColor becomes the separator's background and must be a color
                // Color.parseColor accepts, or the bind throws.
                holder.separatorView.setBackgroundColor(Color.parseColor(sectionFont));

                // Each footer item adds one label and appends an HTML line to footerItem;
                // footerItem collects the lines of every footer style, so after the last style
                // footerText shows all of them.
                for (RackTitleItem failure : list.items) {

                    String footerLabel = failure.text;

                    String colorText = failure.color;

                    int textsize = Integer.parseInt(failure.size);

                    for (int i = 0; i < list.items.size(); i++) {
                        if (i == 0) {
                            addLabel(holder, "Footer", position, footerLabel, colorText, sectionBackgroundColor, textsize, list.alignment);
                        }
                    }


                    String dataItem = footerLabel;
                    String color = failure.color;
                    String textSize = failure.size;
                    // For color "#000000", size "14" and text "More", the line becomes <font
                    // color="#000000"  size ="14" face="Nutino" >More</font> followed by <br>.
                    String firstPart = "<font color=\"" + color + "\"  size =\"" + textSize + "\" face=\"Nutino\" >";
                    String appendPart = dataItem;
                    firstPart = firstPart + appendPart + "</font>";
                    Log.d("inpccut", firstPart);
                    footerItem.append(firstPart + "<br>");


                }

                // viewMoreLayout ends with the background of the last footer style.
                holder.viewMoreLayout.setBackgroundColor(Color.parseColor(list.backgroundColor));

                try {
                    leftPadding = Integer.parseInt(list.paddingLeft);
                } catch (Exception e) {
                    leftPadding = 0;
                }
                try {
                    topMarginValue = Integer.parseInt(list.marginTop);
                    leftMarginValue = Integer.parseInt(list.marginLeft);
                    bottomMarginValue = Integer.parseInt(list.marginBottom);
                    rightMarginValue = Integer.parseInt(list.marginRight);
                    height = Integer.parseInt(list.separatorHeight);
                    marginLeft = Integer.parseInt(list.separatorMarginLeft);
                    marginRight = Integer.parseInt(list.separatorMarginRight);
                    marginTop = Integer.parseInt(list.separatorMarginTop);
                    marginBottom = Integer.parseInt(list.separatorMarginBottom);


                } catch (Exception ignored) {
                }

                // This padding uses the raw number as pixels on all four sides, while footerLayout
                // below gets the dp-converted value.
                int padingLeft = leftPadding;
                holder.footerText.setPadding(padingLeft, padingLeft, padingLeft, padingLeft);
                String gravityValue = list.alignment;
                if (gravityValue.equals("left")) {
                    holder.footerText.setGravity(Gravity.LEFT);
                } else if (gravityValue.equals("right")) {
                    holder.footerText.setGravity(Gravity.RIGHT);
                } else if (gravityValue.equals("center")) {
                    holder.footerText.setGravity(Gravity.CENTER);
                }
                holder.footerText.setText(Html.fromHtml(footerItem.toString().trim()));

                // Tapping the footer area hands clickListener the whole data list and this row's
                // position through PageClickListener.
                holder.footerLayoutMain.setOnClickListener(new PageClickListener(this, position));


                Log.d("jsdfj", String.valueOf(Html.fromHtml(footerItem.toString().trim())));


                int topMargin =
                        (int) dpToPx((float) topMarginValue, context);

                int leftMargin =
                        (int) dpToPx((float) leftMarginValue, context);

                int bottomMargin =
                        (int) dpToPx((float) bottomMarginValue, context);

                int rightMargin =
                        (int) dpToPx((float) rightMarginValue, context);

                int heightValue =
                        (int) dpToPx((float) height, context);
                int margleftValue =
                        (int) dpToPx((float) marginLeft, context);
                int marRightValue =
                        (int) dpToPx((float) marginRight, context);
                int marTopValue =
                        (int) dpToPx((float) marginTop, context);
                int marBottomValue =
                        (int) dpToPx((float) marginBottom, context);
                int paddingLeft = (int) dpToPx(leftPadding, context);

                Log.d("ssheight_s___", heightValue + "---" + marTopValue + "--" + marBottomValue);

                holder.footerLayout.setPadding(paddingLeft, 0, 0, 0);
                applyMargins(holder.footerLayout, leftMargin, topMargin, rightMargin, bottomMargin);

                // The separator spans the width and is separatorHeight dp tall; when that value
                // never parsed it stays 0 and the separator has no height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, heightValue);

                params.setMargins(margleftValue, marTopValue, marRightValue, marBottomValue);
                holder.separatorView.setLayoutParams(params);
            }
        } else {

            holder.viewMoreLayout.setVisibility(View.GONE);
            holder.footerLayoutMain.setVisibility(View.GONE);
        }

        Checks.checkNotNull(items,"rackdetailsListsBanner");
        Log.d("modelGetL____", item.type);

        // Pixels of the last meta's left and right margins, or 0 with no metas; width less this
        // sum is split among the columns.
        totalHorizontalPx = metaWidthPx + metaHeightPx;
        // Banner rows start with the dots hidden and Scroller rows with them shown; auto-scroll
        // below shows them for either. A type that matches no branch leaves pager, dots and list
        // visibility as the holder's earlier row left them.
        if (item.type.equals("Banner") || item.type.equals("Scroller")) {

            if (item.type.equals("Banner")) {
                holder.tabDots.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.GONE);
            } else {
                holder.recyclerView.setVisibility(View.GONE);
                holder.tabDots.setVisibility(View.VISIBLE);
            }
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.topCard.setVisibility(View.VISIBLE);
            // Both settings come from the first meta, so a Banner or Scroller row needs at least
            // one meta or get(0) throws.
            String ratioType = item.metas.get(0).autoScroll;
            String autoScrollTime = item.metas.get(0).autoScrollTime;

            // A new pager adapter is made on each bind; taps on pages reach profileCallback
            // through PagerModelListener.
            holder.pager.setAdapter(new BannerPagerAdapter(context, items, new PagerModelListener(this, position)));
            if (bannerRatio != null) {
                // The pager's height is width times the ratio, rounded: width 1080 with ratio 0.5
                // gives 540 px. This local is unrelated to the currentPage field.
                int currentPage = Math.round(width * bannerRatio);
                Log.d("currentPage__", String.valueOf(currentPage));
                FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        currentPage
                );
                holder.pager.setLayoutParams(viewPagerParams);
            } else {
                // bannerRatio is null only while no bind has yet seen a rack detail; then the top
                // layout is hidden and the pager gets zero height.
                holder.topLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0
                );
                holder.pager.setLayoutParams(viewPagerParams);
            }
            Log.d("typetype_", ratioType);

            // Any case of "yes" turns on auto-scroll; the timer's first run comes 500 ms after
            // scheduling and later runs follow every 2000 ms.
            if (ratioType.toUpperCase().equals("YES")) {

                holder.tabDots.setVisibility(View.VISIBLE);

                // Made with no Looper argument, the Handler uses the binding thread's Looper, so
                // the posted task changes pages on that thread rather than on the Timer thread.
                Handler handler = new Handler();

                BannerAutoScrollTask mAutoScrollRunnable = new BannerAutoScrollTask(this, items, holder);

                Timer mAutoScrollTimer = new Timer();
                // Kept on the holder so the next bind of this holder can cancel it.
                holder.autoScrollTimer = mAutoScrollTimer;
                mAutoScrollTimer.schedule(
                        new HandlerTimerTask(handler, mAutoScrollRunnable), 500L, 2000L
                );

            }


        } else if (item.type.equals("Vertical")) {

            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.GONE);
            holder.topCard.setVisibility(View.GONE);
            ArrayList<RackDetail> rackdetails = items;
            holder.recyclerView.setLayoutManager(
                    new GridLayoutManager(context, gridSpan));
            int colScrollerWidth = (width - totalHorizontalPx) / gridSpan;
            Log.d("wirdthVar--", colScrollerWidth + "---" + totalHorizontalPx);
            holder.recyclerView.setAdapter(new VerticalTreeAdapter(context, rackdetails, colScrollerWidth, new ModelValueListener(this, position)));

        } else if (item.type.equals("Horizontal")) {

            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.GONE);
            holder.topCard.setVisibility(View.GONE);
            ArrayList<RackDetail> rackdetails = items;
            holder.recyclerView.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            );
            // Horizontal rows scroll in one line but size cells with the same formula, so gridSpan
            // sets how many cells fit across the width.
            int colScrollerWidth = (width - totalHorizontalPx) / gridSpan;
            Log.d("width_width", String.valueOf(colScrollerWidth));
            // scrollerAdapter keeps the adapter of the Horizontal row bound last.
            this.scrollerAdapter = new HorizontalTreeAdapter(context, rackdetails, sectionColor, colScrollerWidth, new ModelValueSuffixListener(this, position));
            holder.recyclerView.setAdapter(scrollerAdapter);
            scrollerAdapter.notifyDataSetChanged();

        } else if (item.type.equals("Productcard")) {
            Log.d("modelGetL____", "Productcard");

            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.GONE);
            holder.topCard.setVisibility(View.GONE);
            ArrayList<RackDetail> rackdetails = items;
            holder.recyclerView.setLayoutManager(
                    new GridLayoutManager(context, gridSpan));
            int colScrollerWidth = (width - totalHorizontalPx) / gridSpan;
            Log.d("wirdthVar-Productcard-", colScrollerWidth + "---" + totalHorizontalPx);
            // Productcard rows use the same grid and cell width as Vertical rows, with a product
            // card adapter whose taps go through ModelItemListener.
            holder.recyclerView.setAdapter(new VerticalThreeProductCardAdapter(context, rackdetails, colScrollerWidth, new ModelItemListener(this, position)));
        }


        // hexColor comes from this row's last meta, or is the layout's white with none.
        holder.topCard.setCardBackgroundColor(Color.parseColor(hexColor));
        holder.topLayout.setBackgroundColor(Color.parseColor(hexColor));
        holder.pager.setBackgroundColor(Color.parseColor(hexColor));
        holder.threeByThreeCard.setCardBackgroundColor(Color.parseColor(hexColor));
        holder.threeByThreeCard.setRadius(cornerRadius);

    }

    /**
     * Scales by densityDpi / 160: at 480 dpi, 10dp gives 30.0 px. Callers cast the result to int,
     * which drops any fraction.
     */
    public static float dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        return r.getDisplayMetrics().densityDpi / 160f * dp;
    }


    /**
     * Adds one bold TextView. "Header" goes into headerLayout and anything else into the footer
     * layouts. onBindViewHolder removes the earlier labels before adding new ones.
     */
    public final void addLabel(HomeAdapter.HomeViewHolder holder, String gravity, int position, String label, String colorText, String mainColor, int textSize, String textalignment) {
        StringBuilder passeData = new StringBuilder();


        // The joined string is only logged.
        passeData.append(gravity).append(">>").append(position).append(">>").append(label).append(">>").append(colorText).append(">>").append(mainColor).append(">>").append(textSize).append(">>").append(textalignment).append(">>");

        Log.d("passs_value", passeData.toString());

        // Initialize TextView

        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setTextSize(textSize);
        // colorText must be a color Color.parseColor accepts, or the call throws
        // IllegalArgumentException.
        tv.setTextColor(Color.parseColor(colorText));

        tv.setTypeface(Typeface.DEFAULT_BOLD);
        if (textalignment.equals("left")) {

            tv.setGravity(Gravity.LEFT);
        } else if (textalignment.equals("right")) {
            tv.setGravity(Gravity.RIGHT);
        } else if (textalignment.equals("center")) {

            tv.setGravity(Gravity.CENTER);
        }
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        if (gravity.equals("Header")) {


            // Scroller headers become a single line that scrolls as a marquee without end (repeat
            // limit -1); the view must be selected for the marquee to move, hence
            // setSelected(true).
            if(scrollerType.equals("Scroller")){

                tv.setHorizontallyScrolling(true);
                tv.setPadding(0,0,0,20);
                tv.setSingleLine();
                tv.setSingleLine(true);
                tv.setMarqueeRepeatLimit(-1);
                tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.setSelected(true);

                Log.e("Scroller123", scrollerType);
                Typeface boldTypeface = Typeface.
                        DEFAULT_BOLD;
                // headerFont is the last font weight read in onBindViewHolder; "Regular" picks the
                // nunito_regular font resource through FontLoader, and anything else keeps bold.
                if (headerFont.equals("Regular")) {
                    boldTypeface =
                            Typeface.
                                    create(FontLoader.load(R.font.nunito_regular,context), Typeface.NORMAL);
                }

                tv.setTypeface(boldTypeface);
            }

            holder.headerLayout.addView(tv);
            // The background is set on each label, so the last label's mainColor stays.
            holder.headerLayout.setBackgroundColor(Color.parseColor(mainColor));


        } else {
            holder.footerLayout.addView(tv);
            // Footer labels color both footer layouts.
            holder.footerLayout.setBackgroundColor(Color.parseColor(mainColor));
            holder.footerLayoutMain.setBackgroundColor(Color.parseColor(mainColor));

        }

    }

    /**
     * Applies only when the view's params are MarginLayoutParams, otherwise it does nothing; the
     * arguments go straight into setMargins(left, top, right, bottom) in order, whatever their
     * names.
     */
    public final void applyMargins(View view, int topMargin, int left, int bottom, int right) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(topMargin, left, bottom, right);
            view.requestLayout();
        }
    }

    @Override
    public final int getItemCount() {
        // One row per RackItem in data.
        return data.size();
    }

    public final class HomeViewHolder extends RecyclerView.ViewHolder {

        public final RecyclerView recyclerView;
        public final ViewPager pager;
        public final LinearLayout topLayout,
                headerLayout, footerLayout,
                viewMoreLayout,
                footerLayoutMain, separatorView;
        public final CardView threeByThreeCard;
        public final CardView topCard;
        public final TextView footerText;
        public final TabLayout tabDots;
        public final ImageView bgImage;
        /**
         * Timer of the banner auto-scroll started by the last bind, or null; onBindViewHolder
         * cancels it before reusing the holder.
         */
        public Timer autoScrollTimer;

        public HomeViewHolder(View itemView) {
            super(itemView);

            View found = itemView.findViewById(R.id.genre_threeXthree);
            this.recyclerView = (RecyclerView) found;

            found = itemView.findViewById(R.id.viewPagerBanner);
            this.pager = (ViewPager) found;

            found = itemView.findViewById(R.id.TvBannerFooter);
            this.footerText = (TextView) found;

            found = itemView.findViewById(R.id.tabDotsHome);
            this.tabDots = (TabLayout) found;
            // Ties the dot tabs to this pager once per holder; each bind sets the pager's adapter
            // later.
            this.tabDots.setupWithViewPager(pager, false);

            found = itemView.findViewById(R.id.LL_TopHome_banner);
            topLayout = (LinearLayout) found;

            found = itemView.findViewById(R.id.LL_Viewmore);
            viewMoreLayout = (LinearLayout) found;


            found = itemView.findViewById(R.id.LL_threexthree);
            threeByThreeCard = (CardView) found;

            found = itemView.findViewById(R.id.headerOfthreeBythreeTv);
            TextView headingTv = (TextView) found;


            found = itemView.findViewById(R.id.cv_Tophomecardview);
            this.topCard = (CardView) found;

            found = itemView.findViewById(R.id.sperator_);
            this.separatorView = (LinearLayout) found;
            found = itemView.findViewById(R.id.headerLinearLay);
            this.headerLayout = (LinearLayout) found;

            found = itemView.findViewById(R.id.footerLinearLay);
            this.footerLayout = (LinearLayout) found;
            found = itemView.findViewById(R.id.LL_footerLinearLayMain);
            this.footerLayoutMain = (LinearLayout) found;

            found = itemView.findViewById(R.id.CrdBgImage);
            this.bgImage = (ImageView) found;

        }
    }
}
