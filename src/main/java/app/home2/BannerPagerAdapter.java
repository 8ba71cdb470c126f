/*
 * Supplies ViewPager pages that each show one banner image inside a card. instantiateItem inflates
 * the page and wires a click that reports the banner to the listener. It then reads the banner's
 * MetaLayout list into the adapter's padding, radius and margin fields, converts the radius and
 * margins from dp, loads the image with Glide and adds the page to the container. The style fields
 * are shared by all pages, so each page overwrites what the previous one set. destroyItem removes
 * the view that instantiateItem returned, and isViewFromObject matches that view by identity.
 */
package app.home2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.almelor.onedios.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.Checks;

import app.servicemodel.MetaLayout;

import app.model.DestinationInfo;

import app.home2.listener.ValueListener;
import android.graphics.drawable.Drawable;

/**
 * Pages of banner images whose card padding, corner radius and margins come from each banner's
 * MetaLayout list.
 */
public final class BannerPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<DestinationInfo> banners;
    public int padding = 0;
    public int cornerRadius = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    /**
     * Colour chosen for the previous MetaLayout; it stays null until the first one is handled, and
     * that null is what selects the black fallback below.
     */
    public String lastBackgroundColor;

    public final ValueListener clickListener;

    public BannerPagerAdapter(Context mContext, ArrayList<DestinationInfo> banners,PagerModelValueListener onItemClicks) {
        this.context = mContext;
        this.banners = banners;
        this.clickListener = onItemClicks;
    }


    /**
     * Scales dp by densityDpi / 160 and truncates to int; for example, 10 dp at 480 dpi gives 10 *
     * 3 = 30 px.
     */
    public static int dpToPx(float dp, Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        return (int)(dp * (density / 160f));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the page is attached to the container only at the end of this
        // method.
        View view = inflater.inflate(R.layout.topbanner_layoutitem, null);

        ImageView imageView = view.findViewById(R.id.bannerHome);
        CardView mcardView = view.findViewById(R.id.viewpagerCrd);

        mcardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from instantiateItem, so the click reports the banner that
                // sits at that index in the shared list when the tap happens.
                DestinationInfo currentBanner = banners.get(position);
                clickListener.onValueReceived(currentBanner);
            }
        });

        ArrayList<DestinationInfo> mlist = banners;

        DestinationInfo item = mlist.get(position);

        // Fields end with the last MetaLayout's values. Empty padding and imageRadius default to 10
        // instead of 0.
        for (MetaLayout meta : item.metaItems) {
            ArrayList<MetaLayout> pmetsArrays; pmetsArrays = item.metaItems;
            Checks.checkNotNull(pmetsArrays, "pmetasArraysadding");

            // A non-empty padding must be an integer string or parseInt throws; "8" gives padding
            // 8, which is later applied to the card as raw pixels.
            if (meta.padding == "" || meta.padding.equals("")){
                padding = 10;
            } else {
                padding = Integer.parseInt(meta.padding);
            }
            if (meta.imageRadius == "" || meta.imageRadius.equals("")){
                cornerRadius = 10;
            } else {
                cornerRadius = Integer.parseInt(meta.imageRadius);
            }
            String backgroundColor;
            // lastBackgroundColor persists across pages. Only the first MetaLayout the adapter ever
            // handles gets "#000000", and later ones take their own colour.
            if (lastBackgroundColor != null) {
                backgroundColor = meta.backgroundColor;
            } else {
                backgroundColor = "#000000";
            }
            lastBackgroundColor = backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            // Like the four margins below, this must be empty or an integer string, or parsing
            // throws NumberFormatException.
            int corner_radius = meta.cornerRadius.equals("") ? 0 : Integer.valueOf(meta.cornerRadius);
            marginLeft = meta.marginLeft.equals("") ? 0 : Integer.valueOf(meta.marginLeft);
            marginBottom = meta.marginBottom.equals("") ? 0 : Integer.parseInt(meta.marginBottom);
            marginTop = meta.marginTop.equals("") ? 0 : Integer.valueOf(meta.marginTop);
            marginRight = meta.marginRight.equals("") ? 0 : Integer.valueOf(meta.marginRight);

            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(marginBottom));
            Log.d("bac___color_____h_", lastBackgroundColor);
        }




        // The card corner radius comes from imageRadius. The MetaLayout's cornerRadius is parsed but
        // not used here.
        int cardpadding = dpToPx(Float.valueOf(cornerRadius), context);

        // Margins are converted from dp while padding is used as parsed; with no MetaLayout
        // entries, the fields keep the values left by the previous page.
        int leftMarign = dpToPx(Float.valueOf(marginLeft), context);
        int rightMarign=dpToPx(Float.valueOf(marginRight), context);
        int topMargin = dpToPx(Float.valueOf(marginTop), context);
        int bottomMargin=dpToPx(Float.valueOf(marginBottom), context);

        mcardView.setPadding(padding,padding,padding,padding);

        Log.d("leftmargin2", String.valueOf(cardpadding));


        // Margins are applied only when the card's existing layout params support them; otherwise
        // the card keeps its inflated margins.
        if (mcardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mcardView.getLayoutParams();
            layoutParams.setMargins(leftMarign, topMargin, rightMarign, bottomMargin);
            mcardView.requestLayout();
        }
        mcardView.setRadius(cardpadding);


        // The placeholder shows while the image loads, and the same drawable replaces it when the
        // load fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(banners.get(position).imageUrl).placeholder(R.drawable.no_image_dark);
        requestBuilder = requestBuilder.error(R.drawable.no_image_dark);
        requestBuilder.into(imageView);


        // Index 0 puts the new page first among the container's children; the same view is
        // returned as the page key that destroyItem and isViewFromObject later receive.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so the page count follows that list.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
