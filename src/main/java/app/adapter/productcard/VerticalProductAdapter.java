/*
 * Binds a list of BannerItem records into vertical product cards for a RecyclerView, one card per
 * item. onCreateViewHolder inflates the card layout, and ProductViewHolder looks up its views.
 * onBindViewHolder then does the rest: it fills the footer with one TextView per row element and
 * reads each CardMeta into instance fields. It converts those dp values to pixels with dpToPx,
 * picks the left or right image view and loads the item image with Glide. Finally it applies
 * colours, margins and rounded backgrounds through applyRoundedBackground. The styling fields are
 * shared by all binds, so each bind uses whatever its CardMeta loop last wrote into them.
 */
package app.adapter.productcard;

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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import style.RackTitleItem;
import a5.CardMeta;
import a5.CardRow;
import android.graphics.drawable.Drawable;
import listener.ClickListener;
import model.BannerItem;
import app.view.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class VerticalProductAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Replaced from the bound item at the start of each onBindViewHolder, so they only hold the
     * rows and metas of the item bound most recently.
     */
    public ArrayList<CardMeta> metas;
    public ArrayList<CardRow> cards;
    public final ArrayList<BannerItem> items;
    public final ClickListener listener;
    /**
     * Written by both loops in onBindViewHolder: the row loop sets it from CardRow.padding, then
     * the meta loop overwrites it, so the image padding comes from the last CardMeta.
     */
    public int padding = 0;
    public String text;
    public int cornerRadius = 0;
    public int imageRadius = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    public int imageHeightDp = 0;
    /**
     * imageHeightDp is the raw meta value; imageHeight is that value times 1.75 and is used
     * directly as a pixel layout size without dpToPx.
     */
    public int imageHeight = 0;
    public int imageWidthDp = 0;
    public int imageWidth = 0;
    public String backgroundColor = "";
    public String imageVisible = "";
    public String imagePosition;
    /**
     * Full width available to a card, in pixels, as passed by the caller; onBindViewHolder
     * subtracts the converted side margins from it.
     */
    public final int width;
    public int leftrightMargin = 0;

    // Constructor
    public VerticalProductAdapter(Context context, ArrayList<BannerItem> items, int width, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.listener = listener;
        // The context must be an Activity, because it is cast to one to read display metrics; any
        // other Context throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each product item
        View view = ViewInflater.inflate(parent, R.layout.vertical_listthreeproductcard_adapter, parent, false);
        return new ProductViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {

        // The cast relies on onCreateViewHolder returning a ProductViewHolder for every view type.
        ProductViewHolder holder = (ProductViewHolder) holder1;
        BannerItem item = items.get(position);
        metas = item.metas;
        this.cards = item.cards;
        Float.parseFloat(item.imagerotation);

        // A recycled holder still carries the TextViews of its previous position, so they are
        // cleared here; without this the footer would grow on every rebind.
        holder.footerLayout.removeAllViews();
        for (CardRow title : cards) {

            Log.d("getBackground_Productcard_Bg", title.background);

            Log.d("getLeftmargin_mrg", title.leftmargin + "----" + title.rightmargin + "--" + title.topmargin +
                    "---" + title.bottommargin);
            Intrinsics.checkNotNull(title.elements, "kDetailsTitles__");
            String titleBgcolor = title.background;
            String alignment = title.alignment;

            try {
                // A missing or non-numeric row padding falls back to 0, unlike the margins below,
                // which throw NumberFormatException on bad input.
                padding = Integer.parseInt(title.padding);
                Log.d("padding__Productcard_L", String.valueOf(padding));

            } catch (Exception ignored) {
                padding = 0;
            }


            int browItemLeft = Integer.parseInt(title.leftmargin);
            int browItemTop = Integer.parseInt(title.topmargin);
            int browItemRight = Integer.parseInt(title.rightmargin);
            int bahaviourBottom = Integer.parseInt(title.bottommargin);
            Log.d("title.getLeftmargin()", title.leftmargin);
            Log.d("_Productcard__value", browItemLeft + "---" + browItemTop
                    + "---" + browItemRight + "---" + bahaviourBottom + ".>>" + titleBgcolor);

            // dp values go through dpToPx; for example a leftmargin of 8 on a 480 dpi screen gives
            // 8 × 480 / 160 = 24 px.
            int itemLeft = (int) dpToPx(Float.valueOf(browItemLeft), context);
            int itemTop = (int) dpToPx(Float.valueOf(browItemTop), context);
            int itemRight = (int) dpToPx(Float.valueOf(browItemRight), context);
            int itmBottom = (int) dpToPx(Float.valueOf(bahaviourBottom), context);

            dpToPx(Float.valueOf(padding), context);


            for (RackTitleItem element : title.elements) {
                int bahaviourSize = Integer.parseInt(element.fontSize);
                String bahaviourColor = element.fontColor;
                this.text = element.label;
                String bahaviourTypo = "Nil";
                try {
                    bahaviourTypo = element.fontName;
                } catch (Exception ignored) {
                }

                int count = title.elements.size();
                // Only k == 0 has a case, so each element adds exactly one TextView however many
                // elements the row holds.
                for (int k = 0; k < count; k++) {
                    switch (k) {
                        case 0: {

                            Log.d("passs_value_verti", position + ">>" + this.text + ">>" + bahaviourColor + ">>" + titleBgcolor + ">>" + bahaviourSize + ">>" + alignment + ">>");
                            TextView textView = new TextView(this.context);
                            textView.setText(this.text);
                            // setTextSize(float) treats the value as sp, so fontSize is read as a
                            // scaled-pixel size.
                            textView.setTextSize(bahaviourSize);
                            textView.setTextColor(Color.parseColor(bahaviourColor));
                            // Any fontName other than "Regular" gets the default bold typeface.
                            if (bahaviourTypo.equals("Regular")) {
                                textView.setTypeface(Typeface.create(ResourcesCompat.getFont(this.context, R.font.nunito_regular), Typeface.NORMAL));
                            } else {
                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            // Alignments other than center, left or right leave the TextView's
                            // default gravity.
                            if (alignment.equals("center")) {
                                textView.setGravity(Gravity.CENTER);
                            } else if (alignment.equals("left")) {
                                textView.setGravity(Gravity.LEFT);
                            } else if (alignment.equals("right")) {
                                textView.setGravity(Gravity.RIGHT);
                            }


                            LinearLayout.LayoutParams unlockparams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            unlockparams2.weight = 2;
                            textView.setLayoutParams(unlockparams2);
                            holder.footerLayout.addView(textView);
                            // All rows share one footerLayout, so its background, like its margins
                            // below, ends up as the last row's value.
                            holder.footerLayout.setBackgroundColor(Color.parseColor(titleBgcolor));
                            break;
                        }

                    }
                }

                Log.d("TitleStr_Productcard_", this.text);
            }

            Log.d("valueCheck__", itemLeft + "---" + itemTop + "---" + itemRight + "---" + itmBottom);

            //********cardviem marging*********
            if (holder.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.footerLayout.getLayoutParams();
                params.setMargins(itemLeft, itemTop, itemRight, itmBottom);
                holder.footerLayout.requestLayout();
            }
        }


        // Each CardMeta overwrites the same fields, so only the last one in the list takes effect;
        // if the list is empty, the fields keep the previous bind's values.
        for (CardMeta metas : metas) {
            Intrinsics.checkNotNull(this.metas, "pmetasArraysadding");
            String bchildleft = metas.padding;

            // The meta's imagePadding is used as the image corner radius, not as padding.
            String bchildtop = metas.imagePadding;

            // An empty string means 0; any other value must parse as an int.
            if (bchildleft == "" || bchildleft.equals("")) {
                padding = 0;
            } else {
                this.padding = Integer.parseInt(bchildleft);
            }

            if (bchildtop == "" || bchildtop.equals("")) {
                imageRadius = 0;
            } else {
                this.imageRadius = Integer.parseInt(bchildtop);
            }

            backgroundColor = metas.background;
            Log.d("backgroundc_Productcard__olor", String.valueOf(backgroundColor));
            cornerRadius = Integer.valueOf(metas.radius);
            marginLeft = Integer.valueOf(metas.leftmargin);
            marginBottom = Integer.parseInt(metas.bottommargin);
            marginTop = Integer.valueOf(metas.topmargin);
            marginRight = Integer.valueOf(metas.rightmargin);
            imageHeightDp = Integer.valueOf(metas.imageHeight);
            imageWidthDp = Integer.valueOf(metas.imageWidth);
            // Image size is the meta value scaled by 1.75
            imageHeight = Math.round(Float.parseFloat(String.valueOf(imageHeightDp * 1.75)));
            imageWidth = Math.round(Float.parseFloat(String.valueOf(imageWidthDp * 1.75)));

            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(marginBottom));
            Log.d("bac___color______", String.valueOf(backgroundColor));
            imagePosition = metas.imageposition;
            imageVisible = metas.imagevisibility;
        }

        // Converted once, after the meta loop, so they use the last meta's values.
        int itemMarginLeft = (int) dpToPx(Float.valueOf(marginLeft), context);
        int itemMarginTop = (int) dpToPx(Float.valueOf(marginTop), context);
        int itemMarginRight = (int) dpToPx(Float.valueOf(marginRight), context);
        int itemMarginBottom = (int) dpToPx(Float.valueOf(marginBottom), context);
        int itemPadding = (int) dpToPx(Float.valueOf(padding), context);
        Float cardRadius = dpToPx(Float.valueOf(cornerRadius), context);
        Float itmRadius = dpToPx(Float.valueOf(imageRadius), context);
        // Apply image position logic
        if (imageVisible.equals("yes")) {
            // A position that matches none of the six values leaves both views' visibility as the
            // recycled holder last had it.
            if (imagePosition.equals("left")) {
                holder.optionImage.setVisibility(View.VISIBLE);
                holder.optionImageRight.setVisibility(View.GONE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImage.setLayoutParams(imageParams);
                // The gravity is set on the params object the view already holds, so it is read at
                // the next layout pass.
                imageParams.gravity = Gravity.CENTER;
            } else if (imagePosition.equals("right")) {
                holder.optionImage.setVisibility(View.GONE);
                holder.optionImageRight.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImageRight.setLayoutParams(imageParams);
                imageParams.gravity = Gravity.CENTER;
            } else if (imagePosition.equals("left_top")) {
                holder.optionImage.setVisibility(View.VISIBLE);
                holder.optionImageRight.setVisibility(View.GONE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImage.setLayoutParams(imageParams);
                imageParams.gravity = Gravity.TOP;
            } else if (imagePosition.equals("left_bottom")) {
                holder.optionImage.setVisibility(View.VISIBLE);
                holder.optionImageRight.setVisibility(View.GONE);

                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImage.setLayoutParams(imageParams);
                imageParams.gravity = Gravity.BOTTOM;
            } else if (imagePosition.equals("right_top")) {
                holder.optionImage.setVisibility(View.GONE);
                holder.optionImageRight.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImageRight.setLayoutParams(imageParams);
                imageParams.gravity = Gravity.TOP;
            } else if (imagePosition.equals("right_bottom")) {
                holder.optionImage.setVisibility(View.GONE);
                holder.optionImageRight.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.optionImageRight.setLayoutParams(imageParams);
                imageParams.gravity = Gravity.BOTTOM;
            }

        } else {
            holder.optionImage.setVisibility(View.GONE);
            holder.optionImageRight.setVisibility(View.GONE);
        }


        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(itmRadius);
        options.oval(false);

        // Load the item image into both image views
        RequestBuilder<Drawable> leftRequest = Glide.with(this.context).load(item.imag);
        leftRequest.listener(new EmptyDrawableCallback());
        // The placeholder drawable shows while the image loads and also when loading fails.
        RequestBuilder<Drawable> leftRequestWithDrawables = leftRequest.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder);
        leftRequestWithDrawables.into(holder.optionImage);

        // The right view gets the same image as the left one, whichever of them is visible.
        RequestBuilder<Drawable> rightRequest = Glide.with(this.context).load(item.imag);
        rightRequest.listener(new EmptyDrawableTarget());
        rightRequest.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(holder.optionImageRight);

        // Calculate total horizontal spacing
        leftrightMargin = itemMarginLeft + itemMarginRight;
        Log.d("value_vertical", cardRadius + "----" + itmRadius + "------>" + itemMarginLeft);
        Log.d("leftrightMargin___", String.valueOf(leftrightMargin));

        int finalLayoutWidth = width;
        Log.d("width___", String.valueOf(finalLayoutWidth));

        // Apply card rounded corners
        holder.cardView.setRadius(cardRadius);

        try {
            // An invalid colour is swallowed here; applyRoundedBackground parses the same
            // string again and also ignores an invalid value.
            if (backgroundColor != null) {
                holder.optionContainer.setBackgroundColor(Color.parseColor(backgroundColor));
                holder.verticalLine.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a width of 1080 px with 16 dp side margins at 480 dpi gives 48 + 48 = 96 px, so
        // verticalLine gets 984 px.
        int actualproductWidth = finalLayoutWidth - leftrightMargin;

        //********* content marging**********
        LinearLayout.LayoutParams cardMrglayoutParams = new LinearLayout.LayoutParams(actualproductWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardMrglayoutParams.setMargins(itemMarginLeft, itemMarginTop, itemMarginRight, itemMarginBottom);
        holder.verticalLine.setLayoutParams(cardMrglayoutParams);

        // Uses the last meta's padding in px, on all four sides of both image views.
        holder.optionImage.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        holder.optionImageRight.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);

        // The card and both image views get their backgrounds replaced by a GradientDrawable;
        // optionContainer and verticalLine keep the solid colour set above.
        applyRoundedBackground(holder.cardView, cardRadius, backgroundColor);
        applyRoundedBackground(holder.optionImage, itmRadius, backgroundColor);
        applyRoundedBackground(holder.optionImageRight, itmRadius, backgroundColor);

        // The listener receives the adapter and the position at bind time.
        holder.cardView.setOnClickListener(new HorizontalItemClickListener(this, position));
    }

    // Replaces the view background with a rounded drawable with a zero-width stroke in the given color
    public final void applyRoundedBackground(View view, Float cornerRadius, String backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        int borderWeight = 0;
        try {
            // No fill colour is set, so only the zero-width stroke takes the colour; an unparsable
            // colour leaves the stroke unset, but the drawable is still applied.
            drawable.setStroke(borderWeight, Color.parseColor(backgroundColor));
        } catch (Exception ignored) {
        }
        view.setBackground(drawable);
    }

    // Returns item count
    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Converts dp to pixels using the screen density
    public static float dpToPx(float dp, Context context) {
        // densityDpi / 160 is the dp scale: 160 dpi gives 1 and 480 dpi gives 3, so 10 dp becomes
        // 30 px; fractions are kept and callers truncate with an int cast.
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (densityDpi / 160);
        return px;
    }


    // ViewHolder for RecyclerView
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView optionImage, optionImageRight;
        public final CardView cardView;
        public final LinearLayout optionContainer, verticalLine, footerLayout;

        /**
         * Looks up each view by id once per holder; if the inflated layout lacks one of the six
         * ids, the matching field is null.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            optionContainer = itemView.findViewById(R.id.EdOption_Cv);
            verticalLine = itemView.findViewById(R.id.verticalLineLsy);
            optionImage = itemView.findViewById(R.id.EdOption_Img);
            cardView = itemView.findViewById(R.id.EdOption_Cardview);
            footerLayout = itemView.findViewById(R.id.Tv_footer_verLinearLay);
            optionImageRight = itemView.findViewById(R.id.EdOption_Img_right);

        }
    }

}
