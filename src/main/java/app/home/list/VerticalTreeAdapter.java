/*
 * Binds a vertical RecyclerView of cards, each showing an item's image above a footer of title
 * rows. On each bind, onBindViewHolder removes the title views it tagged during earlier binds and
 * adds a TextView for each title item. Each TextView uses either a bundled regular font or default
 * bold. It then reads the ImageMetaStyle entries into shared fields and sizes the image to
 * screenWidth minus the margins, with the height set by the item's aspect ratio. Glide loads the
 * image with a placeholder, and taps go through VerticalItemClickListener. An item with no metas
 * reuses the style values from the previous bind.
 */
package app.home.list;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ValueListener;

import com.almelor.onedios.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.RackDetail;

import position.FontLoader;

import style.ImageMetaStyle;
import style.RackTitleItem;
import style.RackTitleStyle;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import app.view.ViewInflater;

import util.Checks;
import android.graphics.drawable.Drawable;

public final class VerticalTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Package-visible together with listener so that VerticalItemClickListener can look up the
     * tapped item and report it.
     */
    final ArrayList<RackDetail> items;
    final ValueListener listener;
    /**
     * Pixel width the card spans before the meta's left and right margins are subtracted.
     */
    private final int screenWidth;

    private ArrayList<RackTitleStyle> rowDetails;
    private ArrayList<ImageMetaStyle> items2;
    /**
     * Marker tag compared by identity. On rebind, only footer children carrying this exact object
     * are removed, so views that the layout itself puts in the footer stay.
     */
    private static final Object FOOTER_TITLE_TAG = new Object();

    /**
     * Holds the title text most recently written by the title loop.
     */
    String title;
    int cardRadius = 0;
    int imageCornerRadius = 0;
    int marginLeft = 0;
    int marginRight = 0;
    int marginTop = 0;
    int marginBottom = 0;

    String backgroundColor;
    int 
            horizontalMargin = 0;
    /**
     * Written first by the title rows, then by the metas. The meta value ends up as the image
     * padding.
     */
    int padding = 0;

    /**
     * Returns unrounded pixels, and callers truncate with an int cast: 8 dp at 440 dpi gives 22.0
     * px.
     */
    public static float dpToPx(float dp, Context context){
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi /160f);
        return px;
    }

    public VerticalTreeAdapter(Context context, ArrayList<RackDetail> items, int screenWidth, ModelValueListener listener
    ) {
        this.context = context;

        this.items = items;
        this.screenWidth = screenWidth;
        this.listener = listener;

        // The context must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.item_vertical_tree_list, parent, false);
        return new VerticalViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        final VerticalViewHolder vh = (VerticalViewHolder) holder;

        RackDetail item = items.get(position);

        items2 = item.metas;
        rowDetails = item.titleDetails;
        float aspectRatio = Float.parseFloat(item.aspectRatio);

        LinearLayout.LayoutParams params = null;
        // Walking backwards keeps the remaining indices valid while children are removed.
        for (int i = vh.footerLayout.getChildCount() - 1; i >= 0; i--) {
            if (vh.footerLayout.getChildAt(i).getTag() == FOOTER_TITLE_TAG) {
                vh.footerLayout.removeViewAt(i);
            }
        }
        for (RackTitleStyle detailRow : rowDetails) {
            Log.d("getBackground__Bg", detailRow.backgroundColor);
            Log.d("getLeftmargin_mrg", detailRow.leftMargin
                    + "----" + detailRow.rightMargin + "--" + detailRow.topMargin + "---" + detailRow.bottomMargin);

            Checks.checkNotNull(detailRow.detailsTitles, "kDetailsTitles__");
            String titleBackground = detailRow.backgroundColor;
            String alignment = detailRow.alignment;

            // A missing or non-numeric row padding falls back to 0.
            try {
                padding = Integer.parseInt(detailRow.padding);
                Log.d("padding___L", String.valueOf(padding));
            } catch (Exception e) {
                padding= 0;
            }

            // The margins have no fallback: empty or non-numeric text throws
            // NumberFormatException.
            int leftmargin = Integer.parseInt(detailRow.leftMargin);
            int topmargin = Integer.parseInt(detailRow.topMargin);
            int rightmargin = Integer.parseInt(detailRow.rightMargin);
            int bottommargin = Integer.parseInt(detailRow.bottomMargin);

            Log.d("title.getLeftmargin()", detailRow.leftMargin);
            Log.d("___value", leftmargin +"---"+ topmargin +"---"+ rightmargin +"---"+ bottommargin
            +".>>" + titleBackground);

            int left = (int) dpToPx(Float.valueOf(leftmargin), context);
            int top = (int) dpToPx(Float.valueOf(topmargin), context);
            int right = (int) dpToPx(Float.valueOf(rightmargin), context);
            int bottom = (int) dpToPx(Float.valueOf(bottommargin), context);
            int mPadding = (int) dpToPx(Float.valueOf(padding), context);

            for (RackTitleItem detailM : detailRow.detailsTitles) {

                int size = Integer.parseInt(detailM.size);
                String colorStr = detailM.color;

                title = detailM.title;
                String font = "Nil";
                try {
                    font = detailM.font;
                } catch (Exception e) {

                }

                // only the first pass adds the title view
                for (int j = 0; j < detailRow.detailsTitles.size(); j++) {
                    if (j == 0) {
                        Log.d("passs_value_verti", position + ">>" + title +
                                ">>" + colorStr + ">>" + titleBackground + ">>" + size + ">>" + alignment + ">>");
                                TextView localTv = new TextView(context);
                                // Tagged so that the next bind of this holder removes the view
                                // before adding new ones.
                                localTv.setTag(FOOTER_TITLE_TAG);
                                    localTv.setText(title);
                                    localTv.setTextSize(size);
                                    localTv.setTextColor(Color.parseColor(colorStr));
                        // Only the exact value Regular selects the bundled regular font. Every
                        // other value gets default bold.
                        if (font.equals("Regular")) {
                            Typeface typeface = Typeface.create(FontLoader.getFont(R.font.nunito_regular, context), Typeface.NORMAL);
                            localTv.setTypeface(typeface);
                        } else {
                            localTv.setTypeface(Typeface.DEFAULT_BOLD);
                        }


                    // Any alignment other than left, right or center keeps the default gravity.
                    if (alignment.equals("left")) {
                                        localTv.setGravity(Gravity.LEFT);
                                    }
                                    else if (alignment.equals("right")){
                                        localTv.setGravity(Gravity.RIGHT);
                                    }
                                    else if (alignment.equals("center")) {
                                        localTv.setGravity(Gravity.CENTER);
                                    }

                                    params =
                                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                    localTv.setLayoutParams(params);
                        vh.footerLayout.addView(localTv);
                        // Every title resets the footer background, so the last row's color
                        // remains.
                        vh.footerLayout.setBackgroundColor(Color.parseColor(titleBackground));
                                }
                            }
                        Log.d("TitleStr__", title);
                    }

            Log.d("valueCheck__", left +"---"+ top +"---"+ right +"---"+ bottom);

            // All rows write margins onto the same footer, so the last row's values win.
            if (vh.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p =
                        (ViewGroup.MarginLayoutParams) vh.footerLayout.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                vh.footerLayout.requestLayout();
            }
        }


        // Each meta overwrites the shared fields. Empty padding or radius means 0, while
        // cardRadius and the margins must parse as integers.
        for (ImageMetaStyle details : items2) {

            Checks.checkNotNull(items2, "pmetasArraysadding");
            String item2p = details.padding;
            String item2pRadius = details.imageRadius;

            if ("".equals(item2p)) {
                padding = 0;
            } else {
                padding = Integer.parseInt(item2p);
            }

            if ("".equals(item2pRadius)) {
                imageCornerRadius = 0;
            } else {
                imageCornerRadius = Integer.parseInt(item2pRadius);
            }

            backgroundColor = details.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            cardRadius = Integer.valueOf(details.cardRadius);
            marginLeft = Integer.valueOf(details.marginLeft);
            marginBottom = Integer.parseInt(details.marginBottom);
            marginTop = Integer.valueOf(details.marginTop);
            marginRight = Integer.valueOf(details.marginRight);

            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(marginBottom));
            Log.d("bac___color______", String.valueOf(backgroundColor));

        }

        int margin_left = (int) dpToPx(Float.valueOf(marginLeft), context);
        int margin_top = (int) dpToPx(Float.valueOf(marginTop), context);
        int margin_right = (int) dpToPx(Float.valueOf(marginRight), context);
        int margin_bottom = (int) dpToPx(Float.valueOf(marginBottom), context);

        // The meta padding in pixels, applied to the image view on all four sides.
        int margin = (int) dpToPx(Float.valueOf(padding), context);
        float mCardRadius = dpToPx(Float.valueOf(cardRadius), context);
        float imageRadius = dpToPx(Float.valueOf(imageCornerRadius), context);

        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(imageRadius);
        options.oval(false);

        // Glide shows the er drawable while the image loads and when the load fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context)
        .load(item.imageUrl);
        requestBuilder.listener(new VerticalImageCallback());

        requestBuilder = requestBuilder.placeholder(R.drawable.er)
                .error(R.drawable.er);
        requestBuilder.into(vh.imageView);

        // For example, with a screenWidth of 1080 and 12 dp margins at 480 dpi (36 px each), the
        // card width is 1080 - 72 = 1008.
        horizontalMargin = margin_left + margin_right;

        Log.d("value_vertical", mCardRadius +"----"+ imageRadius +"------>"+
                margin_left);

        Log.d("leftrightMargin___", String.valueOf(horizontalMargin));

        int width = screenWidth;

        width = width - horizontalMargin;
        Log.d("width___", String.valueOf(screenWidth));

        vh.cardView.setRadius(mCardRadius);

        if (backgroundColor != null){
            vh.relativeContainer.setBackgroundColor(Color.parseColor(backgroundColor));
            vh.cardView.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is rounded, not truncated: 1008 * 0.667 = 672.336, which rounds to 672.
        RelativeLayout.LayoutParams paramsVertical = new RelativeLayout.LayoutParams(width,
                Math.round(width * aspectRatio));

        vh.imageView.setLayoutParams(paramsVertical);

        params.setMargins(margin_left, margin_top, margin_right, margin_bottom);

        // The margins and the fixed width are set on the vertical line layout that wraps the card.
        vh.verticalLine.setLayoutParams(params);

        vh.imageView.setPadding(margin, margin, margin, margin);

        // Separate gradient drawables give the card and the image their own corner radii.
        GradientDrawable gdSets = new GradientDrawable();
        gdSets.setCornerRadius(mCardRadius);
        vh.cardView.setBackground(gdSets);

        GradientDrawable gdImg = new GradientDrawable();
        gdImg.setCornerRadius(imageRadius);
        vh.imageView.setBackground(gdImg);

        vh.cardView.setOnClickListener(new VerticalItemClickListener(this, position));
    }

    /**
     * Caches the container, image, title, card and footer views once for each holder, so that
     * binds can reuse them.
     */
    final class VerticalViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout relativeContainer;  LinearLayout  verticalLine;
        final ImageView imageView;
        final TextView titleTv;
        final CardView cardView;
        final LinearLayout footerLayout;

        VerticalViewHolder(View v) {
            super(v);
            relativeContainer = (RelativeLayout) v.findViewById(R.id.EdOption_Cv);
            verticalLine  = (LinearLayout) v.findViewById(R.id.verticalLineLsy);
            imageView = (ImageView) v.findViewById(R.id.EdOption_Img);
            titleTv = (TextView) v.findViewById(R.id.EdOption_Tv);
            cardView = (CardView) v.findViewById(R.id.EdOption_Cardview);
            footerLayout = (LinearLayout) v.findViewById(R.id.Tv_footer_verLinearLay);

        }

    }

}
