/*
 * Supplies the pages of a ViewPager banner. Each page inflates a card layout, styles it from the
 * item's metas and loads the item's image with Glide. A tap on the card passes that item to the
 * listener. The styling values pass through the adapter's own fields, so each meta overwrites what
 * the one before it left, and the last meta of an item decides the page's look. Pages are added to
 * and removed from the container directly, and the page view itself is the key object that
 * isViewFromObject compares.
 */
package app.adapter.productcard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.R;

import java.util.ArrayList;

import a5.CardMeta;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import util.Checks;
import model.BannerItem;
import listener.ClickListener;

public final class BannerPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<BannerItem> items;
    public final ClickListener listener;
    /**
     * These fields are shared by all pages and are never reset between pages. The meta loop in
     * instantiateItem writes them, and the card sizing code reads them afterwards. An empty
     * padding or imageRadius string in a meta becomes 10.
     */
    public int padding = 0, imageRadius = 0;

    public String backgroundColor;
    public int leftMargin = 0, rightMargin = 0, topMargin = 0, bottomMargin = 0;

    public BannerPagerAdapter(Context context, ArrayList<BannerItem> items, PagerValueListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the inflated page view itself as the page's
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myImage = inflater.inflate(R.layout.topbanner_layoutitem, null);
        ImageView imageView = myImage.findViewById(R.id.bannerHome);
        CardView cardView = myImage.findViewById(R.id.viewpagerCrd);
        // The handler captures position, so a tap reports whatever element sits at that index in
        // items when the tap happens.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (BannerPagerAdapter.this.listener).onValueChanged(items.get(position));
            }
        });

        BannerItem item = items.get(position);

        ArrayList<CardMeta> metas;
        metas = item.metas;

        // With no metas, the fields keep what an earlier page set, or their starting zeros,
        // because nothing resets them before this loop.
        for (CardMeta meta : metas) {
            Checks.checkNotNull(item.metas, "pmetasArraysadding");
            String padding = meta.padding;
            String imageRadius = meta.imageRadius;

            // An empty string falls back to 10. Any other text must be an integer string, because
            // parseInt throws NumberFormatException and nothing here catches it.
            if (padding.equals("")) {
                this.padding = 10;
            } else {
                this.padding = Integer.parseInt(padding);

            }
            if (imageRadius.equals("")) {
                this.imageRadius = 10;
            } else {
                this.imageRadius = Integer.parseInt(imageRadius);

            }

            // Checks the color kept from the previous pass before taking this one
            if(backgroundColor != null){
                backgroundColor = meta.backgroundColor;
            }else {
                backgroundColor = "#000000";
            }

            Log.d("backgroundc___olor", String.valueOf(backgroundColor));

            int cornerRadius = meta.cornerRadius.equals("") ? 0 : Integer.valueOf(meta.cornerRadius);

            // An empty margin string means 0. The values are in dp and are converted to pixels
            // only after the loop.
            leftMargin = meta.leftMargin.equals("") ? 0 : Integer.valueOf(meta.leftMargin);
            bottomMargin = meta.bottomMargin.equals("") ? 0 : Integer.parseInt(meta.bottomMargin);
            topMargin = meta.topMargin.equals("") ? 0 : Integer.valueOf(meta.topMargin);
            rightMargin = meta.rightMargin.equals("") ? 0 : Integer.valueOf(meta.rightMargin);

            Log.d("paddingpaddingdd", String.valueOf(this.padding));
            Log.d("bottommfdssssargin", String.valueOf(bottomMargin));
            Log.d("bac___color_____h_", backgroundColor);
        }

        // Only the values left by the last meta reach the view. Margins and radius are converted
        // from dp to pixels with the fraction cut off; for example, 8 dp at 420 dpi gives (int)(8
        // * 2.625) = 21 px.
        int imageRadius_ = dpToIntPx((float) this.imageRadius,context);
        int left = dpToIntPx((float) leftMargin,context);
        int right =  dpToIntPx((float) rightMargin,context);
        int top  = dpToIntPx((float) topMargin,context);
        int bottom =  dpToIntPx((float) bottomMargin,context);
        // Padding is applied as a raw pixel count, unlike the margins and radius, so a meta
        // padding of 10 gives 10 px on every side.
        int padding = this.padding;

        cardView.setPadding(padding,padding,padding,padding);

        Log.d("leftmargin2", String.valueOf(imageRadius_));

        // Margins are applied only when the card's layout params support them. Otherwise the
        // converted margins are dropped.
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            cardView.requestLayout();
        }

        cardView.setRadius(imageRadius_);

        // Glide shows the placeholder drawable while loading and shows the same drawable if the
        // load fails.
        Glide.with(context).load(items.get(position).imageUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(imageView);
        ((ViewPager) container).addView(myImage, 0);

        // The returned view becomes the page's key object. destroyItem later removes it from the
        // container.
        return  myImage;
    }

    /**
     * The density factor keeps its fraction and the result is truncated. At 420 dpi the factor is
     * 2.625, so 10 dp becomes 26 px; at 480 dpi it is 3, giving 30 px.
     */
    public static int dpToIntPx(float dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Removes the view that instantiateItem added. The cast holds because the key object is that
     * same view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }


}
