/*
 * Binds banner items into a RecyclerView of image cards, each with a strip of title texts.
 * onBindViewHolder works through one item in three passes: the title racks fill and style the
 * title strip, the card metas set margins, padding, corner radius and background colour, and the
 * image is sized from the container width less the side margins, with its height set by the item's
 * ratio. Per-item values pass through instance fields shared by every bind, so each bind
 * overwrites or resets them before use. A tap on the card goes to ItemClickListener2 with this
 * adapter, the item and its position.
 */
package app.home4;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import model.BannerItem;
import listeners.ValueListener;
import a5.CardMeta;
import style.RackTitleStyle;
import style.RackTitleItem;

public final class HorizontalListAdapter extends RecyclerView.Adapter {
    public String backgroundColor;
    public final Context context;
    public final ArrayList<BannerItem> items;
    public final String layoutType;
    public final ValueListener listener;
    /**
     * Parsed on each bind from the item's ratio text; the image height is its width times this
     * value.
     */
    public Float ratio;
    public int padding = 0;
    public int cornerRadius = 0;
    public int borderWidth = 0;
    /**
     * Reset to containerWidth on each bind; the image width is this minus leftrightMargin.
     */
    public int width;
    public int topMargin;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int bottomMargin = 0;
    /**
     * Left plus right meta margins in pixels plus a fixed 30 px, worked out on each bind.
     */
    public int leftrightMargin = 0;

    // Converts a dp value to pixels using the screen density.
    public static float dpToPx(float dp, Context context) {
        // Callers cast the float to int, which truncates: 5dp at densityDpi 420 gives 13.125, so
        // 13 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inner class so it can read the adapter's cornerRadius: a new card starts with the value left
     * by the last bind, used as raw pixels, and onBindViewHolder sets the radius again for each
     * item.
     */
    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final CardView cardView;
        public final LinearLayout contentLayout;
        public final RelativeLayout rootLayout;
        public final LinearLayout linearLayout_ttl;

        public HorizontalViewHolder(View view) {
            super(view);
            this.cardView =  (CardView) view.findViewById(R.id.horizontal_Cv);
            this.cardView.setRadius(cornerRadius);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.main_ho);
            this.rootLayout =  (RelativeLayout) view.findViewById(R.id.horizontal_LL);
            this.imageView =  (ImageView) view.findViewById(R.id.horizontal_Img);
            TextView titeInWiew =  (TextView) view.findViewById(R.id.horizontal_Tv);
            linearLayout_ttl =  (LinearLayout) view.findViewById(R.id.tv_footer_HolinearLay);
        }
    }

    public int containerWidth = 0;
    /**
     * width is the container width in pixels that each image is sized against; verticalTrees is
     * kept as layoutType and picks the height rule in onBindViewHolder.
     */
    public HorizontalListAdapter(Context context, ArrayList<BannerItem> list, String verticalTrees, int width, ValueListener verticalTreeCallback) {
        this.context = context;
        this.items = list;
        this.layoutType = verticalTrees;
        this.containerWidth = width;
        this.listener = verticalTreeCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the RecyclerView without attaching, so the row gets layout params from
        // it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizonttal_two_list, viewGroup, false);
        return new HorizontalViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) viewHolder;
        BannerItem horizontal = this.items.get(position);
        // Both lists are kept in fields for the loops below and point at this item's lists.
        this.metas = horizontal.metas;

        ArrayList<RackTitleStyle> racks = horizontal.racks;
        this.titleRackDetailsListAdapter = racks;
        // Fails with NullPointerException when the item has no rack list, before any title is
        // built.
        Intrinsics.checkNotNull(racks, "titleRackDetailsLists_H");
        // ratio must be a numeric string: "" or non-numeric text throws NumberFormatException. Image
        // height is width times ratio, so 1 gives a square.
        this.ratio = Float.parseFloat(horizontal.ratio);
        this.width = this.containerWidth;
        Log.d("width___H_", String.valueOf(this.width));
        Log.d("ratioffgg", String.valueOf(this.ratio));
        // Clears titles left by the item this recycled holder showed before; without it titles
        // would pile up on every rebind.
        horizontalViewHolder.linearLayout_ttl.removeAllViews();

        // Every rack adds its titles to the same strip, so the strip's background and margins end
        // up from the last rack.
        for (RackTitleStyle kDetails : this.titleRackDetailsListAdapter) {
            Log.d("getBackground__ho", kDetails.backgroundColor);
            Log.d("getLeftmargin_mhrg", kDetails.marginLeft);
            Intrinsics.checkNotNull(kDetails.items, "kDetailsTitles__");
            String backgroundColor = kDetails.backgroundColor;
            String alignment = kDetails.alignment;
            // Only padding falls back to 0 on bad text; the margins here and each textSize throw
            // NumberFormatException on empty or non-numeric values.
            try {
                this.padding = Integer.parseInt(kDetails.padding);
                Log.d("padding___L", String.valueOf(this.padding));
            } catch (Exception e) {
                this.padding = 0;
            }
            int leftMargin = Integer.parseInt(kDetails.marginLeft);
            int topMargin = Integer.parseInt(kDetails.marginTop);
            int rightMargin = Integer.parseInt(kDetails.marginRight);
            int bottomMargin = Integer.parseInt(kDetails.marginBottom);

            int leftMarginPx = (int) dpToPx((float) leftMargin, this.context);
            int topMarginPx = (int) dpToPx((float) topMargin, this.context);
            int rightMarginPx = (int) dpToPx((float) rightMargin, this.context);
            int bottomMarginPx = (int) dpToPx((float) bottomMargin, this.context);
            int paddingPx = (int) dpToPx((float) this.padding, this.context);

            for (RackTitleItem rackTitleItem : kDetails.items) {
                String text = rackTitleItem.text;
                String textColor = rackTitleItem.textColor;
                // Parsed as a whole number and applied in sp by setTextSize.
                int textSize = Integer.parseInt(rackTitleItem.textSize);

                // index is never changed, so the block below runs for each title item.
                int index = 0;

                    if (index == 0) {
                        Log.d("passs_value_ho", (position + ">>" + text + ">>" + textColor + ">>" + backgroundColor + ">>" + textSize + ">>" + alignment + ">>"));
                        TextView titleView = new TextView(this.context);
                        titleView.setText(text);
                        titleView.setTextSize((float) textSize);
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // read, such as an empty string.
                        titleView.setTextColor(Color.parseColor(textColor));
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                        // left, right and center map to their gravities; any other value leaves
                        // the new TextView's default gravity.
                        if (!alignment.equals("left")) {
                            if (!alignment.equals("right")) {
                                if (alignment.equals("center")) {
                                    titleView.setGravity(Gravity.CENTER);
                                }
                            } else {
                                titleView.setGravity(Gravity.RIGHT);
                            }
                        } else {
                            titleView.setGravity(Gravity.LEFT);
                        }

                        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        titleView.setLayoutParams(textLayoutParams);
                        horizontalViewHolder.linearLayout_ttl.addView(titleView);

                        // Runs once per title but uses the rack's colour, so the strip keeps the
                        // last rack's colour.
                        horizontalViewHolder.linearLayout_ttl.setBackgroundColor(Color.parseColor(backgroundColor));
                    }


            }
            LinearLayout titleStrip = horizontalViewHolder.linearLayout_ttl;
            // Margins are set only when the strip's params support them; they come from the last
            // rack.
            if (titleStrip.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) titleStrip.getLayoutParams()).setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx);
                titleStrip.requestLayout();
            }
        }
        // Every meta overwrites the same fields, so only the last one counts. With no metas, the
        // fields keep these starting values, not the previous item's. Only padding and
        // borderWidth tolerate empty strings.
        this.backgroundColor = null;
        this.padding = this.borderWidth = this.cornerRadius = 0;
        this.leftMargin = this.topMargin = this.rightMargin = this.bottomMargin = 0;
        for (CardMeta meta : this.metas) {
            String padding = meta.padding;
            String radius = meta.borderWidth;
            if ("".equals(padding)) {
                this.padding = 0;
            } else {
                this.padding = Integer.parseInt(padding);
            }
            if ("".equals(radius)) {
                this.borderWidth = 0;
            } else {
                this.borderWidth = Integer.parseInt(radius);

            }
            this.backgroundColor = meta.color;
            Log.d("backgroundc___olor", String.valueOf(this.backgroundColor));
            this.cornerRadius = Integer.valueOf(meta.cornerRadius);
            this.leftMargin = Integer.valueOf(meta.marginLeft);
            this.bottomMargin = Integer.parseInt(meta.marginBottom);
            this.topMargin = Integer.valueOf(meta.marginTop);
            this.rightMargin = Integer.valueOf(meta.marginRight);
            Log.d("backgroundcolor____Ho__", this.backgroundColor + "-----");
        }

        // The meta values are in dp and become truncated whole pixels here.
        float leftmarginPxfloat = (float) this.leftMargin;
        int leftmarginDensity = (int) dpToPx(leftmarginPxfloat, this.context);
        float topmarginPxfloat = (float) this.topMargin;
        int topmarginDensity = (int) dpToPx(topmarginPxfloat, this.context);
        float rightmarginPxfloat = (float) this.rightMargin;
        int rightmarginDensity = (int) dpToPx(rightmarginPxfloat, this.context);
        float bottommarginPxfloat = (float) this.bottomMargin;
        int bottommarginDensity = (int) dpToPx(bottommarginPxfloat, this.context);
        float paddingfloat = (float) this.padding;
        int paddingDensity = (int) dpToPx(paddingfloat, this.context);
        LinearLayout.LayoutParams contentParams = null;
        // For example, 16dp a side at densityDpi 320 gives 32 + 32 + 30 = 94 px, and a 1080 px
        // container leaves l = 986.
        this.leftrightMargin = leftmarginDensity + rightmarginDensity + 30;
        int l = this.width - this.leftrightMargin;

        Log.d("leftrightMargind--", String.valueOf(this.leftrightMargin));

        // For Segments both the content block and the image get height l times ratio; otherwise
        // the block wraps its content and only the image height is fixed. With l = 986 and ratio
        // 0.5 the height is 493 px; the int cast truncates.
        if (this.layoutType.equals("Segments")) {
            contentParams = new LinearLayout.LayoutParams(l, (int) (((float) l) * this.ratio));
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(l, (int) (((float) l) * this.ratio));
            ImageView imageView = horizontalViewHolder.imageView;
            imageView.setLayoutParams(relativeLayoutParams);
        } else {
            contentParams = new LinearLayout.LayoutParams(l, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(l, (int) (((float) l) * this.ratio));
            ImageView imageView = horizontalViewHolder.imageView;
            imageView.setLayoutParams(relativeLayoutParams2);
        }

        // The meta margins move the content block, not the image.
        contentParams.setMargins(leftmarginDensity, topmarginDensity, rightmarginDensity, bottommarginDensity);
        LinearLayout linearlayout = horizontalViewHolder.contentLayout;
        linearlayout.setLayoutParams(contentParams);

        // this.backgroundColor must be a valid colour string here or null (no metas: transparent);
        // malformed text throws.
        int backgroundcolor = this.backgroundColor != null ? Color.parseColor(this.backgroundColor) : Color.TRANSPARENT;
        RelativeLayout rootLayout = horizontalViewHolder.rootLayout;
        rootLayout.setBackgroundColor(backgroundcolor);

        ImageView imageView = horizontalViewHolder.imageView;
        String backgrndColor = backgroundColor;

        // With a meta colour, the card background and the root are set to it again.
        if (backgroundColor != null) {
            horizontalViewHolder.cardView.setCardBackgroundColor(Color.parseColor(backgrndColor));
            backgroundcolor = Color.parseColor(backgroundColor);
            rootLayout = horizontalViewHolder.rootLayout;
            rootLayout.setBackgroundColor(backgroundcolor);
        }

        // Padding is the last meta's value in pixels, or 0 when the item has no metas.
        rootLayout.setPadding(paddingDensity,paddingDensity,paddingDensity,paddingDensity);

        // cornerRadius rounds the card and its background drawable, while borderWidth rounds the
        // image corners through the transformation below.
        float dpValue = (float) cornerRadius;
        float radius = dpToPx(dpValue, this.context);

        dpValue = borderWidth;
        float imageBorderWidth = dpToPx(dpValue, this.context);
        Log.d("valu_imageradius__", radius + "----" + imageBorderWidth);
        Log.d("leftrightMargin__", String.valueOf(this.leftrightMargin));
        RoundedTransformationBuilder imageOptions = new RoundedTransformationBuilder();
        imageOptions.cornerRadius(imageBorderWidth);
        imageOptions.oval(false);
        // Built anew on each bind; the field keeps only the last one.
        imageTransform = imageOptions.build();
        // fit() waits until the ImageView is measured and scales to its bounds, so the layout
        // params set above decide the loaded image size.
        RequestCreator load = Picasso.with(this.context).load(horizontal.imageUrl);
        load.fit();
        load.transform(imageTransform);
        load.into(imageView);
        horizontalViewHolder.cardView.setRadius(radius);
        backgrndColor = backgroundColor;

        // With stroke width 0, only the corner radius shows. A stroke colour given still has to parse.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(0, backgrndColor != null ? Color.parseColor(backgrndColor) : Color.TRANSPARENT);
        // Replaces the card's background with this drawable, which has a corner radius but no fill
        // colour set.
        horizontalViewHolder.cardView.setBackground(gradientDrawable);
        // A new listener on each bind, holding this item and position.
        horizontalViewHolder.cardView.setOnClickListener( new ItemClickListener2(this, horizontal, position));

       String heightStr = (this.borderWidth + "----" + this.cornerRadius + "---" + this.leftMargin + "---" + this.topMargin + "---" + this.rightMargin + "---"
                + this.bottomMargin);
        Log.d("backgroundcolor___Ho___", heightStr);
    }

    @Override
    public final int getItemCount() {
        // The list is held by reference, so changes made to it elsewhere show here after a notify
        // call.
        return this.items.size();
    }

    /**
     * Set on each bind to the current item's metas; a null list makes the meta loop throw.
     */
    public ArrayList<CardMeta> metas;
    public ArrayList<RackTitleStyle> titleRackDetailsListAdapter;
    public Transformation imageTransform;
}
