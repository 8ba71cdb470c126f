/*
 * Binds each home-screen section (a Category) into one reusable row view. Text headers and HTML
 * footers are built from the section's header and footer lists, a card is styled from its metas,
 * and the body is chosen by the section's mode string. "Banner" and "Scroller" fill a ViewPager
 * with optional timed auto-advance, while "Vertical" uses a grid RecyclerView and "Horizontal" a
 * horizontal one, with cell widths derived from the screen width minus the card margins.
 * onBindViewHolder first clears what a previous bind left on a recycled holder, such as added text
 * views and the swipe timer. It then reads the section into instance fields shared by its later
 * steps and by addTextView, so those fields describe only the row bound last; item and footer
 * clicks go to listener objects built with this adapter and the row position.
 */
package app.home2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import app.view.ViewInflater;
import app.home2.listener.DestinationListener;
import app.home2.listener.ItemListener;
import app.model.Category;
import app.model.DestinationInfo;
import position.FontLoader;
import app.servicemodel.CustomerInfo;
import app.servicemodel.ProductOption;
import app.servicemodel.ProductItem;
import app.servicemodel.ServiceItem;
import app.servicemodel.ServiceSlot;
import app.brands.DestinationCallback;
import app.brands.ItemClickListener;
import util.Checks;

import java.util.ArrayList;
import java.util.Timer;

/**
 * One row per Category in dataList; every row uses the same layout and holder type, since
 * onCreateViewHolder ignores viewType.
 */
public final class HomeBannerAdapter extends RecyclerView.Adapter {
    public final ArrayList<Category> dataList;
    public final Context context;
    public final DestinationListener listener;
    /**
     * Replaced by the bound Category's lists on each bind; these initial empty lists matter only
     * before the first bind.
     */
    public ArrayList<ServiceItem> bannerArrayList = new ArrayList<>();
    public ArrayList<ProductItem> footerArrayList = new ArrayList<>();
    public ArrayList<CustomerInfo> metaArrayList = new ArrayList<>();
    public ArrayList<DestinationInfo> items;
    public int screenWidth;
    /**
     * Holds "Scroller" while a Scroller-mode row is bound and "" otherwise; addTextView reads it
     * to decide on marquee header text, so it must be set before headers are added.
     */
    public String scrollerStatus = "";
    public final ItemListener clickListener;
    public int pageIndex = 0;
    /**
     * The HorizontalListAdapter created for the most recent Horizontal row; it is replaced on
     * every Horizontal bind.
     */
    public HorizontalListAdapter adapter;
    public View itemviewVertHorizontal;
    public String layoutOrientation;
    public String layoutStyle;
    public int col;
    public String metaType, backGrndColor;
    /**
     * The *_Ti header margins and spadding are assigned only when their text parses, so a parse
     * failure keeps the value from an earlier header or an earlier bound row.
     */
    public int cellRadius, leftmargin_s, rightmargins_s, topmargins_s, bottommargins_s, spadding;
    public int marginLeft_Ti = 0, marginright_Ti = 0, marginTop_Ti = 0, marginBottom_Ti = 0;
    public String itmTitle, fontTyep;
    /**
     * Ratio of the last item in the bound row; the pager height is this times screenWidth. It is
     * never reset, so a row with no items keeps the previous row's ratio, and it is null only
     * until some row has items.
     */
    public Float aspectRation;
    /**
     * Actualwidth is leftpxl plus RightPxl, the card's horizontal margins in pixels, which are
     * subtracted from screenWidth before cell widths are computed.
     */
    public int leftpxl, RightPxl, Actualwidth;

    /**
     * screenWidth is used as pixels: it is multiplied by the item ratio for pager height and
     * reduced by margins already converted to pixels for cell width.
     */
    public HomeBannerAdapter(final Context mContext, final ArrayList<Category> dataList, int screenWidth , final DestinationCallback listener, ItemClickListener clickListener) {
        this.context = mContext;
        this.dataList = dataList;
        this.screenWidth = screenWidth;
        this.screenWidth = screenWidth;
        this.listener = listener;
        this.clickListener = clickListener;

    }

    // Converts a dp value to pixels for the current screen density
    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        // Multiplies by densityDpi / 160, so 8 dp at 480 dpi becomes 24 px; callers cast the float
        // to int, dropping any fraction.
        return dp * ((float) densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public final int getItemCount() {
        return dataList.size();
    }

    /**
     * Marks text views created by addTextView, so a rebind can find and remove them while leaving
     * the layout's own children in place.
     */
    private static final String ADDED_TEXT_TAG = "addedTextView";

    private static void removeAddedTextViews(LinearLayout layout) {
        // Walks from the last child down, so removing one does not shift the indices still to be
        // visited.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (ADDED_TEXT_TAG.equals(layout.getChildAt(i).getTag()))
                layout.removeViewAt(i);
        }
    }
    @SuppressLint("Range")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Views are added at runtime and a timer may still run from the holder's previous row, so
        // both are cleared before anything new is added; otherwise recycled rows would pile up
        // headers and footers and advance pages for the wrong items.
        final HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
        final Category data = dataList.get(position);
        removeAddedTextViews(homeBannerViewHolder.headerLinearLay);
        removeAddedTextViews(homeBannerViewHolder.footerLinearLay);
        if (homeBannerViewHolder.swipeTimer != null) {
            homeBannerViewHolder.swipeTimer.cancel();
            homeBannerViewHolder.swipeTimer = null;
        }

        String modelGetL = data.mode;
        // Set before the header loop because addTextView reads scrollerStatus to make header text
        // a marquee.
        if ( modelGetL.equals("Scroller"))
            scrollerStatus = data.mode;
        else
            scrollerStatus = "";
        items = data.items;
        bannerArrayList = data.headers;
        footerArrayList = data.footers;
        metaArrayList = data.metas;
        layoutStyle = data.layoutStyle;
        for (int i = 0; i < items.size(); i++) {
            aspectRation = Float.valueOf(items.get(i).ratio);
            Log.d("getRatio__R", String.valueOf(aspectRation));
        }
        Checks.checkNotNull(dataList, "r__cksArrayLists");

        Log.d("footerArrayList__H", String.valueOf(footerArrayList.size()));

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String withHeader = data.backgroundImage;
        // Clearing on null stops a recycled row from still showing the previous row's background
        // image.
        if (withHeader != null)
            Glide.with(context).load(data.backgroundImage).into(homeBannerViewHolder.bgImage);
        else
            Glide.with(context).clear(homeBannerViewHolder.bgImage);


        // Any text other than "null" shows the view-more strip here, but the footer step below
        // sets its visibility again in both branches, and that value is the one that stays.
        if( !(data.viewMore.equals("null"))) {
            homeBannerViewHolder.LL_Viewmore.setVisibility(View.VISIBLE);
        }
        else {
            homeBannerViewHolder.LL_Viewmore.setVisibility(View.GONE);
        }



        // Each header applies its padding and margins to the one shared headerLinearLay, so with
        // several headers the last header's values remain, while each slot of each header adds its
        // own text view.
        for (ServiceItem productClicks : bannerArrayList) {
            String bgTv = productClicks.serviceCode;
            Log.d("bgTv___", bgTv);

            // serviceDescription is passed on as the alignment text ("left", "right" or "center")
            // that addTextView turns into gravity; serviceCode is the header background color.
            String colorCode = productClicks.serviceDescription;
            try {
                spadding = Integer.parseInt(productClicks.serviceCurrency);
            } catch (Exception ex) {
                spadding = 0;
            }
            // Parsing stops at the first bad value, so that field and any later ones keep what
            // they held before, from an earlier header or an earlier bound row.
            try {
            marginLeft_Ti = Integer.parseInt(productClicks.serviceImage);
            marginTop_Ti = Integer.parseInt(productClicks.serviceDuration);
            marginright_Ti = Integer.parseInt(productClicks.serviceCategory);
            marginBottom_Ti = Integer.parseInt(productClicks.servicePrice);
            Integer.parseInt(productClicks.serviceRating);
            Integer.parseInt(productClicks.serviceProvider);
            Integer.parseInt(productClicks.serviceLocation);
            Integer.parseInt(productClicks.serviceSchedule);
            Integer.parseInt(productClicks.serviceNote);
            } catch (Exception ex){
            }

            for (ServiceSlot categoryModels : productClicks.serviceSlots) {
                itmTitle = categoryModels.title;
                String colorTxt = categoryModels.textColor;
                // textSize must be integer text; a bad value throws NumberFormatException here,
                // which is not caught.
                final int tv_siz = Integer.parseInt(categoryModels.textSize);
                float tv_sizepx = dpToPx(tv_siz, context);
                // fontTyep is stored in a field because addTextView reads it for scroller headers
                // instead of taking it as a parameter.
                fontTyep = categoryModels.fontType;
                // Only the i == 0 pass adds, so each slot adds exactly one text view: a header
                // with three slots yields three header lines.
                for (int i = 0; i < productClicks.serviceSlots.size(); i++) {

                    if (i == 0) {
                        Log.d("tv_siztv_siz___", String.valueOf(tv_siz));
                        addTextView(homeBannerViewHolder, "Header", position, itmTitle, colorTxt, bgTv, tv_siz, colorCode);

                    }
                }

            }
            // Margin and padding text is in dp and converted here; for example, a left margin of
            // 10 at 320 dpi becomes 20 px.
            int marginLeftPx = (int) dpToPx(marginLeft_Ti, context);
            int marginTopPx = (int) dpToPx(marginTop_Ti, context);
            int marginRightPx = (int) dpToPx(marginright_Ti, context);
            int marginBottomPx = (int) dpToPx(marginBottom_Ti, context);
            int paddingPx = (int) dpToPx(spadding, context);
            BaseActivity.logDebug("celeftmargin_Ti_pxl__", String.valueOf(marginLeftPx));

            // Only the left padding is set; top, right and bottom padding become zero.
            homeBannerViewHolder.headerLinearLay.setPadding(paddingPx, 0, 0, 0);
            applyMargins(homeBannerViewHolder.headerLinearLay, marginLeftPx, marginTopPx, marginRightPx, marginBottomPx);
        }


        // With several metas, the last one wins for every shared field. A row without metas keeps
        // the layout's white, no radius, one column and no margins.
        backGrndColor = "#FFFFFF"; cellRadius = 0; col = 1; leftpxl = 0; RightPxl = 0;
        // Each meta's margins go on threeBythreeCard, the card around the item list, and its
        // color, radius and column count feed the steps after this loop.
        for (CustomerInfo sate : metaArrayList) {
            Log.d("metasArray__", String.valueOf(metaArrayList.size()));

            backGrndColor = "#" + sate.backgroundColor;
            // cellRadius and all four margins must be integer text, and empty or non-numeric text
            // throws here; only an empty column count falls back to one column.
            cellRadius = Integer.parseInt(sate.cellRadius);
            metaType = sate.orientation;
            String colcount = sate.columnCount;
            if (!"".equals(colcount))
                col = Integer.parseInt(colcount);
            else
                col = 1;
            leftmargin_s = Integer.parseInt(sate.marginLeft);
            rightmargins_s = Integer.parseInt(sate.marginRight);
            topmargins_s = Integer.parseInt(sate.marginTop);
            bottommargins_s = Integer.parseInt(sate.marginBottom);
            leftpxl = (int) dpToPx(leftmargin_s, context);
            int topPxl = (int) dpToPx(topmargins_s, context);
            RightPxl = (int) dpToPx(rightmargins_s, context);
            int bottomPxl = (int) dpToPx(bottommargins_s, context);
            dpToPx(spadding, context);
            applyMargins(homeBannerViewHolder.threeBythreeCard, leftpxl, topPxl, RightPxl, bottomPxl);
            // Elevation is set to zero, so the card shows no shadow.
            homeBannerViewHolder.threeBythreeCard.setCardElevation(0);

            BaseActivity.logDebug("width____Val", String.valueOf(screenWidth));

            BaseActivity.logDebug("metasArray__all_value", backGrndColor + "-" + cellRadius + "_" + metaType + "_" + col + "_" + leftmargin_s + "_" + rightmargins_s + "_" + topmargins_s + "_" + bottommargins_s);
        }


        // Converted once here and applied at the end of the bind, after the mode branch.
        float cellRadiusPx = dpToPx(cellRadius, context);
        BaseActivity.logDebug("cellradius___", String.valueOf(cellRadiusPx));

        // Footers decide the view-more strip: it is shown with the footer area when there is any
        // footer and hidden with it otherwise.
        if ((footerArrayList.size()) != 0) {
            homeBannerViewHolder.LL_footerLinearLayMain.setVisibility(View.VISIBLE);
            homeBannerViewHolder.LL_Viewmore.setVisibility(View.VISIBLE);
            // One builder collects the HTML for every option of every footer, so each footer's
            // setText shows all footer lines up to and including its own, and the last footer
            // shows them all.
            StringBuilder stringBuilder = new StringBuilder();
            // These start at zero for the row and, as locals, carry over only between footers of
            // this same row when a later parse fails.
            int marginLeft = 0;
            int marginRight = 0;
            int marginTop = 0;
            int marginBottom = 0;
            int separatorHeight = 0;
            int separatorLeft = 0;
            int separatorRight = 0;
            int separatorTop = 0;
            int separatorBottom = 0;
            for (ProductItem productClicks : footerArrayList) {
                Log.d("getLeftmrgin_fo__", productClicks.discount);
                final String bgTv = productClicks.category;
                String strSepar = productClicks.imageUrl;
                Log.d("scolor__", strSepar);
                // imageUrl holds the separator color and category holds the footer background;
                // Color.parseColor throws IllegalArgumentException on text it cannot read, which
                // is not caught.
                homeBannerViewHolder.sperator_.setBackgroundColor(Color.parseColor(strSepar));
                String cpColorCode = productClicks.actualPrice;
                for (ProductOption signupProduct : productClicks.options) {

                    String itmTitle = signupProduct.optionName;
                    String colorTxt = signupProduct.optionValue;
                    final int tv_siz = Integer.parseInt(signupProduct.optionLabel);
                    // As with headers, only the first pass adds, giving one footer text view per
                    // option.
                    for (int i = 0; i < productClicks.options.size(); i++) {

                        if (i == 0) {
                            addTextView(homeBannerViewHolder, "Footer", position, itmTitle, colorTxt, bgTv, tv_siz, cpColorCode);
                        }
                    }

                    String footerStr = signupProduct.optionName;
                    String footerColor = signupProduct.optionValue;
                    String footersize = signupProduct.optionLabel;
                    // For an option named Sale with value #FF0000 and label 14, this appends <font
                    // color="#FF0000"  size ="14" face="Nutino" >Sale</font><br>, so the option
                    // value is the text color.
                    String footerHtml = "<font color=\"" + footerColor + "\"" + "  size =\"" + footersize + "\"" + " face=\"Nutino\"" + " >";
                    String ftrcontnt = footerHtml + footerStr + "</font>";
                    Log.d("inpccut", ftrcontnt);
                    stringBuilder.append(ftrcontnt + "<br>");

                }
                homeBannerViewHolder.LL_Viewmore.setBackgroundColor(Color.parseColor(productClicks.category));
                try {
                    // price is the footer padding, used as raw pixels on TvBannerFooter and
                    // converted from dp for footerLinearLay; unreadable text gives 0.
                    spadding = Integer.parseInt(productClicks.price);
                } catch (Exception ex) {
                    spadding = 0;
                }

                // A failed parse leaves that field and the later ones at zero or at the previous
                // footer's values.
                try {
                 marginLeft = Integer.parseInt(productClicks.discount);
                 marginTop = Integer.parseInt(productClicks.ratingCount);
                 marginRight = Integer.parseInt(productClicks.rating);
                 marginBottom = Integer.parseInt(productClicks.description);
                 separatorHeight = Integer.parseInt(productClicks.thumbnailUrl);
                 separatorLeft = Integer.parseInt(productClicks.sku);
                 separatorRight = Integer.parseInt(productClicks.stock);
                 separatorTop = Integer.parseInt(productClicks.availability);
                 separatorBottom = Integer.parseInt(productClicks.deliveryDate);
                } catch (Exception e){

                }

                // Set Padding
                homeBannerViewHolder.TvBannerFooter.setPadding(spadding, spadding, spadding, spadding);

                // Gravity
                if (productClicks.actualPrice.equals("left"))
                    homeBannerViewHolder.TvBannerFooter.setGravity(Gravity.LEFT);
                else if (productClicks.actualPrice.equals("right"))
                    homeBannerViewHolder.TvBannerFooter.setGravity(Gravity.RIGHT);
                else if (productClicks.actualPrice.equals("center"))
                    homeBannerViewHolder.TvBannerFooter.setGravity(Gravity.CENTER);
                // Html.fromHtml turns the collected <font> lines into styled text, with a line
                // break from the <br> after each option.
                homeBannerViewHolder.TvBannerFooter.setText((Html.fromHtml(stringBuilder.toString().trim())));

                // The footer block's click handler is built with this adapter and the row
                // position, replacing any handler from the holder's previous row.
                homeBannerViewHolder.LL_footerLinearLayMain.setOnClickListener(new PagerItemClickListener(this, position));
                CharSequence yguj = Html.fromHtml(stringBuilder.toString().trim());
                Log.d("jsdfj", String.valueOf(yguj));

                int marginLeftPx = (int) dpToPx(marginLeft, context);
                int marginTopPx = (int) dpToPx(marginTop, context);
                int marginRightPx = (int) dpToPx(marginRight, context);
                int marginBottomPx = (int) dpToPx(marginBottom, context);
                // Separator height and margins are in dp like the others; for example, a height of
                // 1 at 480 dpi gives a 3 px line.
                int heightpx = (int) dpToPx(separatorHeight, context);
                int separatorLeftPx = (int) dpToPx(separatorLeft, context);
                int separatorRightPx = (int) dpToPx(separatorRight, context);
                int separatorTopPx = (int) dpToPx(separatorTop, context);
                int separatorBottomPx = (int) dpToPx(separatorBottom, context);
                int paddingPx = (int) dpToPx(spadding, context);

                Log.d("ssheight_s___", heightpx + "---" + separatorTopPx + "--" + separatorBottomPx);

                // Padding to linearLayout
                homeBannerViewHolder.footerLinearLay.setPadding(paddingPx, 0, 0, 0);

                // Set margin...
                applyMargins(homeBannerViewHolder.footerLinearLay, marginLeftPx, marginTopPx, marginRightPx, marginBottomPx);
                // New LinearLayout params replace the separator's own, with full width and the
                // converted height and margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        heightpx);
                params.setMargins(separatorLeftPx, separatorTopPx, separatorRightPx, separatorBottomPx);
                homeBannerViewHolder.sperator_.setLayoutParams(params);

            }
        } else {
            homeBannerViewHolder.LL_Viewmore.setVisibility(View.GONE);
            homeBannerViewHolder.LL_footerLinearLayMain.setVisibility(View.GONE);
        }


        Checks.checkNotNull(items, "rackdetailsListsBanner");

        Log.d("rBgls_____view", backGrndColor);
        Log.d("modelGetL____", modelGetL);

        // Example: screenWidth 1080 with 24 px left and right margins and col 3 gives cells of
        // (1080 - 48) / 3 = 344 px in the grid and list modes below.
        Actualwidth = leftpxl + RightPxl;

        // At most one mode branch runs; a mode matching none of the four strings leaves the body
        // views with whatever visibility the holder's previous row set.
        if (modelGetL.equals("Banner")) {
            homeBannerViewHolder.tabLayout.setVisibility(View.GONE);
            homeBannerViewHolder.recyclerView.setVisibility(View.GONE);
            homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.VISIBLE);
            homeBannerViewHolder.cv_Tophomecardview.setVisibility(View.VISIBLE);

            // These modes read the first meta, so a Banner or Scroller row needs at least one meta
            // or get(0) throws IndexOutOfBoundsException.
            String type = data.metas.get(0).autoScroll;
            String typee = data.metas.get(0).scrollType;

            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, items, new PagerModelValueListener(HomeBannerAdapter.this, position));
            homeBannerViewHolder.viewPager.setAdapter(bannerPagerAdapter);

            // Pager height follows the item aspect ratio
            if (aspectRation != null) {
                // Height is ratio times screen width, rounded: a ratio of 0.5 on a 1080 px screen
                // gives a 540 px pager.
                int currentPage = Math.round((aspectRation * screenWidth));
                Log.d("currentPage__", String.valueOf(currentPage));
                homeBannerViewHolder.viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentPage));
            } else {
                // With no ratio known, the banner area is hidden and the pager gets zero height.
                homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.GONE);
                homeBannerViewHolder.viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            Log.d("typetype_", type);
            // autoScroll is compared case-insensitively, so "yes" and "Yes" also start the timer;
            // in Banner mode the dot tabs show only then.
            if ((type.toUpperCase()).equals("YES")) {
                homeBannerViewHolder.tabLayout.setVisibility(View.VISIBLE);

                // The Handler is created on the binding thread, RecyclerView's main thread, so
                // anything the timer task posts through it runs where views may be changed, not on
                // the timer's own thread.
                final Handler handler = new Handler();
                final PageAdvanceTask update = new PageAdvanceTask(this, items, homeBannerViewHolder);
                Timer swipeTimer = new Timer();
                // First fires after 500 ms, then every 2000 ms; keeping the timer on the holder
                // lets the next bind of this holder cancel it.
                swipeTimer.schedule(new PageTimerTask(handler, update), 500, 2000);
                homeBannerViewHolder.swipeTimer = swipeTimer;
            }

        }
        else if (modelGetL.equals("Scroller")) {
            homeBannerViewHolder.recyclerView.setVisibility(View.GONE);
            // Unlike Banner, Scroller shows the dot tabs whether or not auto-scroll is on.
            homeBannerViewHolder.tabLayout.setVisibility(View.VISIBLE);
            homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.VISIBLE);
            homeBannerViewHolder.cv_Tophomecardview.setVisibility(View.VISIBLE);
            String type = data.metas.get(0).autoScroll;
            String typee = data.metas.get(0).scrollType;

            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, items, new PagerModelValueListener(HomeBannerAdapter.this, position));
            homeBannerViewHolder.viewPager.setAdapter(bannerPagerAdapter);

            if (aspectRation != null) {
                int currentPage = Math.round((aspectRation * screenWidth));
                Log.d("currentPage__", String.valueOf(currentPage));
                homeBannerViewHolder.viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentPage));
            } else {
                homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.GONE);
                homeBannerViewHolder.viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            Log.d("typetype_", type);
            if ((type.toUpperCase()).equals("YES")) {
                homeBannerViewHolder.tabLayout.setVisibility(View.VISIBLE);

                final Handler handler = new Handler();
                final PageAdvanceTask update = new PageAdvanceTask(this, items, homeBannerViewHolder);
                Timer swipeTimer = new Timer();
                swipeTimer.schedule(new PageTimerTask(handler, update), 500, 2000);
                homeBannerViewHolder.swipeTimer = swipeTimer;
            }
        }
        else if (modelGetL.equals("Vertical")) {
            // Orientation comes from the last meta's orientation field; with no metas it is
            // whatever an earlier row left in metaType.
            layoutOrientation = metaType;
            homeBannerViewHolder.recyclerView.setVisibility(View.VISIBLE);
            homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.GONE);
            homeBannerViewHolder.cv_Tophomecardview.setVisibility(View.GONE);
            ArrayList<DestinationInfo> items = this.items;
            Log.d("columncount", col + "--" + layoutOrientation);


            VerticalGridAdapter verticalListAdapter;
            // With VERTICAL orientation, the span count col is the number of columns the width
            // below is divided by.
            homeBannerViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, col, GridLayoutManager.VERTICAL, false));
            // col must be at least 1: GridLayoutManager rejects a smaller span count, and 0 here
            // would also divide by zero.
            int width = (screenWidth - Actualwidth) / col;
            Log.d("wirdthVar--", width + "---" + Actualwidth);

            verticalListAdapter = new VerticalGridAdapter(context, items, width,  new ModelValueListener(HomeBannerAdapter.this, position));
            homeBannerViewHolder.recyclerView.setAdapter(verticalListAdapter);
        }
        else if (modelGetL.equals("Horizontal")) {
            layoutOrientation = "horizontal";
            homeBannerViewHolder.recyclerView.setVisibility(View.VISIBLE);
            homeBannerViewHolder.LinearLay_TopHome.setVisibility(View.GONE);
            homeBannerViewHolder.cv_Tophomecardview.setVisibility(View.GONE);

            ArrayList<DestinationInfo> items = this.items;
            homeBannerViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // The column count still divides the width here, so with three columns each
            // horizontally scrolling cell is a third of the usable width.
            int width = (screenWidth - Actualwidth) / col;
            Log.d("width_width",String.valueOf(width));
            // The new adapter is also kept in the adapter field.
            homeBannerViewHolder.recyclerView.setAdapter(adapter = new HorizontalListAdapter(context, items, layoutStyle, width, new ModelValueAltListener(HomeBannerAdapter.this, position)));
            adapter.notifyDataSetChanged();

        }

        // These colors apply in every mode. Color.parseColor throws on bad text from a meta.
        homeBannerViewHolder.cv_Tophomecardview.setCardBackgroundColor(Color.parseColor(backGrndColor));
        homeBannerViewHolder.LinearLay_TopHome.setBackgroundColor(Color.parseColor(backGrndColor));
        homeBannerViewHolder.viewPager.setBackgroundColor(Color.parseColor(backGrndColor));

        homeBannerViewHolder.threeBythreeCard.setCardBackgroundColor(Color.parseColor(backGrndColor));
        // Radius is set after the mode branch, so it applies in every mode, and a row without
        // metas gets 0.
        homeBannerViewHolder.threeBythreeCard.setRadius(cellRadiusPx);

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; the field keeps only the view inflated last.
        itemviewVertHorizontal = ViewInflater.inflate(parent, R.layout.home_banner_adapter, parent, false);
        return new HomeBannerViewHolder(itemviewVertHorizontal);
    }

    /**
     * Looks up each view once per inflated row, so binds only reconfigure them; swipeTimer is the
     * one mutable field, set and cancelled by onBindViewHolder.
     */
    public final class HomeBannerViewHolder extends RecyclerView.ViewHolder  {
        public final TextView  TvBannerFooter;
        public final LinearLayout LinearLay_TopHome, footerLinearLay, headerLinearLay, LL_Viewmore, sperator_, LL_footerLinearLayMain;
        public final RecyclerView recyclerView;
        public final ViewPager viewPager;
        public final CardView cv_Tophomecardview, threeBythreeCard;
        public final ImageView bgImage;
        public final com.google.android.material.tabs.TabLayout tabLayout;
        public Timer swipeTimer;

        public HomeBannerViewHolder(final View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.genre_threeXthree);
            this.viewPager = (ViewPager) view.findViewById(R.id.viewPagerBanner);
            this.TvBannerFooter = (TextView) view.findViewById(R.id.TvBannerFooter);
            this.tabLayout = (TabLayout) view.findViewById(R.id.tabDotsHome);
            // The dot tabs are tied to the pager here, before any pager adapter exists;
            // onBindViewHolder supplies the adapter later.
            tabLayout.setupWithViewPager(viewPager, false);
            this.LinearLay_TopHome = (LinearLayout) view.findViewById(R.id.LL_TopHome_banner);
            this.LL_Viewmore = (LinearLayout) view.findViewById(R.id.LL_Viewmore);
            this.threeBythreeCard = (CardView) view.findViewById(R.id.LL_threexthree);
            TextView headerOfthreeBy = (TextView) view.findViewById(R.id.headerOfthreeBythreeTv);
            this.cv_Tophomecardview = (CardView) view.findViewById(R.id.cv_Tophomecardview);
            this.sperator_ = (LinearLayout) view.findViewById(R.id.sperator_);
            this.headerLinearLay = (LinearLayout) view.findViewById(R.id.headerLinearLay);
            this.footerLinearLay = (LinearLayout) view.findViewById(R.id.footerLinearLay);
            this.LL_footerLinearLayMain = (LinearLayout) view.findViewById(R.id.LL_footerLinearLayMain);
            this.bgImage = (ImageView) view.findViewById(R.id.CrdBgImage);
        }
    }

    /**
     * Adds one bold text line to the holder's header or footer layout; colorCode is the alignment
     * text, bgTv the background color, and tv_siz the size in sp, as setTextSize takes it.
     */
    public final void addTextView(HomeBannerViewHolder holder, String type, int position, String itmTitle, String colorTxt, String bgTv, int tv_siz, String colorCode) {

        String p = type + ">>" + position + ">>" + itmTitle + ">>" + colorTxt + ">>" + bgTv + ">>" + tv_siz + ">>" + colorCode + ">>";
        Log.d("passs_value", p);

        Context context = this.context;
        TextView textView = new TextView(context);
        textView.setText(itmTitle);
        textView.setTextSize(tv_siz);
        // Color.parseColor throws IllegalArgumentException on unreadable color text, which ends
        // the bind.
        textView.setTextColor(Color.parseColor(colorTxt));

        textView.setTypeface(Typeface.DEFAULT_BOLD);


        // Any other alignment text leaves the TextView's default gravity.
        if (colorCode.equals("left"))
            textView.setGravity(Gravity.LEFT);
        else if (colorCode.equals("right"))
            textView.setGravity(Gravity.RIGHT);
        else if (colorCode.equals("center"))
            textView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        // The tag lets removeAddedTextViews delete this view when the holder is bound again.
        textView.setTag(ADDED_TEXT_TAG);
        if (type.equals("Header")) {
            // Only header text in a Scroller row becomes a one-line marquee; setSelected(true)
            // starts the scrolling, and a repeat limit of -1 repeats it without end.
            if (scrollerStatus.equals("Scroller"))
            {
                // Marquee the header text in scroller mode
                textView.setHorizontallyScrolling(true);
                textView.setPadding(0, 0, 0,20);
                textView.setSingleLine();
                textView.setSingleLine(true);
                textView.setMarqueeRepeatLimit(-1);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSelected(true);
                Log.e("Scroller123", scrollerStatus);
                // fontTyep is the field set from the current header slot before this call;
                // "Regular" loads the Nunito regular font, and anything else stays bold.
                if (fontTyep.equals("Regular"))
                    textView.setTypeface(Typeface.create(FontLoader.getFont(R.font.nunito_regular, context), Typeface.NORMAL));
                else
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            holder.headerLinearLay.addView(textView);
            // Each added header line sets the layout background again, so the color from the last
            // call is the one shown.
            holder.headerLinearLay.setBackgroundColor(Color.parseColor(bgTv));

        }
        else {
            // Footer text also colors both footer containers.
            holder.footerLinearLay.addView(textView);
            holder.footerLinearLay.setBackgroundColor(Color.parseColor(bgTv));
            holder.LL_footerLinearLayMain.setBackgroundColor(Color.parseColor(bgTv));
        }
    }


    public final void applyMargins(View itemView1, int marginLeft, int marginTop, int marginright, int marginBottom) {
        ViewGroup.LayoutParams lp = itemView1.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged; requestLayout makes the
        // new margins take effect.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(marginLeft, marginTop, marginright, marginBottom);
            itemView1.requestLayout();
        }
    }



}
