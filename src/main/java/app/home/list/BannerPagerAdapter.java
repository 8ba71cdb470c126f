/*
 * Builds the pages of a banner view pager, one page for each RackDetail in the list. Each page is
 * inflated from a layout, and its card gets padding, a corner radius and margins from the item's
 * ImageMetaStyle entries. Glide then loads the item's image URL into the card, and a tap on the
 * card hands that page's item to the listener. The style values are adapter fields that
 * instantiateItem overwrites before using them, so an item with no metas gets the values left over
 * from the previously built page.
 */
package app.home.list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.listener.ValueListener;

import com.almelor.onedios.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import androidx.viewpager.widget.PagerAdapter;

import model.RackDetail;

import style.ImageMetaStyle;

import util.Checks;

public final class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held by reference: its size sets the page count, and every position indexes into it.
     */
    private final ArrayList<RackDetail> items;
    private final ValueListener listener;
    /**
     * Style values written by instantiateItem for the current page. Radius and margins are
     * converted from dp before use, but padding goes to setPadding as raw pixels.
     */
    int padding = 0;
    int imageCornerRadius = 0;
    int  marginLeft = 0;
    int marginRight = 0;
    int marginTop = 0;
    int marginBottom = 0;
    String backgroundColor;

    public BannerPagerAdapter(Context context, ArrayList<RackDetail> items, PagerModelListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline, then truncates.
     * For example, 10 dp at 480 dpi gives 10 * 3.0 = 30 px, and 1.5 dp at 240 dpi gives 2.25,
     * which becomes 2.
     */
    public static int dpToPx(float dp, Context context){
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return (int) px;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is keyed by its root view, because instantiateItem returns that view itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the card's margin params come from its own parent inside the
        // inflated layout.
        View view = inflater.inflate(R.layout.topbanner_layoutitem, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.bannerHome);
        CardView cardView =(CardView) view.findViewById(R.id.viewpagerCrd);
        // The handler captures position and reads the item from the list only when tapped.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValue(items.get(position));
            }
        });

        RackDetail item1 = items.get(position);

            // Each meta overwrites the same fields, so when there are several metas only the last
            // one's values reach the layout code below.
            for (ImageMetaStyle details : item1.metas) {
                Checks.checkNotNull(item1.metas, "pmetasArraysadding");

                String item2p = details.padding;
                String item2pRadius = details.imageRadius;

                // An empty padding or radius string falls back to 10. Any other text must parse as
                // an integer, or parseInt throws NumberFormatException.
                if ("".equals(item2p)){
                    padding= 10;
                } else {
                    padding = Integer.parseInt(item2p);
                }

                if ("".equals(item2pRadius)){
                    imageCornerRadius= 10;
                } else {
                    imageCornerRadius = Integer.parseInt(item2pRadius);
                }

                    if (backgroundColor != null) {
                        backgroundColor = details.backgroundColor;
                    } else {
                        backgroundColor = "#000000";
                    }
                    Log.d("backgroundc___olor", String.valueOf(backgroundColor));


                // An empty cardRadius or margin counts as 0.
                int cardRadius = details.cardRadius.equals("") ? 0 : Integer.valueOf(details.cardRadius);
                marginLeft = details.marginLeft.equals("") ? 0 : Integer.valueOf(details.marginLeft);
                marginBottom = details.marginBottom.equals("") ? 0 : Integer.parseInt(details.marginBottom);
                marginTop = details.marginTop.equals("") ? 0 : Integer.valueOf(details.marginTop);
                marginRight = details.marginRight.equals("") ? 0 : Integer.valueOf(details.marginRight);
                Log.d("paddingpaddingdd", String.valueOf(padding));
                Log.d("bottommfdssssargin", String.valueOf(marginBottom));
                Log.d("bac___color_____h_", backgroundColor);
            }


        int imageRadius = dpToPx(Float.valueOf(imageCornerRadius), context);

        int margin_left = dpToPx(Float.valueOf(marginLeft), context);
        int margin_right = dpToPx(Float.valueOf(marginRight), context);
        int margin_top = dpToPx(Float.valueOf(marginTop), context);
        int margin_bottom = dpToPx(Float.valueOf(marginBottom), context);

        cardView.setPadding(padding,padding,padding,padding);
        Log.d("leftmargin2", String.valueOf(imageRadius));

        // Margins are applied only when the card's layout params support them; otherwise the card
        // keeps the margins from the layout.
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            p.setMargins(margin_left, margin_top, margin_right, margin_bottom);
            cardView.requestLayout();
        }
        cardView.setRadius(imageRadius);

        // Glide shows the er drawable while the image loads and also when the load fails.
        Glide.with(context)
                .load(items.get(position).imageUrl)
        .placeholder(R.drawable.er)
        .error(R.drawable.er)
        .into(imageView);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    /**
     * Removes the page view that instantiateItem added, casting the key object back to the view it
     * returned.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
