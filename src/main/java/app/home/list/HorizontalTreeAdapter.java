/*
 * Binds a RecyclerView of horizontal cards, each showing a RackDetail's image above a footer of
 * title rows. onBindViewHolder first rebuilds the footer from the item's titleDetails, adding one
 * TextView for each title item and applying the row's colors and margins. It then reads the item's
 * ImageMetaStyle entries into shared fields and sizes the image from availableWidth and the item's
 * aspect ratio. Picasso loads the image with rounded corners, and a tap goes to ItemClickListener.
 * Because the style fields are adapter-wide, an item with no metas reuses the values from the
 * previous bind.
 */
package app.home.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ValueListener;

import com.almelor.onedios.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import model.RackDetail;

import style.ImageMetaStyle;
import style.RackTitleItem;
import style.RackTitleStyle;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import app.view.ViewInflater;

import util.Checks;

public final class HorizontalTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    final ArrayList<RackDetail> items;
    private final String layoutType;
    /**
     * Pixel width the card must fit into. Each bind subtracts the margins plus a fixed 30 px from
     * it.
     */
    private  int availableWidth = 0;
    private int horizontalMargin = 0;
    final ValueListener listener;
    /**
     * Parsed from the item's aspectRatio string on each bind. The image height is the image width
     * times this value.
     */
    Float aspectRatio;

    private ArrayList<RackTitleStyle> detailRows;
    private ArrayList<ImageMetaStyle> metaItems;

    /**
     * Written first by the title rows, then overwritten by the meta loop. Only the meta value
     * reaches the item container's padding.
     */
    int padding = 0;
    int cardRadius = 0;
    int imageCornerRadius = 0;
    int  marginLeft = 0;
    int marginRight = 0;
    int marginTop = 0;
    int marginBottom = 0;
    /**
     * Copy of availableWidth, refreshed at the start of each bind.
     */
    int measuredWidth;
    String backgroundColor;
    Transformation imageTransform;

    /**
     * Same density conversion as the banner adapter, but it returns the unrounded float. Callers
     * cast the result to int, which truncates: 3 dp at 420 dpi gives 7.875, which becomes 7.
     */
    public static float dpToPx(float dp, Context context){
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi /160f);
        return px;
    }

    public HorizontalTreeAdapter(Context context, ArrayList<RackDetail> items, String layoutType, int availableWidth, ModelValueSuffixListener listener) {

        this.context = context;
        this.items = items;
        this.layoutType = layoutType;
        this.availableWidth = availableWidth;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses this one layout, whatever the viewType.
        View v = ViewInflater.inflate(parent, R.layout.item_horizonttal_two_list, parent, false);
        return new HorizontalViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        final HorizontalViewHolder vh = (HorizontalViewHolder) holder;

        RackDetail item = items.get(position);
        metaItems = item.metas;
        detailRows = item.titleDetails;
        Checks.checkNotNull(detailRows, "titleRackDetailsLists_H");
        // Float.parseFloat throws on null or non-numeric text, so every item needs a parsable
        // aspectRatio. For example, "0.5" makes the image half as tall as it is wide.
        aspectRatio = Float.parseFloat(item.aspectRatio);

        measuredWidth = availableWidth;

        LinearLayout.LayoutParams params = null;
        // Clearing the footer first stops a recycled holder from keeping the title views of the
        // item it showed before.
        vh.footerLayout.removeAllViews();
        for (RackTitleStyle detailRow : detailRows) {
            Log.d("getBackground__ho", detailRow.backgroundColor);
            Log.d("getLeftmargin_mhrg", detailRow.leftMargin);

            Checks.checkNotNull(detailRow.detailsTitles, "kDetailsTitles__");
            String titleBackground = detailRow.backgroundColor;
            String titleAlignment = detailRow.alignment;

            // A missing or non-numeric row padding falls back to 0 instead of failing the bind.
            try {
                padding = Integer.parseInt(detailRow.padding);
                Log.d("padding___L", String.valueOf(padding));
            } catch (Exception e) {
                padding= 0;
            }

            // Unlike padding, the margins have no fallback: empty or non-numeric text throws
            // NumberFormatException.
            int leftmargin = Integer.parseInt(detailRow.leftMargin);
            int topmargin = Integer.parseInt(detailRow.topMargin);
            int rightmargin = Integer.parseInt(detailRow.rightMargin);
            int bottommargin = Integer.parseInt(detailRow.bottomMargin);

            int left = (int) dpToPx(Float.valueOf(leftmargin), context);
            int top = (int) dpToPx(Float.valueOf(topmargin), context);
            int right = (int) dpToPx(Float.valueOf(rightmargin), context);
            int bottom = (int) dpToPx(Float.valueOf(bottommargin), context);
            int mPadding = (int) dpToPx(Float.valueOf(padding), context);

            for (RackTitleItem detailM : detailRow.detailsTitles) {

                String titleStr = detailM.title;
                String colorStr = detailM.color;
                // Used below as the text size in sp, since the single-argument setTextSize uses
                // scaled pixels.
                int size = Integer.parseInt(detailM.size);

                // only the first pass adds the title view
                for (int j = 0; j < detailRow.detailsTitles.size(); j++) {
                    if (j == 0) {
                        Log.d("passs_value_ho", position + ">>" + titleStr
                                + ">>" + colorStr + ">>" + titleBackground + ">>" + size + ">>" + titleAlignment + ">>");

                        TextView localTv = new TextView(context);
                        localTv.setText(titleStr);
                        localTv.setTextSize(size);
                        // Color.parseColor accepts forms like #RRGGBB or a named color, and throws
                        // IllegalArgumentException for anything else.
                        localTv.setTextColor(Color.parseColor(colorStr));
                        localTv.setTypeface(Typeface.DEFAULT_BOLD);

                        // Any alignment other than these three leaves the TextView's default
                        // gravity in place.
                        if (titleAlignment.equals("left")) {
                            localTv.setGravity(Gravity.LEFT);
                        }

                        else if (titleAlignment.equals("right")){
                            localTv.setGravity(Gravity.RIGHT);
                        }
                        else if (titleAlignment.equals("center")) {
                            localTv.setGravity(Gravity.CENTER);
                        }

                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        localTv.setLayoutParams(params);

                        vh.footerLayout.addView(localTv);
                        // Every title sets the footer background again, so the color of the last
                        // row processed wins.
                        vh.footerLayout.setBackgroundColor(Color.parseColor(titleBackground));
                    }
                }
            }


            // All rows share the one footer layout, so the margins of the last row are the ones
            // that remain.
            if (vh.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) vh.footerLayout.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                vh.footerLayout.requestLayout();
            }
        }


        // Empty padding or radius falls back to 0 here, unlike the banner's 10. The other meta
        // fields have no empty check.
        for (ImageMetaStyle details : metaItems) {
            String item2p = details.padding;
                                String item2pRadius = details.imageRadius;

                                if ("".equals(item2p)){
                                    padding= 0;
                                } else {
                                    padding = Integer.parseInt(item2p);
                                }

                                    if ("".equals(item2pRadius)){
                                        imageCornerRadius= 0;
                                    } else {
                                        imageCornerRadius = Integer.parseInt(item2pRadius);
                                    }


            backgroundColor = details.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            // Integer.valueOf throws on empty or non-numeric text, so cardRadius and all four
            // margins must be numeric strings.
            cardRadius = Integer.valueOf(details.cardRadius);
            marginLeft = Integer.valueOf(details.marginLeft);
            marginBottom = Integer.parseInt(details.marginBottom);
            marginTop = Integer.valueOf(details.marginTop);
            marginRight = Integer.valueOf(details.marginRight);

            Log.d("backgroundcolor____Ho__", backgroundColor + "-----");
        }

        int margin_left = (int) dpToPx(Float.valueOf(marginLeft), context);
        int margin_top = (int) dpToPx(Float.valueOf(marginTop), context);
        int margin_right = (int) dpToPx(Float.valueOf(marginRight), context);
        int margin_bottom = (int) dpToPx(Float.valueOf(marginBottom), context);

        int margin = (int) dpToPx(Float.valueOf(padding), context);
        // The margins plus an extra 30 px are subtracted from the width. For example, with 1080 px
        // available and 16 dp margins at 420 dpi (42 px each), the card width is 1080 - (42 + 42 +
        // 30) = 966.
        horizontalMargin = margin_left + margin_right + 30;
        int myWidth = measuredWidth - horizontalMargin;

        Log.d("leftrightMargind--", String.valueOf(horizontalMargin));

        // Both branches size the image to myWidth by aspectRatio, so 966 px at 0.5 gives a height
        // of 483. For Segments the main layout is fixed to that height; otherwise the main layout
        // wraps its content.
        if (layoutType.equals("Segments")){
            RelativeLayout.LayoutParams paramsHorizontal = new RelativeLayout.LayoutParams(myWidth,
                    (int) (aspectRatio * myWidth));
            params = new LinearLayout.LayoutParams(myWidth, (int) (aspectRatio * myWidth));
            vh.imageView.setLayoutParams(paramsHorizontal);

            } else {
                params = new LinearLayout.LayoutParams(myWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams paramsHorizontal = new RelativeLayout.LayoutParams(myWidth,
                    (int) (aspectRatio * myWidth));
                vh.imageView.setLayoutParams(paramsHorizontal);
        }

        // params now holds the object built by the branch above, not the last title's params.
        params.setMargins(margin_left, margin_top, margin_right, margin_bottom);
        vh.mainLayout.setLayoutParams(params);

        // The color is applied only when the meta gave one; text that is not a color makes
        // parseColor throw.
        if (backgroundColor != null) {
            vh.cardView.setCardBackgroundColor(Color.parseColor(backgroundColor));
            vh.itemContainer.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        // The meta padding is converted from dp and applied on all four sides of the image
        // container.
        vh.itemContainer.setPadding(margin, margin, margin, margin);
        Float mcardRadius = dpToPx(Float.valueOf(cardRadius), context);
        Float imageRadiusF = dpToPx(Float.valueOf(imageCornerRadius), context);

        Log.d("valu_imageradius__", mcardRadius +"----"+ imageRadiusF);

        Log.d("leftrightMargin__", String.valueOf(horizontalMargin));

        // The image corners are rounded by this Picasso transformation, separately from the card's
        // own radius.
        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(imageRadiusF);
        options.oval(false);
        imageTransform = options.build();

        RequestCreator imageLoader = Picasso.with(context).load(item.imageUrl);
        // fit() makes Picasso wait until the ImageView is laid out, then resizes the image to its
        // bounds.
        imageLoader.fit();
        imageLoader.transform(imageTransform);
        imageLoader.into(vh.imageView);


        vh.cardView.setRadius(mcardRadius);
        // With no background color the stroke is transparent, and with a stroke width of 0 the
        // drawable draws no border.
        int imgBgcolor = backgroundColor != null ? Color.parseColor(backgroundColor) : Color.TRANSPARENT;
        int strkWidth = 0;

            float mRadius = mcardRadius;
            // GradientDrawable class ob for showing shape over views.
            GradientDrawable gd = new GradientDrawable();

            // shape radius.
            gd.setCornerRadius(mRadius);

            // shape border width and border color.
            gd.setStroke(strkWidth, imgBgcolor);
            vh.cardView.setBackground(gd);

        // The listener gets the adapter, the bound item and its position.
        vh.cardView.setOnClickListener(new ItemClickListener(this, item, position));

        Log.d("backgroundcolor___Ho___", imageCornerRadius  +"----"+ cardRadius +"---"+ marginLeft +"---"
                + marginTop +"---"+ marginRight +"---"+ marginBottom +"---"
        );
    }


    /**
     * Looks up the card, containers, image and footer views once for each holder, so that binds
     * can reuse them.
     */
    final class HorizontalViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout itemContainer;
        final ImageView imageView;
         final LinearLayout footerLayout;
        LinearLayout mainLayout;
        CardView cardView;

        HorizontalViewHolder(View v) {
            super(v);

                cardView = (CardView) v.findViewById(R.id.horizontal_Cv);
            // Uses the adapter's cardRadius at the time the holder is created, which is 0 before
            // the first bind. onBindViewHolder later sets the real radius.
            cardView.setRadius(cardRadius);
            mainLayout = (LinearLayout) v.findViewById(R.id.main_ho);

            itemContainer = (RelativeLayout) v.findViewById(R.id.horizontal_LL);
            imageView = (ImageView) v.findViewById(R.id.horizontal_Img);
        final TextView titleTv = (TextView) v.findViewById(R.id.horizontal_Tv);
            footerLayout = (LinearLayout) v.findViewById(R.id.tv_footer_HolinearLay);

        }

    }

}
