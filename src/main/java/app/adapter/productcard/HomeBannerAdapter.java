/*
 * Renders home sections in a RecyclerView, one row per SectionItem. Each row's header texts, card
 * cell, footer and separator are styled from the section's string-valued layout data, and the body
 * is chosen by type: a paged banner for "Banner" or "Scroller", a grid for "Vertical" or
 * "Productcard", or a horizontal list for "Horizontal". onBindViewHolder copies the section's data
 * into adapter fields shared by all rows, then uses addTextView, setViewMargins and dpToPx on
 * those fields and the holder's views. Added texts are tagged so the next bind removes them, and
 * each holder's auto-slide Timer is cancelled on rebind and on recycle. Item clicks go to
 * listenerHolder, and footer clicks go to BannerItemClickListener.
 */
package app.adapter.productcard;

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

import app.base.BaseActivity;
import app.subscriber.listeners.DestinationCallback;
import app.subscriber.listeners.EmptyCallback;
import com.google.android.material.tabs.TabLayout;
import design.CellMeta;
import design.HeaderSection;
import style.RackTitleItem;
import listener.HomeCallbackHost;
import listener.HomeListenerHolder;
import model.BannerItem;
import model.SectionItem;
import app.view.ViewInflater;
import com.bumptech.glide.Glide;
import util.Checks;

import java.util.ArrayList;
import java.util.Timer;

public final class HomeBannerAdapter extends RecyclerView.Adapter {
    public final Context mContext;
    public final ArrayList<SectionItem> items;
    /**
     * Banner items of the section bound most recently. Like the other per-section fields below, it
     * is overwritten on each bind and shared by all rows.
     */
    public ArrayList<BannerItem> rackdetailsListsBanner;
    public HorizontalListAdapter horizontalBannerAdapter;
    public int screenWidth;
    /**
     * Root view from the latest onCreateViewHolder call; each call replaces it.
     */
    public View v;
    public ArrayList<HeaderSection> headerArrayList = new ArrayList<>();
    public ArrayList<HeaderSection> footerArrayList = new ArrayList<>();
    public ArrayList<CellMeta> metasArray = new ArrayList<>();
    /**
     * Page index advanced by PageRotateTask. A single value is shared by every row whose banner
     * auto-slides.
     */
    public int currentPage = 0;
    /**
     * Header margins in dp, parsed from the current header section and converted to pixels before
     * use. A failed parse leaves the earlier values in place.
     */
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int topMargin = 0;
    public int bottomMargin = 0;
    public String tle = "";
    public int leftPadding;
    public int cellRadius;
    public int cellLeftMargin;
    public int cellRightMargin;
    public int cellTopMargin;
    public int cellBottomMargin;
    /**
     * Column count for grid layouts and the divisor of the cell width. It defaults to 1 when
     * itemsPerRow is empty.
     */
    public int maximumnumberPerRow;
    public int cellLeftMarginPx;
    public int cellRightMarginPx;
    /**
     * Sum of the cell's left and right margins in pixels, subtracted from screenWidth before it is
     * divided into cells.
     */
    public int horizontalSpace;
    public String cellBackgroundColor;
    public String borderColor;
    public String headerText;
    public String hname;
    /**
     * Holds the fontStyle of the latest header text. addTextView uses the value "Regular" to pick
     * the regular Nunito font for Scroller headers.
     */
    public String footerAlignment;
    /**
     * Ratio of the last banner item in the bound section. The pager height is this ratio times
     * screenWidth.
     */
    public Float getRatio;
    public final HomeListenerHolder listenerHolder;
    public final HomeCallbackHost hostCallback;
    /**
     * Tag set on every TextView that addTextView creates, so removeAddedTexts can find and remove
     * just those views on rebind.
     */
    private static final String ADDED_TEXT_TAG = "addedSectionText";

    @Override
    @SuppressLint({"Range"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder holder_ = (BannerViewHolder) holder;
        SectionItem modelGetL = items.get(position);
        // A recycled holder may still run the slide timer of its previous section. Cancelling it
        // here keeps two timers from driving one pager.
        if (holder_.slideTimer != null) {
            holder_.slideTimer.cancel();
            holder_.slideTimer = null;
        }
        // The header and footer layouts keep the views added by the last bind, so tagged texts are
        // removed before new ones go in. Untagged children of the layout stay.
        removeAddedTexts(holder_.headerLayout);
        removeAddedTexts(holder_.footerLayout);
        // tle is set for a Scroller section and cleared otherwise, so only Scroller header text
        // gets the marquee styling.
        if (modelGetL.type.equals("Scroller")) {
            tle = modelGetL.type;
        } else {
            tle = "";
        }

        rackdetailsListsBanner = modelGetL.bannerItems;
        headerArrayList = modelGetL.headers;
        footerArrayList = modelGetL.footers;
        metasArray = modelGetL.metas;
        hname = modelGetL.name;
        // After this loop, getRatio holds the ratio of the last item.
        for (int i = 0; i < rackdetailsListsBanner.size(); i++) {
            getRatio = Float.valueOf(rackdetailsListsBanner.get(i).ratio);
            Log.d("getRatio__R", String.valueOf(getRatio));
        }
        Checks.check(items, "r__cksArrayLists");
        Log.d("footerArrayList__H", String.valueOf(footerArrayList.size()));
        StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Context context = mContext;

        // Clearing the image when there is none keeps a recycled holder from showing the previous
        // section's background.
        if (modelGetL.backgroundImage != null) {
            Glide.with(context).load(modelGetL.backgroundImage).into(holder_.cardBgImage);
        } else {
            com.bumptech.glide.Glide.with(context).clear(holder_.cardBgImage);
        }

        // A viewMore equal to the literal "null" hides the view-more area, but a non-empty footer
        // list further down shows it again.
        if (!modelGetL.viewMore.equals("null")) {
            holder_.viewMoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder_.viewMoreLayout.setVisibility(View.GONE);
        }

        // Every header section sets padding and margins on the same headerLayout, so the last
        // header's values remain. The texts of all headers are added in order.
        for (HeaderSection data : headerArrayList) {
            String cellBackgroundColor = data.backgroundColor;

            Log.d("bgTv___", cellBackgroundColor);
            // Padding falls back to 0 when the string is not a number.
            try {
                this.leftPadding = Integer.parseInt(data.padding);
            } catch (Exception e) {
                this.leftPadding = 0;
            }

            // All margins share one try block. Parsing stops at the first bad value, and the
            // margins not yet reached keep their earlier field values.
            try {
                this.leftMargin = Integer.parseInt(data.leftMargin);
                this.topMargin = Integer.parseInt(data.topMargin);
                this.rightMargin = Integer.parseInt(data.rightMargin);
                this.bottomMargin = Integer.parseInt(data.bottomMargin);
                Integer.parseInt(data.separatorHeight);
                Integer.parseInt(data.separatorLeftMargin);
                Integer.parseInt(data.separatorRightMargin);
                Integer.parseInt(data.separatorTopMargin);
                Integer.parseInt(data.separatorBottomMargin);
            } catch (Exception e) {
            }

            for (RackTitleItem headerData : data.texts) {
                headerText = headerData.text;
                String headersTextColor = headerData.textColor;

                // textSize must parse as an integer, or the bind throws. It becomes the TextView
                // text size in sp.
                int tv_siz = Integer.parseInt(headerData.textSize);
                dpToPx(Float.valueOf(tv_siz), context);
                footerAlignment = headerData.fontStyle;

                // only one text view per header text is added
                int i_1 = 0;

                for (int size = data.texts.size(); i_1 < size; ++i_1) {
                    if (i_1 == 0) {
                        Log.d("tv_siztv_siz___", String.valueOf(tv_siz));
                        addTextView(holder_, "Header", position, headerText, headersTextColor, cellBackgroundColor, tv_siz, data.alignment);
                    }
                }
            }
            // Example: a leftMargin of 8 on a 480 dpi screen gives 480 / 160 * 8 = 24 px.
            int leftMargin_ = (int) dpToPx(Float.valueOf(this.leftMargin), context);
            int topMargin_ = (int) dpToPx(Float.valueOf(this.topMargin), context);
            int rightMargin_ = (int) dpToPx(Float.valueOf(this.rightMargin), context);
            int bottomMargin_ = (int) dpToPx(Float.valueOf(this.bottomMargin), context);
            int leftPadding_ = (int) dpToPx(Float.valueOf(this.leftPadding), context);

            BaseActivity.logDebug("celeftmargin_Ti_pxl__", String.valueOf(leftMargin_));
            // Only left padding is applied; the other sides are set to 0.
            holder_.headerLayout.setPadding(leftPadding_, 0, 0, 0);
            setViewMargins(holder_.headerLayout, leftMargin_, topMargin_, rightMargin_, bottomMargin_);
        }

        // A section without metas keeps the layout's white, no radius, one per row and no margins.
        cellBackgroundColor = "#FFFFFF"; cellRadius = 0; maximumnumberPerRow = 1; cellLeftMarginPx = 0; cellRightMarginPx = 0;
        for (CellMeta item : metasArray) {
            Log.d("metasArray__", String.valueOf(metasArray.size()));
            // Every meta overwrites the same fields, so the last one wins.
            cellBackgroundColor = "#" + item.backgroundColor.trim();
            // cornerRadius and the four cell margins have no fallback, unlike the header values,
            // so a non-integer value throws out of the bind.
            cellRadius = Integer.parseInt(item.cornerRadius);
            borderColor = item.borderColor;
            String str = item.itemsPerRow;
            // An empty itemsPerRow means one item per row. Any other text must be an integer.
            maximumnumberPerRow = !"".equals(str) ? Integer.parseInt(str) : 1;

            cellLeftMargin = Integer.parseInt(item.leftMargin);
            cellRightMargin = Integer.parseInt(item.rightMargin);
            cellTopMargin = Integer.parseInt(item.topMargin);
            cellBottomMargin = Integer.parseInt(item.bottomMargin);
            cellLeftMarginPx = (int) dpToPx(Float.valueOf(cellLeftMargin), context);
            int topPadding = (int) dpToPx(Float.valueOf(cellTopMargin), context);
            cellRightMarginPx = (int) dpToPx(Float.valueOf(cellRightMargin), context);
            int bottomPadding = (int) dpToPx(Float.valueOf(cellBottomMargin), context);
            dpToPx(Float.valueOf(leftPadding), context);

            // Cell margins are applied to gridCard in pixels, and its elevation is set to 0 in the
            // same pass.
            setViewMargins(holder_.gridCard, cellLeftMarginPx, topPadding, cellRightMarginPx, bottomPadding);
            holder_.gridCard.setCardElevation(0.0F);
            BaseActivity.logDebug("width____Val", String.valueOf(screenWidth));
            BaseActivity.logDebug("metasArray__all_value", cellBackgroundColor + "-" + cellRadius + "_" + borderColor + "_" + maximumnumberPerRow + "_" + cellLeftMargin + "_" + cellRightMargin + "_" + cellTopMargin + "_" + cellBottomMargin);
        }

        // The radius is converted here but applied to gridCard only at the end of the bind, after
        // the background colour.
        float cc_ = dpToPx(Float.valueOf(cellRadius), context);
        BaseActivity.logDebug("cellradius___", String.valueOf(cc_));
        // A non-empty footer list shows both footer areas; otherwise both are hidden.
        if (footerArrayList.size() != 0) {
            holder_.footerMainLayout.setVisibility(View.VISIBLE);
            holder_.viewMoreLayout.setVisibility(View.VISIBLE);
            // Collects an HTML font tag for each footer text across all footer sections. As a
            // result, footerText shows every footer text seen so far, each followed by a line
            // break.
            final StringBuilder stringBuilder = new StringBuilder();
            int footerLeftMargin = 0;
            int footerRightMargin = 0;
            int footerTopMargin = 0;
            int footerBottomMargin = 0;
            int separatorHeight = 0;
            int separatorLeftMargin = 0;
            int separatorRightMargin = 0;
            int separatorTopMargin = 0;
            int separatorBottomMargin = 0;

            for (HeaderSection b : footerArrayList) {
                Log.d("getLeftmrgin_fo__", b.leftMargin);
                String str = b.backgroundColor;
                String separatorColor = b.separatorColor;
                Log.d("scolor__", separatorColor);
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on anything it does not recognise.
                int footerBilIng = Color.parseColor(separatorColor);
                holder_.separator.setBackgroundColor(footerBilIng);

                for (RackTitleItem footerData : b.texts) {
                    String footerType = footerData.text;
                    String textColor = footerData.textColor;
                    int textSize = Integer.parseInt(footerData.textSize);
                    int cll = 0;

                    // As with headers, each footer text gets exactly one TextView.
                    for (int size = b.texts.size(); cll < size; ++cll) {
                        if (cll == 0) {
                            addTextView(holder_, "Footer", position, footerType, textColor, str, textSize, b.alignment);
                        }
                    }

                    // Example: the text "Pay" with color "#000000" and size "14" gives <font
                    // color="#000000"  size ="14" face="Nutino" >Pay</font>.
                    String header = "<font color=\"" + footerData.textColor + "\"  size =\"" + footerData.textSize + "\" face=\"Nutino\" >" + footerData.text + "</font>";
                    Log.d("inpccut", header);
                    stringBuilder.append(header + "<br>");
                }

                // Each footer section replaces the view-more background, so the last section's
                // colour shows.
                holder_.viewMoreLayout.setBackgroundColor(Color.parseColor(b.backgroundColor));

                try {
                    this.leftPadding = Integer.parseInt(b.padding);
                } catch (Exception e) {
                    this.leftPadding = 0;
                }

                // These locals start at 0. A failed parse keeps the values that earlier footer
                // sections set, or 0.
                try {
                    footerLeftMargin = Integer.parseInt(b.leftMargin);
                    footerTopMargin = Integer.parseInt(b.topMargin);
                    footerRightMargin = Integer.parseInt(b.rightMargin);
                    footerBottomMargin = Integer.parseInt(b.bottomMargin);
                    separatorHeight = Integer.parseInt(b.separatorHeight);
                    separatorLeftMargin = Integer.parseInt(b.separatorLeftMargin);
                    separatorRightMargin = Integer.parseInt(b.separatorRightMargin);
                    separatorTopMargin = Integer.parseInt(b.separatorTopMargin);
                    separatorBottomMargin = Integer.parseInt(b.separatorBottomMargin);
                } catch (Exception e) {
                }

                int padding = this.leftPadding;
                TextView footerText = holder_.footerText;
                footerText.setPadding(padding, padding, padding, padding);

                // An alignment other than left, right or center leaves the gravity of footerText
                // as it was.
                if (b.alignment.equals("left")) {
                    footerText.setGravity(Gravity.LEFT);
                } else if (b.alignment.equals("right")) {
                    footerText.setGravity(Gravity.RIGHT);
                } else if (b.alignment.equals("center")) {
                    footerText.setGravity(Gravity.CENTER);
                }

                footerText.setText(Html.fromHtml(stringBuilder.toString().trim()));
                // Each bind sets a fresh listener that carries this row's position, which the
                // click uses to pick the section's id and link.
                holder_.footerMainLayout.setOnClickListener(new BannerItemClickListener(this, position));
                Log.d("jsdfj", String.valueOf(Html.fromHtml(stringBuilder.toString().trim())));
                int leftMargin_ = (int) dpToPx(Float.valueOf(footerLeftMargin), context);
                int topMargin_ = (int) dpToPx(Float.valueOf(footerTopMargin), context);
                int rightMargin_ = (int) dpToPx(Float.valueOf(footerRightMargin), context);
                int bottomMargin_ = (int) dpToPx(Float.valueOf(footerBottomMargin), context);
                int separatorHeight_ = (int) dpToPx(Float.valueOf(separatorHeight), context);
                int separatorLeft_ = (int) dpToPx(Float.valueOf(separatorLeftMargin), context);
                int separatorRight_ = (int) dpToPx(Float.valueOf(separatorRightMargin), context);
                int separatorTop_ = (int) dpToPx(Float.valueOf(separatorTopMargin), context);
                int separatorBottom_ = (int) dpToPx(Float.valueOf(separatorBottomMargin), context);
                int leftPadding_ = (int) dpToPx(Float.valueOf(this.leftPadding), context);
                Log.d("ssheight_s___", separatorHeight_ + "---" + separatorTop_ + "--" + separatorBottom_);

                holder_.footerLayout.setPadding(leftPadding_, 0, 0, 0);
                setViewMargins(holder_.footerLayout, leftMargin_, topMargin_, rightMargin_, bottomMargin_);
                // The separator gets new full-width layout params with the converted height, and
                // its margins are set on those params.
                ViewGroup.MarginLayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight_);
                viewParams.setMargins(separatorLeft_, separatorTop_, separatorRight_, separatorBottom_);
                holder_.separator.setLayoutParams(viewParams);
            }
        } else {
            holder_.viewMoreLayout.setVisibility(View.GONE);
            holder_.footerMainLayout.setVisibility(View.GONE);
        }

        Checks.check(rackdetailsListsBanner, "rackdetailsListsBanner");
        Log.d("modelGetL____", modelGetL.type);
        horizontalSpace = cellLeftMarginPx + cellRightMarginPx;

        // Banner and Scroller set up their pager in the block after this chain. The list types
        // hide the pager area and show genreRecycler. A type that matches none of these leaves
        // visibility as the previous bind set it.
        if (modelGetL.type.equals("Banner")) {
            holder_.tabDots.setVisibility(View.GONE);
            holder_.genreRecycler.setVisibility(View.GONE);
        } else if (modelGetL.type.equals("Scroller")) {
            holder_.genreRecycler.setVisibility(View.GONE);
            holder_.tabDots.setVisibility(View.VISIBLE);
        } else {
            if (modelGetL.type.equals("Vertical")) {
                holder_.genreRecycler.setVisibility(View.VISIBLE);
                holder_.topBannerLayout.setVisibility(View.GONE);
                holder_.topCard.setVisibility(View.GONE);
                ArrayList<BannerItem> bannerItems = rackdetailsListsBanner;
                RecyclerView bannerPosition = holder_.genreRecycler;
                // Vertical lays items out in a grid with maximumnumberPerRow columns.
                GridLayoutManager cmsHeaderl__ = new GridLayoutManager(mContext, maximumnumberPerRow);
                bannerPosition.setLayoutManager(cmsHeaderl__);

                // Integer pixel width per cell. Example: (1080 - 48) / 3 = 344. An itemsPerRow of
                // "0" would make this a division by zero.
                int widths = (screenWidth - horizontalSpace) / maximumnumberPerRow;
                Log.d("wirdthVar--", widths + "---" + horizontalSpace);
                // Item clicks travel from VerticalListAdapter through FirstValueListener to
                // listenerHolder.
                bannerPosition.setAdapter(new VerticalListAdapter(context, bannerItems, widths, new FirstValueListener(this, position)));

            } else if (modelGetL.type.equals("Horizontal")) {
                holder_.genreRecycler.setVisibility(View.VISIBLE);
                holder_.topBannerLayout.setVisibility(View.GONE);
                holder_.topCard.setVisibility(View.GONE);
                ArrayList<BannerItem> bannerItems = rackdetailsListsBanner;
                RecyclerView recycler = holder_.genreRecycler;
                // Horizontal uses a single scrolling row, yet the width is still divided by
                // maximumnumberPerRow, so each item is sized as if that many fit across.
                LinearLayoutManager cmsHeaderl__ = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recycler.setLayoutManager(cmsHeaderl__);

                int widths = (screenWidth - horizontalSpace) / maximumnumberPerRow;
                Log.d("width_width", String.valueOf(widths));
                horizontalBannerAdapter = new HorizontalListAdapter(mContext, bannerItems, hname, widths, new ThirdValueListener(this, position));
                recycler.setAdapter(horizontalBannerAdapter);
                horizontalBannerAdapter.notifyDataSetChanged();
            } else {
                if (modelGetL.type.equals("Productcard")) {
                    Log.d("modelGetL____", "Productcard");
                    holder_.genreRecycler.setVisibility(View.VISIBLE);
                    holder_.topBannerLayout.setVisibility(View.GONE);
                    holder_.topCard.setVisibility(View.GONE);

                    ArrayList<BannerItem> bannerItems = rackdetailsListsBanner;
                    RecyclerView recycler = holder_.genreRecycler;
                    // Productcard is laid out like Vertical but uses VerticalProductAdapter and
                    // SecondValueListener.
                    GridLayoutManager cmsHeaderl__ = new GridLayoutManager(mContext, maximumnumberPerRow);
                    recycler.setLayoutManager(cmsHeaderl__);

                    int widths = (screenWidth - horizontalSpace) / maximumnumberPerRow;
                    Log.d("wirdthVar-Productcard-", widths + "---" + horizontalSpace);
                    recycler.setAdapter(new VerticalProductAdapter(context, bannerItems, widths, new SecondValueListener(this, position)));
                }
            }
        }

        if (modelGetL.type.equals("Scroller") || modelGetL.type.equals("Banner")) {
            holder_.topBannerLayout.setVisibility(View.VISIBLE);
            holder_.topCard.setVisibility(View.VISIBLE);

            // Both settings come from the first meta, so Banner and Scroller sections need at
            // least one. An empty metas list throws here.
            String typeBanner = ((CellMeta) modelGetL.metas.get(0)).autoSlide;
            String typeScroll = ((CellMeta) modelGetL.metas.get(0)).scrollType;

            ViewPager bannerPagers = holder_.bannerPager;
            ArrayList<BannerItem> modelGetL_xxx = rackdetailsListsBanner;
            // Each bind gives the pager a new adapter over this section's banner items.
            bannerPagers.setAdapter(new BannerPagerAdapter(context, modelGetL_xxx, new PagerValueListener(this, position)));

            // Pager height is the ratio times the screen width, rounded; for example, 0.5 on a
            // 1080 px screen gives 540 px. Without a ratio, the pager gets height 0 and its area
            // is hidden.
            if (getRatio != null) {
                int numberOfRow = Math.round(getRatio.floatValue() * screenWidth);
                Log.d("currentPage__", String.valueOf(numberOfRow));
                holder_.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, numberOfRow));
            } else {
                holder_.topBannerLayout.setVisibility(View.GONE);
                holder_.bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            Log.d("typetype_", typeBanner);
            // Only "Yes" starts auto-slide. The Handler belongs to the binding thread, so each
            // tick on the Timer thread posts the page change back to it. The first tick comes
            // after 500 ms, then one every 2000 ms.
            if (typeBanner.equals("Yes")) {
                holder_.tabDots.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                PageRotateTask task = new PageRotateTask(this, modelGetL_xxx, holder_);
                holder_.slideTimer = new Timer();
                holder_.slideTimer.schedule(new PageRotateTimerTask(handler, task), 500L, 2000L);
            }
        }

        // Runs for every type, using the colour from the section's last meta (white with none); an
        // unparseable colour throws here.
        holder_.topCard.setCardBackgroundColor(Color.parseColor(cellBackgroundColor));
        holder_.topBannerLayout.setBackgroundColor(Color.parseColor(cellBackgroundColor));
        holder_.bannerPager.setBackgroundColor(Color.parseColor(cellBackgroundColor));
        holder_.gridCard.setCardBackgroundColor(Color.parseColor(cellBackgroundColor));
        holder_.gridCard.setRadius(cc_);

    }

    /**
     * Creates one bold TextView for a header or footer text and adds it to the matching layout.
     * footers_ picks the target: "Header" means headerLayout, and any other value means
     * footerLayout. temps is the background colour for that target, and for footers also for
     * footerMainLayout. temps and cmsTextColor must both be parseable colours.
     */
    public final void addTextView(BannerViewHolder holder_, String footers_, int selectedPosition, String cmsValue, String cmsTextColor, String temps, int cmsHeaderTextTsize, String alignByPos) {
        Log.d("passs_value", footers_ + ">>" + selectedPosition + ">>" + cmsValue + ">>" + cmsTextColor + ">>" + temps + ">>" + cmsHeaderTextTsize + ">>" + alignByPos + ">>");
        Context context = mContext;
        TextView tv = new TextView(context);
        tv.setText(cmsValue);
        // The size is taken in sp, the default unit of TextView.setTextSize.
        tv.setTextSize(cmsHeaderTextTsize);
        tv.setTextColor(Color.parseColor(cmsTextColor));
        tv.setTag(ADDED_TEXT_TAG);
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        if (alignByPos.equals("left")) {
            tv.setGravity(Gravity.LEFT);
        } else if (alignByPos.equals("right")) {
            tv.setGravity(Gravity.RIGHT);
        } else if (alignByPos.equals("center")) {
            tv.setGravity(Gravity.CENTER);
        }

        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout var10000;
        if (footers_.equals("Header")) {
            // onBindViewHolder sets tle from the section type before adding any header, so this
            // check reflects the row being bound.
            if (tle.equals("Scroller")) {
                // scrolling sections show the header as a single-line marquee
                tv.setHorizontallyScrolling(true);
                tv.setPadding(0, 0, 0, 20);
                tv.setSingleLine();
                tv.setSingleLine(true);
                tv.setMarqueeRepeatLimit(-1);
                tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // The marquee runs only while the view is selected; the repeat limit of -1 makes
                // it repeat without end.
                tv.setSelected(true);
                Log.e("Scroller123", tle);
                // A fontStyle of "Regular" gives the regular Nunito font; any other style keeps
                // bold.
                if (footerAlignment.equals("Regular")) {
                    tv.setTypeface(Typeface.create(ResourcesCompat.getFont(context, com.almelor.onedios.R.font.nunito_regular), 0));
                } else {
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            var10000 = holder_.headerLayout;
            var10000.addView(tv);
        } else {
            holder_.footerLayout.addView(tv);
            holder_.footerLayout.setBackgroundColor(Color.parseColor(temps));
            var10000 = holder_.footerMainLayout;
        }

        var10000.setBackgroundColor(Color.parseColor(temps));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is not consulted.
        this.v = ViewInflater.inflate(parent, com.almelor.onedios.R.layout.home_banner_adapter, parent, false);
        return new BannerViewHolder(this.v);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        BannerViewHolder holder_ = (BannerViewHolder) holder;
        if (holder_.slideTimer != null) {
            holder_.slideTimer.cancel();
            holder_.slideTimer = null;
        }
    }

    private static void removeAddedTexts(LinearLayout layout) {
        // Walks from the last child down so that removing a view does not shift the indexes still
        // to be visited.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (ADDED_TEXT_TAG.equals(layout.getChildAt(i).getTag())) {
                layout.removeViewAt(i);
            }
        }
    }

    // Converts a dp value to pixels for the screen density
    public static float dpToPx(float valueInDp, Context context) {
        DisplayMetrics metrics_ = context.getResources().getDisplayMetrics();
        // Example: a densityDpi of 480 gives a factor of 3, so 10 dp becomes 30 px; at 160 dpi, 1
        // dp equals 1 px. The result is not rounded, and callers cast it to int, which truncates.
        float result = (float) metrics_.densityDpi / 160.0F * valueInDp;
        return result;
    }

    /**
     * Margins change only when the view's layout params support them; otherwise nothing happens.
     * requestLayout makes new margins take effect.
     */
    public final void setViewMargins(View target, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lparams = target.getLayoutParams();
        if (lparams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lparams;
            params.setMargins(left, top, right, bottom);
            target.requestLayout();
        }

    }

    /**
     * screenWidth is in pixels and feeds both cell widths and the pager height. listenerHolder
     * receives item clicks from the child lists and the pager. hostCallback is cast to
     * EmptyCallback when a footer is clicked.
     */
    public HomeBannerAdapter(Context context, ArrayList<SectionItem> items,
                             int screenWidth, DestinationCallback listenerHolder, EmptyCallback hostCallback) {
        super();
        this.mContext = context;
        this.items = items;
        this.screenWidth = screenWidth;
        this.screenWidth = screenWidth;
        this.listenerHolder = listenerHolder;
        this.hostCallback = hostCallback;
    }

    /**
     * Looks up the row's views once per created holder. slideTimer is the only field that changes
     * later: it is set in onBindViewHolder and cancelled on rebind or recycle.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView genreRecycler;

        public final ViewPager bannerPager;

        public final TextView footerText;

        public final TabLayout tabDots;

        public final LinearLayout topBannerLayout;

        public final LinearLayout viewMoreLayout;

        public final CardView gridCard;

        public final CardView topCard;

        public final LinearLayout separator;

        public final LinearLayout headerLayout;

        public final LinearLayout footerLayout;

        public final LinearLayout footerMainLayout;

        public final ImageView cardBgImage;

        public Timer slideTimer;

        public BannerViewHolder(View view) {
            super(view);
            this.genreRecycler = (RecyclerView) view.findViewById(com.almelor.onedios.R.id.genre_threeXthree);

            this.bannerPager = (ViewPager) view.findViewById(com.almelor.onedios.R.id.viewPagerBanner);

            this.footerText = (TextView) view.findViewById(com.almelor.onedios.R.id.TvBannerFooter);

            this.tabDots = (TabLayout) view.findViewById(com.almelor.onedios.R.id.tabDotsHome);
            // Ties the dot tabs to bannerPager once per holder; each bind sets the pager's adapter
            // later.
            this.tabDots.setupWithViewPager(this.bannerPager, false);

            this.topBannerLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.LL_TopHome_banner);

            this.viewMoreLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.LL_Viewmore);

            this.gridCard = (CardView) view.findViewById(com.almelor.onedios.R.id.LL_threexthree);
            TextView headerTV = (TextView) view.findViewById(com.almelor.onedios.R.id.headerOfthreeBythreeTv);

            this.topCard = (CardView) view.findViewById(com.almelor.onedios.R.id.cv_Tophomecardview);

            this.separator = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.sperator_);
            this.headerLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.headerLinearLay);
            this.footerLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.footerLinearLay);
            this.footerMainLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.LL_footerLinearLayMain);

            this.cardBgImage = (ImageView) view.findViewById(com.almelor.onedios.R.id.CrdBgImage);
        }
    }
}
