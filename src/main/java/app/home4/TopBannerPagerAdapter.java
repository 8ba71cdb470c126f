/*
 * Builds ViewPager pages for banner items: each page inflates a card, reads padding, corner radius
 * and margins from the banner's metas, loads the banner image with Glide, and reports a tap on the
 * card to the listener with that banner. The parsed values live in instance fields that are never
 * reset, so a banner with no metas reuses whatever the page built before it left there.
 * instantiateItem adds each page to the pager and returns the view itself as the key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package app.home4;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import model.BannerItem;
import listeners.ValueListener;
import a5.CardMeta;
import com.bumptech.glide.Glide;

public final class TopBannerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<BannerItem> items;
    public final ValueListener listener;
    public String backgroundColor;
    public int padding = 0;
    public int cornerRadius = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;

    public TopBannerPagerAdapter(Context context, ArrayList<BannerItem> banners, ValueListener HomeCallback) {
        this.context = context;
        this.items = banners;
        this.listener = HomeCallback;
    }

    // Converts a dp value to pixels; the result is truncated to whole pixels.
    public static int dpToPx(float dp, Context context) {
        // The factor keeps its fraction: 480/160 = 3 and 240/160 = 1.5, so 10dp gives 15 px at
        // that density.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position ) {
        Context context = this.context;
        // Inflated without a parent and added to the pager further down at index 0.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.topbanner_layoutitem, null);
        ImageView imageView = view.findViewById(R.id.bannerHome);

        CardView cardView = view.findViewById(R.id.viewpagerCrd);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // position is captured when the page is built; the item is looked up from the list
                // at tap time.
                listener.onValue((items.get(position)));
            }
        });
        ArrayList<BannerItem> bannerItems = this.items;
        BannerItem banner = bannerItems.get(position);
        // Every meta overwrites the same fields, so the last meta wins.
        for (CardMeta meta : banner.metas) {
            Intrinsics.checkNotNull(banner.metas, "pmetasArraysadding");
            String paddingText = meta.padding;
            String borderWidthText = meta.borderWidth;
            // Empty padding becomes 10; the card radius comes from the borderWidth text,
            // defaulting to 10 when empty.
            if ("".equals(paddingText)) {
                this.padding = 10;
            } else {
                this.padding = Integer.parseInt(paddingText);
            }
            if ("".equals(borderWidthText)) {
                this.cornerRadius = 10;
            } else {
                this.cornerRadius = Integer.parseInt(borderWidthText);

            }
            String color;
            // While backgroundColor is null, "#000000" is stored, so the first meta read gives
            // black and later ones store meta.color.
            if (this.backgroundColor != null) {
                color = meta.color;
            } else {
                color = "#000000";
            }

            backgroundColor = color;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            int cornerRadius = meta.cornerRadius.equals("") ? 0 : Integer.valueOf(meta.cornerRadius).intValue();

            // Empty margins fall back to 0; other non-numeric text throws NumberFormatException.
            this.marginLeft = meta.marginLeft.equals("") ? 0 : Integer.valueOf(meta.marginLeft).intValue();
            this.marginBottom = meta.marginBottom.equals("") ? 0 : Integer.parseInt(meta.marginBottom);
            this.marginTop = meta.marginTop.equals("") ? 0 : Integer.valueOf(meta.marginTop).intValue();
            this.marginRight = meta.marginRight.equals("") ? 0 : Integer.valueOf(meta.marginRight).intValue();
            Log.d("paddingpaddingdd", String.valueOf(this.padding));
            Log.d("bottommfdssssargin", String.valueOf(this.marginBottom));
            Log.d("bac___color_____h_", this.backgroundColor);


        }
        // Radius and margins go from dp to pixels: 4dp at densityDpi 480 gives 12 px.
        int radiusPx = dpToPx((float) this.cornerRadius, context);
        int marginLeft = dpToPx(this.marginLeft, context);
        int marginRight = dpToPx(this.marginRight, context);
        int marginTop = dpToPx(this.marginTop, context);
        int marginBottom = dpToPx(this.marginBottom, context);

        // Padding is used as raw pixels, with no dp conversion.
        int padding = this.padding;
        cardView.setPadding(padding, padding, padding, padding);
        String tag = "leftmargin2";
        Log.d(tag, String.valueOf(radiusPx));
        // Margins are set only when the card's params support them.
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(marginLeft, marginTop, marginRight, marginBottom);
            cardView.requestLayout();
        }

        cardView.setRadius((float) radiusPx);
        // The same placeholder drawable shows while loading and when the load fails.
        Glide.with(context).load(banner.imageUrl)
                .placeholder(R.drawable.banner_placeholder)
                .error(R.drawable.banner_placeholder)
                .into(imageView);

        ((ViewPager) viewGroup).addView(view, 0);
        return view;
    }

    /**
     * Removes the view that instantiateItem returned for this page.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
