/*
 * Builds one ViewPager banner page per BannerItem. Each page inflates a card, styles its padding,
 * margins and corner radius from the item's CardMeta list, loads the item's image with Glide and
 * reports taps through the callback. Style values live in adapter fields rather than locals, so
 * they carry over from one instantiateItem call to the next. The page object is the inflated view
 * itself, which lets isViewFromObject compare by identity and destroyItem remove the object
 * directly.
 */
package app.home5;

import android.content.Context;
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

import a5.CardMeta;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import listener.ItemClickCallback;
import model.BannerItem;

public final class BannerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<BannerItem> items;
    public final ItemClickCallback itemClickCallback;
    public String backgroundColor;
    /**
     * Shared style state written by instantiateItem and read back when the page is laid out.
     */
    public int padding = 0,marginLeft = 0,marginRight = 0,marginBottom = 0,marginTop = 0,bottomMargin = 0;


    public BannerPagerAdapter(Context context, ArrayList<BannerItem> listDataIv, ItemClickCallback itemClickCallback) {
        this.context = context;
        this.items = listDataIv;
        this.itemClickCallback=itemClickCallback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    /**
     * Scales by densityDpi/160 and truncates toward zero. For example, 10 dp at 480 dpi gives 10 ×
     * 3 = 30 px, and 5 dp at 420 dpi gives 13.125, truncated to 13.
     */
    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dp * density);
    }

    /**
     * An empty string yields the fallback. Any other value must be a decimal integer or parseInt
     * throws NumberFormatException, and a null value throws on isEmpty.
     */
    private static int parseOr(String value, int fallback) {
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the page is not attached until addView below adds it to
        // the ViewPager.
        View view = inflater.inflate(R.layout.topbanner_layoutitem, null);

        ImageView banimage = view.findViewById(R.id.bannerHome);
        CardView cardView = view.findViewById(R.id.viewpagerCrd);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the card is tapped, using the position captured when
                // the page was created.
                itemClickCallback.onItemClick(items.get(position));
            }
        });

        final BannerItem item = items.get(position);
        ArrayList<CardMeta> metas = item.metas;
        // Each meta overwrites the same fields, so when an item has several metas the last one
        // decides. With no metas, the fields keep the previous page's values.
        for(CardMeta particularValue: metas) {
            Log.d("pmetasArraysadding", String.valueOf(item.metas));
                String paddingg = particularValue.padding;
                String margin = particularValue.imageRadius;
                // An empty padding or imageRadius string falls back to 10, and anything else is
                // parsed as an integer.
                if (paddingg == "" || paddingg.equals("")) {
                    padding = 10;
                } else {
                    padding = Integer.parseInt(particularValue.padding);
                }

                if (margin == "" || margin.equals("")) {
                    marginLeft = 10;
                } else {
                    marginLeft = Integer.parseInt(particularValue.imageRadius);

                }
                // backgroundColor starts null, so the first meta this adapter processes stores
                // "#000000". After that, while the field is non-null, each meta stores its own
                // backgroundColor.
                if (backgroundColor != null) {
                    backgroundColor = particularValue.backgroundColor;
                } else {
                    backgroundColor = "#000000";
                }
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
                parseOr(particularValue.cardRadius, 0);
                // The field names are crossed, but the final margins line up. leftMargin feeds
                // marginRight and rightMargin feeds marginBottom, and setMargins below takes them
                // in left, top, right, bottom order, so each side gets the meta value of the same
                // name. An empty string keeps the field's previous value, even one left by another
                // page.
                marginRight = parseOr(particularValue.leftMargin, marginRight);
                bottomMargin = parseOr(particularValue.bottomMargin, bottomMargin);
                marginTop = parseOr(particularValue.topMargin, marginTop);
                marginBottom = parseOr(particularValue.rightMargin, marginBottom);
            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(bottomMargin));
            Log.d("bac___color_____h_", backgroundColor);
           }
        int convertleft = dpToPx(marginLeft, context);
        int convertright = dpToPx(marginRight, context);
        int convertBottom = dpToPx(marginBottom, context);
        int convertTop = dpToPx(marginTop, context);
        int bottommargin = dpToPx(bottomMargin, context);
        // Padding is passed as raw pixels, whereas the margins are converted from dp first.
        cardView.setPadding(padding,padding,padding, padding);

        Log.d("leftmargin2", String.valueOf(convertleft));

        // Margins are set only when the card's parent gave it margin-capable layout params.
        // Otherwise the card keeps its XML margins.
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            marginLayoutParams.setMargins(convertright,convertTop,convertBottom,bottommargin );
            cardView.requestLayout();
        }
        int finalConvertleft = convertleft;
        // The card's corner radius comes from the meta's imageRadius (default 10 dp), converted to
        // pixels.
        cardView.setRadius(finalConvertleft);

        RequestBuilder<Drawable> transformRequestBuilder = Glide.with(context).load(item.imageUrl);
        // The same placeholder drawable shows while loading and stays in place of the image when
        // the load fails.
        transformRequestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(banimage);


        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
