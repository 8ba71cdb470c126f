/*
 * Binds a RecyclerView of product cards whose look is driven, item by item, by style strings in
 * each RackDetail. For each bound position, onBindViewHolder rebuilds the footer text rows from
 * detailRows. It then copies metaList into instance fields such as padding, margins, corners,
 * colour, image size and position, and applies them to the card, the image views and the line
 * container. Those fields are shared by all positions and keep the last values written, so each
 * bind has to overwrite them before they are read. Images load through Glide into both image
 * views, and a click on the card goes to ImageClickListener with the bound position.
 */
package app.home.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.listener.ValueListener;
import model.RackDetail;
import style.ImageMetaStyle;
import style.RackTitleItem;
import style.RackTitleStyle;
import app.theme.BackgroundTinter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import app.view.ViewInflater;
import position.FontLoader;
import util.Checks;
import android.graphics.drawable.Drawable;

public final class VerticalThreeProductCardAdapter extends RecyclerView.Adapter {
    /**
     * These fields are written during each bind from the title and meta styles and read later in
     * the same bind. They are never reset between positions, so a position whose metaList is empty
     * reuses the previous position's values.
     */
    public int padding = 0;
    public int cornerRadius = 0;
    public int imageCornerRadius = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginLeft = 0;
    public int marginBottom = 0;
    public int image_height_dp = 0;
    public int image_height_px = 0;
    public int image_width_dp = 0;
    public int image_width_px = 0;

    public int leftrightMargin  = 0;


    public String BACKGROUNDCOLOR;
    public String imageposition_ok;


    public String showImageOk;

    public ArrayList<ImageMetaStyle> metaList;
    public ArrayList<RackTitleStyle> kDetailsTitlesArray;

    public final Context context;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    public final ArrayList<RackDetail> productItems;

    /**
     * The full width in px the caller wants for each card; each bind takes the left and right
     * margins off it.
     */
    public final int cardWidth;

    public final ValueListener listener;

    public String titleString;

    // Converts a dp value to pixels for the given context's display density.
    public static float toDp(float f_, Context resources) {
        DisplayMetrics metrics = resources.getResources().getDisplayMetrics();
        // 160 dpi is the baseline density, so on a 480 dpi screen a value of 10 becomes 480 / 160
        // × 10 = 30.
        return metrics.densityDpi / 160.0F * f_;
    }

    public VerticalThreeProductCardAdapter(Context context, ArrayList<RackDetail> productItems, int cardWidth, ValueListener listener) {
        this.context = context;
        this.productItems = productItems;
        this.cardWidth = cardWidth;
        this.listener = listener;


        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires an Activity context; any other Context throws ClassCastException while
        // the adapter is being built.
        BackgroundTinter.loadDisplayMetrics((Activity) context, displayMetrics);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates the same card layout, and CardViewHolder looks up its child views
        // once per holder.
        final View view = ViewInflater.inflate(parent, R.layout.vertical_listthreeproductcard_adapter, parent, false);
        return new CardViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds only CardViewHolder instances.
        VerticalThreeProductCardAdapter.CardViewHolder holderItem = (VerticalThreeProductCardAdapter.CardViewHolder) holder;
        RackDetail productItem = productItems.get(position);

        // Both lists come from the item being bound and replace the previous item's lists in the
        // shared fields.
        this.metaList = productItem.metaList;
        this.kDetailsTitlesArray = productItem.detailRows;

        Float.parseFloat(productItem.width);

        // Holders are recycled, so clearing first is needed; without it, text rows from an earlier
        // item would remain and the new ones would stack below them.
        holderItem.footerLayout.removeAllViews();
        for (RackTitleStyle title : kDetailsTitlesArray){
            Log.d("getBackground_Productcard_Bg", title.backgroundColor);
             Log.d("getLeftmargin_mrg", title.marginLeft + "----" + title.marginRight + "--" + title.marginTop + "---" + title.marginBottom);
             Checks.checkNotNull(title.titleItems,"kDetailsTitles__");
             String card_BG_Color = title.backgroundColor;
             String aligment = title.alignment;

            // A missing or non-numeric padding falls back to 0. The margins below have no such
            // fallback: a non-numeric margin throws NumberFormatException and ends the bind.
            try {
                int padding_l = Integer.parseInt(title.padding);
                padding = padding_l;
                Log.d("padding__Productcard_L", String.valueOf(padding_l));
            }catch (Exception ex){
                padding = 0;
            }



            int margin_left = Integer.parseInt(title.marginLeft);
            int margin_top = Integer.parseInt(title.marginTop);
            int margin_right = Integer.parseInt(title.marginRight);
            int margin_bottom = Integer.parseInt(title.marginBottom);

            Log.d("title.getLeftmargin()",title.marginLeft);
            Log.d("_Productcard__value", margin_left + "---" + margin_top + "---" + margin_right + "---" + margin_bottom + ".>>" + card_BG_Color);



            // Margins arrive in dp and are turned into px. A margin of 8 on a 420 dpi screen gives
            // 8 × 2.625 = 21.0, cast to 21.
            int margin_left_int =(int)toDp(margin_left, context);
            int margin_top_int =(int)toDp(margin_top, context);
            int margin_right_int =(int)toDp(margin_right, context);
            int margin_bottom_int =(int)toDp(margin_bottom, context);

            float card_padd = toDp(padding, context);




            // Each title item yields one TextView in the footer. Its textSize must be a whole
            // number or parseInt throws, and setTextSize reads the value as sp.
            for (RackTitleItem title_items : title.titleItems){

                int titleTextSize = Integer.parseInt(title_items.textSize);
                 titleString = title_items.text;
                 String titleColor = title_items.color;
                 int titleTextXiize = Integer.parseInt(title_items.textSize);
                 String fontStyle = "Nil";
                try {
                    fontStyle = title_items.fontStyle;
                }catch (Exception e){

                }

                //0position, 1titleString, 2TitleColor, 3cardBg_color, 4TextSize,5Aliment
                for(int i = 0; i < title.titleItems.size(); i++) {
                    if(i == 0){
                        Log.d("passs_value_verti", position + ">>" + titleString + ">>" + titleColor + ">>" + card_BG_Color + ">>" + titleTextSize + ">>" + aligment + ">>" );
                        TextView t = new TextView(context);
                        t.setText(titleString);
                         t.setTextSize(titleTextXiize);
                        t.setTextColor(Color.parseColor(titleColor));
                        // Only "Regular" gets the bundled regular font; every other style,
                        // including the "Nil" default, gets the default bold face.
                        if (fontStyle.equals("Regular")){
                            t.setTypeface(Typeface.create(FontLoader.getFont(R.font.nunito_regular, context), Typeface.NORMAL));
                        } else {
                            t.setTypeface(Typeface.DEFAULT_BOLD);
                        }


                        // Alignment strings other than left, right and center leave the TextView's
                        // default gravity.
                        if (aligment.equals("left")){
                            t.setGravity(Gravity.LEFT);
                        }  else if (aligment.equals("right")){
                            t.setGravity(Gravity.RIGHT);
                        }  else if (aligment.equals("center")){
                            t.setGravity(Gravity.CENTER);
                        }





                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        params.weight = 2;
                        t.setLayoutParams(params);


                        holderItem.footerLayout.addView(t);
                        // The footer background is set again for each row added, so the last
                        // title's colour is the one shown. parseColor throws on a colour string it
                        // cannot read.
                        holderItem.footerLayout.setBackgroundColor(Color.parseColor(card_BG_Color));
                    }

                }

                Log.d("TitleStr_Productcard_",titleString);

            }


            Log.d("valueCheck__",margin_left_int + "---" + margin_top_int + "---" + margin_right_int + "---" + margin_bottom_int);

            // Margins are applied only when the footer's parent gave it margin-capable params.
            // With several titles each pass overwrites them, so the last title's margins stay.
            if (holderItem.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

                ((ViewGroup.MarginLayoutParams) holderItem.footerLayout.getLayoutParams()).setMargins(
                        margin_left_int,
                        margin_top_int,
                        margin_right_int,
                        margin_bottom_int);

                holderItem.footerLayout.requestLayout();
            }
        }



        // Each meta entry overwrites the shared fields, so only the last entry's values reach the
        // views below. An empty list leaves the previous bind's values in place.
        for (ImageMetaStyle metaTips : metaList) {
            Checks.checkNotNull(metaList,"pmetasArraysadding");
            String padding_ = metaTips.padding;
            String image_corner = metaTips.imageCornerRadius;

            // Empty padding and image-corner strings mean 0. The other numeric fields in this loop
            // have no such check and throw on empty or non-numeric text.
            if (padding_.isEmpty()) {
                padding = 0;
            } else {
                padding = Integer.parseInt(padding_);
            }

            if (image_corner.isEmpty()) {
                imageCornerRadius = 0;
            } else {
                imageCornerRadius = Integer.parseInt(image_corner);
            }

            BACKGROUNDCOLOR = metaTips.backgroundColor;
            Log.d("backgroundc_Productcard__olor", String.valueOf(BACKGROUNDCOLOR));
            cornerRadius = Integer.valueOf(metaTips.cornerRadius);
            marginTop = Integer.valueOf(metaTips.marginTop);
            marginBottom = Integer.parseInt(metaTips.marginBottom);
            marginLeft = Integer.valueOf(metaTips.marginLeft);
            marginRight = Integer.valueOf(metaTips.marginRight);

            image_height_dp = Integer.valueOf(metaTips.imageHeightDp);
            image_width_dp = Integer.valueOf(metaTips.imageWidthDp);


            // Image size uses a fixed factor of 1.75 rather than the screen density. For example,
            // 80 dp gives 140 px, and 45 dp gives 78.75, which rounds to 79.
            image_height_px = Math.round(Float.parseFloat(String.valueOf(image_height_dp * 1.75)));

            image_width_px = Math.round(Float.parseFloat(String.valueOf(image_width_dp * 1.75)));


            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(marginBottom));


            Log.d("bac___color______",String.valueOf(BACKGROUNDCOLOR));
            imageposition_ok = metaTips.imagePosition;
            showImageOk = metaTips.showImage;

        }

        // The meta values are now converted with the real screen density. padding is the same
        // field the title loop wrote, so with an empty metaList it still holds the last title's
        // padding.
        int margin_top_int =(int)toDp(marginTop, context);
        int margin_left_int =(int)toDp(marginLeft, context);
        int margin_right_int =(int)toDp(marginRight, context);
        int margin_bottom_int =(int)toDp(marginBottom, context);
        int margin_ = (int)toDp(padding, context);

        Float corner_radius = toDp(cornerRadius, context);
        Float corner_image_ = toDp(imageCornerRadius, context);




        // Only the exact string "yes" shows an image. Left positions show image and hide
        // rightImage, right positions do the reverse, and the suffix picks the gravity: none for
        // centre, _bottom for bottom, _top for top. An unknown position leaves both views as the
        // recycled holder had them.
        if ("yes".equals(showImageOk)) {

            if (imageposition_ok.equals("left")) {
                holderItem.image.setVisibility(View.VISIBLE);
                holderItem.rightImage.setVisibility(View.GONE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.image.setLayoutParams(params1);
                params1.gravity = Gravity.CENTER;
            } else if (imageposition_ok.equals("right")) {
                holderItem.image.setVisibility(View.GONE);
                holderItem.rightImage.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.rightImage.setLayoutParams(params1);
                params1.gravity = Gravity.CENTER;
            } else if (imageposition_ok.equals("left_bottom")) {
                holderItem.image.setVisibility(View.VISIBLE);
                holderItem.rightImage.setVisibility(View.GONE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.image.setLayoutParams(params1);
                params1.gravity = Gravity.BOTTOM;
            } else if (imageposition_ok.equals("left_top")) {
                holderItem.image.setVisibility(View.VISIBLE);
                holderItem.rightImage.setVisibility(View.GONE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.image.setLayoutParams(params1);
                params1.gravity = Gravity.TOP;
            } else if (imageposition_ok.equals("right_bottom")) {
                holderItem.image.setVisibility(View.GONE);
                holderItem.rightImage.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.rightImage.setLayoutParams(params1);
                params1.gravity = Gravity.BOTTOM;
            } else if (imageposition_ok.equals("right_top")) {
                holderItem.image.setVisibility(View.GONE);
                holderItem.rightImage.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(image_width_px, image_height_px);
                holderItem.rightImage.setLayoutParams(params1);
                params1.gravity = Gravity.TOP;
            }
        }
        else {
            holderItem.image.setVisibility(View.GONE);
            holderItem.rightImage.setVisibility(View.GONE);
        }


        RoundedTransformationBuilder option = new RoundedTransformationBuilder();
        option.cornerRadius(corner_image_);
        option.oval(false);

        // The same URL loads into both image views, each with the logo as placeholder and error
        // image, so whichever view is visible already holds the picture.
        RequestBuilder<Drawable> leftImageRequest = Glide.with(context).load(productItem.imageUrl);
        leftImageRequest.listener(new PlaceholderImageCallback());
        leftImageRequest.placeholder(R.drawable.onedios_logo).error(R.drawable.onedios_logo).into(holderItem.image);
        RequestBuilder<Drawable> rightImageRequest = Glide.with(context).load(productItem.imageUrl);
        rightImageRequest.listener(new FallbackImageCallback());
        rightImageRequest.placeholder(R.drawable.onedios_logo).error(R.drawable.onedios_logo).into(holderItem.rightImage);

         // This is the sum of the left and right margins, taken off the card width below. For
         // example, 540 - (24 + 24) = 492.
         leftrightMargin = margin_left_int + margin_right_int;
        Log.d("value_vertical", corner_radius + "----" + corner_image_ + "------>" + margin_top_int);
        Log.d("leftrightMargin___", String.valueOf(leftrightMargin));

        int cardWidth_ = this.cardWidth;

        Log.d("width___",String.valueOf(cardWidth_));
        cardWidth_ = cardWidth_ - leftrightMargin;
        float radius = corner_radius;

        // The card corner is the meta cornerRadius converted to px.
        holderItem.cardView.setRadius(radius);
        // Colour is applied only after some meta has set it; a colour string that cannot be parsed
        // throws here.
        if (BACKGROUNDCOLOR != null) {
            holderItem.optionContainer.setBackgroundColor(Color.parseColor(BACKGROUNDCOLOR));
            holderItem.verticalLine.setBackgroundColor(Color.parseColor(BACKGROUNDCOLOR));
        }

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                cardWidth_,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // verticalLine gets the reduced width plus the same margins, so its width and margins
        // together add up to cardWidth.
        params2.setMargins(margin_left_int, margin_top_int, margin_right_int, margin_bottom_int);
        holderItem.verticalLine.setLayoutParams(params2);

        // Padding is in px and equal on all four sides of both image views.
        holderItem.image.setPadding(margin_, margin_, margin_, margin_);
        holderItem.rightImage.setPadding(margin_, margin_, margin_, margin_);

        // Each bind replaces the backgrounds of the card and both images with new rounded shapes.
        setRoundedBackground(holderItem.cardView, corner_radius, BACKGROUNDCOLOR);
        setRoundedBackground(holderItem.image, corner_image_, BACKGROUNDCOLOR);
        setRoundedBackground(holderItem.rightImage, corner_image_, BACKGROUNDCOLOR);

        // A new listener is made for each bind so it captures the position just bound.
        holderItem.cardView.setOnClickListener(new ImageClickListener(this, position));

    }

    @Override
    public final int getItemCount() {
        // Counts the caller's list as it stands at the time of the call.
        return productItems.size();
    }

    /**
     * Holds the child views of one inflated card, so later binds reuse them without looking them
     * up again.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout optionContainer;
        public final LinearLayout verticalLine;
        public final ImageView image;
        public final CardView cardView;

        public final LinearLayout footerLayout;
        public final ImageView rightImage;

        public CardViewHolder(View view) {
            super(view);
            optionContainer = view.findViewById(R.id.EdOption_Cv);
            verticalLine = view.findViewById(R.id.verticalLineLsy);
            image = view.findViewById(R.id.EdOption_Img);
            cardView = view.findViewById(R.id.EdOption_Cardview);
            footerLayout = view.findViewById(R.id.Tv_footer_verLinearLay);
            rightImage = view.findViewById(R.id.EdOption_Img_right);
        }
    }

    /**
     * Builds a fresh drawable on each call. A null colour (no meta bound yet) sets no stroke; any
     * other colour must parse, or parseColor throws. No fill colour is set.
     */
    public final void setRoundedBackground(View view, Float cornerRadius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        if (color != null) drawable.setStroke(0, Color.parseColor(color));
        view.setBackground(drawable);
    }
}
