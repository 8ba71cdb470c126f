/*
 * Binds horizontally scrolling cards, each showing one DestinationInfo image above a footer of
 * text labels. onBindViewHolder builds the footer from the item's RackTitle list and then reads
 * its MetaLayout list into shared padding, radius, colour and margin fields. It sizes the card
 * from the constructor's width minus the margins and sets the image height from the item's ratio.
 * The image is loaded with Picasso through a rounded-corner transformation, and a card click
 * passes the bound item to the listener. Because the style fields live on the adapter, a bind with
 * no MetaLayout entries reuses the values from the previous bind.
 */
package app.home2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.servicemodel.RackTitle;
import app.servicemodel.MetaLayout;
import app.servicemodel.ProductAttribute;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import util.Checks;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.model.DestinationInfo;

import app.home2.listener.ValueListener;

public final class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalViewHolder> {

    public final Context context;
    public final ArrayList<DestinationInfo> dataList;
    public final String layoutType;
    public final ValueListener clickListener;
    public Transformation imageOptions;
    public String backgroundColor;
    /**
     * Copied from screenWidth on each bind; the local itemWidth in onBindViewHolder is this value
     * minus totalMargin.
     */
    public int itemWidth;
    public int padding = 0;
    public int cornerRadius = 0;
    public int imageRadius = 0;
    /**
     * Holds the width passed to the constructor, treated as the full pixel width one card may
     * take.
     */
    public int screenWidth = 0;
    public Float ratio;
    public ArrayList<RackTitle> titleDetailLists;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public int marginTop;
    public ArrayList<MetaLayout> metaItems;
    /**
     * Left plus right margin in px plus a fixed 30 px, all subtracted from the card width on each
     * bind.
     */
    public int totalMargin = 0;

    public HorizontalListAdapter(Context context, ArrayList<DestinationInfo> dataList, String layoutType, int itemWidth,ModelValueAltListener clickListener) {
        this.context = context;
        this.dataList = dataList;
        this.layoutType = layoutType;
        // The width argument is stored in screenWidth, not itemWidth; itemWidth is set from it on
        // every bind.
        this.screenWidth = itemWidth;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizonttal_two_list, parent, false);
        return new HorizontalViewHolder(view);
    }

    /**
     * Works like BannerPagerAdapter.dpToPx but keeps the fraction: 5 dp at 420 dpi gives 5 * 2.625
     * = 13.125 px, which callers truncate with an int cast.
     */
    public static float dpToPx(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        return dp * (densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder holder, int position) {

        DestinationInfo mBanner = dataList.get(position);
        metaItems = mBanner.metaItems;
        titleDetailLists = mBanner.detailLists;
        Checks.checkNotNull(titleDetailLists, "titleRackDetailsLists_H");

        // The ratio must be a numeric string such as "1" or "0.75", or parseFloat throws. The
        // card height is later itemWidth * ratio.
        ratio  = Float.parseFloat(mBanner.ratio);
        itemWidth = screenWidth;
        Log.d("width___H_",String.valueOf(itemWidth));

        Log.d("ratioffgg",String.valueOf(ratio));

        // Clearing first stops labels from the recycled holder's earlier item from piling up in
        // the footer.
        holder.footerLayout.removeAllViews();
        for (RackTitle item : titleDetailLists) {
            Log.d("getBackground__ho",item.backgroundColor);
            Log.d("getLeftmargin_mhrg",item.marginLeft);

            ArrayList<ProductAttribute> kDetails = item.attributes;
            Checks.checkNotNull(kDetails, "kDetailsTitles__");
            String backgroundColor =   item.backgroundColor;
            String alignment =    item.alignment;
            // A missing or non-numeric padding falls back to 0; the four margins below have no
            // such fallback and throw on bad input.
            try {
                padding =    Integer.parseInt(item.padding);
                Log.d("padding___L", String.valueOf(padding));
            }  catch (Exception e) {
                padding = 0;
            }

            int leftmargin = Integer.parseInt(item.marginLeft);
            int topmargin = Integer.parseInt(item.marginTop);
            int rightmargin = Integer.parseInt(item.marginRight);
            int bottommargin = Integer.parseInt(item.marginBottom);


            int left = (int) dpToPx(Float.valueOf(leftmargin), context);
            int top =(int) dpToPx(Float.valueOf(topmargin), context);
            int right = (int) dpToPx(Float.valueOf(rightmargin), context);
            int bottom = (int) dpToPx(Float.valueOf(bottommargin), context);
            int card_padding = (int) dpToPx(Float.valueOf(padding), context);

            for (ProductAttribute detail : item.attributes) {

                 // description must be an integer string; it gives the label's text size, which
                 // setTextSize reads as sp.
                 int labelFontSize = Integer.parseInt(detail.description);
                 String labelName = detail.code;
                 String labelDescription = detail.label;
                  int rackDetailfontSize = Integer.parseInt(detail.description);


                // The inner loop acts only when i is 0, so each attribute adds exactly one
                // TextView: code is its text, description its size and label its colour.
                for (int i = 0; i < item.attributes.size(); i++) {
                    if(i==0) {
                        Log.d("passs_value_ho", position + ">>" + labelName + ">>" + labelDescription + ">>" + backgroundColor + ">>" + rackDetailfontSize + ">>"+alignment+">>");
                        TextView tv = new TextView(context);
                        tv.setText(labelName);
                        tv.setTextSize(rackDetailfontSize);
                        // label must be a colour string that Color.parseColor accepts, such as
                        // #RRGGBB, or this throws IllegalArgumentException.
                        tv.setTextColor(android.graphics.Color.parseColor(labelDescription));
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        // An alignment other than left, right or center keeps the TextView's
                        // default gravity.
                        if (alignment.equals("left")) {
                            tv.setGravity(Gravity.LEFT);
                        } else if (alignment.equals("right")) {
                            tv.setGravity(Gravity.RIGHT);
                        } else if (alignment.equals("center")) {
                            tv.setGravity(Gravity.CENTER);
                        }
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.footerLayout.addView(tv);
                        // The footer background is set again for every label, so the last
                        // RackTitle that has attributes decides it.
                        holder.footerLayout.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor));
                    }
                }
            }

            // This runs once per RackTitle, so the footer ends with the last RackTitle's margins.
            if (holder.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.footerLayout.getLayoutParams();
                layoutParams.setMargins(left, top, right, bottom);
                holder.footerLayout.requestLayout();
            }

        }


        // After this loop the fields hold the values of the last MetaLayout. With an empty list they
        // keep whatever the previous bind set.
        for (MetaLayout meta : metaItems) {

            if (meta.padding == "" || meta.padding.equals("")){
                padding =    0;
            } else {
                padding =    Integer.parseInt(meta.padding);
            }
            if (meta.imageRadius == "" || meta.imageRadius.equals("")){
                imageRadius =    0;
            } else {
                imageRadius =    Integer.parseInt(meta.imageRadius);
            }
            backgroundColor = meta.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            // Unlike padding and imageRadius, these values have no empty check; they must be
            // integer strings or parsing throws NumberFormatException.
            cornerRadius = Integer.valueOf(meta.cornerRadius);
            marginLeft = Integer.valueOf(meta.marginLeft);
            marginBottom = Integer.parseInt(meta.marginBottom);
            marginTop = Integer.valueOf(meta.marginTop);
            marginRight = Integer.valueOf(meta.marginRight);
            Log.d("backgroundcolor____Ho__", backgroundColor+"-----");

        }


        int left = (int) dpToPx(Float.valueOf(marginLeft), context);
        int top =(int) dpToPx(Float.valueOf(marginTop), context);
        int right = (int) dpToPx(Float.valueOf(marginRight), context);
        int bottom = (int) dpToPx(Float.valueOf(marginBottom), context);
        int card_padding = (int) dpToPx(Float.valueOf(padding), context);

        // Example: a width of 1080 with 12 dp side margins at 480 dpi gives 36 + 36 + 30 = 102,
        // leaving a card 978 px wide.
        totalMargin = left + right + 30;
        int itemWidth = this.itemWidth - totalMargin;
        Log.d("leftrightMargind--",String.valueOf(totalMargin));

        ViewGroup.MarginLayoutParams pa;
        // Segments fixes the container height to width * ratio, while other layout types let it
        // wrap the image and footer; with ratio 0.5 and width 978, the image is 489 px tall in
        // both cases.
        if (this.layoutType.equals("Segments")){
            pa = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth * ratio));
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * ratio)));
        } else {

            pa = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * ratio)));

        }

        // The margins go on freshly built params, so the container's inflated margins are replaced
        // on every bind.
        pa.setMargins(left, top,right, bottom);
        holder.container.setLayoutParams(pa);

        // backgroundColor comes from the last MetaLayout and, when set, must be parseable here. The card and
        // root colours below repeat it.
        if (backgroundColor != null) {
            holder.rootLayout.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor));
        }

        String bcolor = backgroundColor;
        if (bcolor != null) {
            holder.cardView.setCardBackgroundColor(android.graphics.Color.parseColor(bcolor));
            holder.rootLayout.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor));
        }

        // The padding comes from the last MetaLayout, or from the last detail item's padding when
        // metaItems is empty.
        holder.rootLayout.setPadding(card_padding, card_padding, card_padding, card_padding);


        // cornerRadius rounds the card and imageRadius rounds the image inside it; both are
        // converted from dp here.
        Float valuecorner = dpToPx(Float.valueOf(cornerRadius), context);
        Float imageradius = dpToPx(Float.valueOf(imageRadius), context);
        Log.d("valu_imageradius__",valuecorner+"----"+imageradius);
        Log.d("leftrightMargin__",String.valueOf(totalMargin));

        RoundedTransformationBuilder options = new RoundedTransformationBuilder();

        options.cornerRadius(imageradius);
        options.oval(false);
         imageOptions = options.build();

        // The transformation built above rounds the bitmap's corners before it is set on the image
        // view.
        RequestCreator imageRequest = Picasso.with(context).load(mBanner.imageUrl);
        imageRequest.transform(imageOptions);
        imageRequest.into(holder.imageView);

        holder.cardView.setRadius(valuecorner);
        String strokecolor = backgroundColor;
        // This drawable replaces the card's background and is rounded to the same radius as the
        // card.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(valuecorner);
        if (strokecolor != null) {
            gradientDrawable.setStroke(0, android.graphics.Color.parseColor(strokecolor));
        }
        holder.cardView.setBackground(gradientDrawable);

        // The lambda captures mBanner, so the click reports the item bound here and not a position
        // looked up later.
        holder.cardView.setOnClickListener( v -> {
                clickListener.onValueReceived(mBanner);
        });

        Log.d("backgroundcolor___Ho___", imageRadius + "----"+cornerRadius+"---"+marginLeft+"---"+marginTop+"---"+marginRight+"---"+marginBottom);

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Looks up the card, container, root, image and footer views once per inflated row so they can
     * be reused across binds.
     */
    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView imageView;
        public final LinearLayout container;
        public final RelativeLayout rootLayout;
        public final LinearLayout footerLayout;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.horizontal_Cv);
            // Uses cornerRadius as the most recent bind left it (0 before any bind) as a px
            // radius; onBindViewHolder sets the radius again.
            cardView.setRadius(cornerRadius);
            container = itemView.findViewById(R.id.main_ho);
            rootLayout = itemView.findViewById(R.id.horizontal_LL);
            imageView = itemView.findViewById(R.id.horizontal_Img);
            TextView tv = itemView.findViewById(R.id.horizontal_Tv);
            footerLayout =itemView.findViewById(R.id.tv_footer_HolinearLay);
        }
    }


}
