/*
 * Binds a vertical RecyclerView of full-width cards. For each item it rebuilds the footer from the
 * item's title rows. It then applies the last meta's margins, padding, colors and radii, and loads
 * the image with Glide. Styling values pass through adapter fields shared by all bindings and are
 * not reset between items, so an item without metas keeps what the previous bind left. The image
 * width is the screenWidth given at construction minus the left and right margins, and its height
 * follows the item's aspect ratio. Taps go to the click listener through
 * VerticalItemClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import style.RackTitleItem;
import a5.CardMeta;
import a5.CardRow;
import position.FontLoader;
import app.view.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import util.Checks;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import model.BannerItem;
import listener.ClickListener;
import android.graphics.drawable.Drawable;

public final class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.VerticalViewHolder> {

    public final Context context;
    public final ArrayList<BannerItem> items;
    public final ClickListener itemClickListener;
    public int padding = 0, cornerRadius = 0 , imageRadius = 0;
    /**
     * Width in pixels that each card's image starts from before the margins are taken off.
     */
    public final int screenWidth;
    public String backgroundColor;
    public String title;

    public ArrayList<CardMeta> metas;
    public ArrayList<CardRow> titleRacks;

    public int leftMargin = 0, rightMargin = 0, topMargin = 0, bottomMargin = 0;
    /**
     * Recomputed on every bind as the left plus right meta margins in pixels.
     */
    public int totalHorizontalMargin = 0; // Variable to hold the total horizontal margin



    public VerticalListAdapter(Context context, ArrayList<BannerItem> items, int screenWidth,FirstValueListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.screenWidth = screenWidth;
        this.itemClickListener = itemClickListener;

        // The cast below requires context to be an Activity; any other Context throws
        // ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @NonNull
    @Override
    public VerticalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View vw = ViewInflater.inflate(parent, R.layout.item_vertical_tree_list, parent, false);
        return new VerticalViewHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalViewHolder holder, @SuppressLint("RecyclerView") int position) {
        
        BannerItem item = items.get(position);

        metas = item.metas;
        titleRacks = item.titleRacks;
        // Parsed as a float, so "0.5" gives 0.5f. A missing or non-numeric value throws.
        float aspectRatio = Float.parseFloat(item.aspectRatio);

        // Clears every footer child, so a recycled holder shows only this item's titles.
        holder.footer.removeAllViews();
        for (CardRow title : titleRacks){

            String bgColor = title.backgroundColor;
            Log.d("getBackground__Bg", bgColor);

            String leftMargin = title.leftMargin ;
            String rightMargin  = title.rightMargin ;
            String topMargin  = title.topMargin; ;
            String bottomMargin  = title.bottomMargin ;

            Log.d("getLeftmargin_mrg", leftMargin+ "----" + rightMargin+ "--" + topMargin+ "---" + bottomMargin);
            Checks.checkNotNull(title.items,"kDetailsTitles__");

            String BgColor = title.backgroundColor ;
            String TvAlignment = title.alignment;
            // A padding that cannot be parsed becomes 0. The meta loop below overwrites
            // this.padding again for each meta.
            try {
                String padding =  title.padding ;
                padding = String.valueOf(Integer.parseInt(padding));
                this.padding = Integer.parseInt(padding);
                Log.d("padding___L", padding);
            } catch (Exception ignored){
                this.padding = 0;
            }


            // The row margins have no fallback, so each must be an integer string.
            int left = Integer.parseInt(leftMargin);
            int top =  Integer.parseInt(topMargin);
            int right = Integer.parseInt(rightMargin);
            int bottom =  Integer.parseInt(bottomMargin);

            Log.d("title.getLeftmargin()", title.leftMargin);
            Log.d("___value", (left+"---") + (top+"---") + (right+"---") + (bottom + ".>>" + BgColor));

            int paddingValue = padding;
            // Pixels are truncated; for example, 12 dp at 480 dpi gives 36 px.
            int dpleft = (int) dpToFloatPx((float) left,context);
            int dptop = (int) dpToFloatPx((float) top,context);
            int dpright = (int) dpToFloatPx((float) right,context);
            int dpbottom = (int) dpToFloatPx((float) bottom,context);
            int dpPadding = (int) dpToFloatPx((float)paddingValue,context);

            for (RackTitleItem item1 : title.items){

                int txtSize = Integer.parseInt(item1.textSize);
                // After the loops, this.title holds the text of the last RackTitleItem in the last row.
                this.title = item1.text;
                String Txtcolr = item1.textColor;
                int fntsize = Integer.parseInt(item1.textSize);

                String fontstyle = "Nil";
                try {
                    fontstyle = item1.fontStyle ;
                } catch (Exception ignored) {

                }


                // Only the i == 0 pass does work, so each RackTitleItem adds exactly one TextView.
                for (int i = 0; i < (title.items.size()); i++) {

                    if (i == 0) {

                        String txt = this.title;
                        Log.d("passs_value_verti", ((position + ">>") + (txt + ">>") + (Txtcolr + ">>") + (BgColor + ">>") + (fntsize + ">>") + (TvAlignment + ">>")));

                        TextView textView = new TextView(context);
                        textView.setText(txt);
                        textView.setTextSize(fntsize);
                        textView.setTextColor(Color.parseColor(Txtcolr));

                        // Only the exact string "Regular" selects the Nunito regular font. Other
                        // style names get the default bold typeface.
                        if (fontstyle.equals("Regular")){

                            Typeface typeface1 = Typeface.create(FontLoader.getFont(R.font.nunito_regular, context), Typeface.NORMAL);
                            // Apply the typeface to your view
                            textView.setTypeface(typeface1);

                        }else {
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                        }

                        // An alignment other than left, right or center leaves the TextView's
                        // default gravity.
                        if (TvAlignment.equals("left")){
                            textView.setGravity(Gravity.LEFT);
                        } else if (TvAlignment.equals("right")) {
                            textView.setGravity(Gravity.RIGHT);
                        } else if (TvAlignment.equals("center")) {
                            textView.setGravity(Gravity.CENTER);
                        }

                        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.footer.addView(textView);

                        // Each row sets the footer background, so with several rows the last row's
                        // color is shown.
                        holder.footer.setBackgroundColor(Color.parseColor(BgColor));
                    }
                }

                Log.d("TitleStr__", this.title);
            }

            View mainLayout = holder.footer;

            Log.d("valueCheck__", (dpleft+"---") + (dptop+"---") + (dpright+"---") + (dpbottom));

            // Margins are set once per row, so the last row's margins remain. With no rows, the
            // footer keeps the margins it already had.
            if (mainLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                params.setMargins(dpleft, dptop, dpright, dpbottom);
                mainLayout.requestLayout();
            }

        }

        // Each meta overwrites the shared fields, so the last meta decides. padding and
        // imageRadius treat an empty string as 0, while the other values must parse as integers.
        for (CardMeta meta : metas) {
            Checks.checkNotNull(this.metas, "pmetasArraysadding");
            String padding = meta.padding;
            String imageRadius = meta.imageRadius;

            if (padding.equals("")) {
                this.padding = 0;
            } else {
                this.padding = Integer.parseInt(padding);
            }
            if (imageRadius.equals("")) {
                this.imageRadius = 0;
            } else {
                this.imageRadius = Integer.parseInt(imageRadius);
            }

            backgroundColor = meta.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));

            cornerRadius = Integer.valueOf(meta.cornerRadius);
            leftMargin = Integer.valueOf(meta.leftMargin);
            bottomMargin = Integer.parseInt(meta.bottomMargin);
            topMargin = Integer.valueOf(meta.topMargin);
            rightMargin = Integer.valueOf(meta.rightMargin);

            Log.d("paddingpaddingdd", String.valueOf(this.padding));
            Log.d("bottommfdssssargin", String.valueOf(bottomMargin));
            Log.d("bac___color______", String.valueOf(backgroundColor));
        }

        // Converted from dp with the fraction cut off; for example, 8 dp at 480 dpi gives 24 px.
        int left = (int) dpToFloatPx((float) leftMargin,context);
        int top =  (int) dpToFloatPx((float) topMargin,context);
        int right  = (int) dpToFloatPx((float) rightMargin,context);
        int bottom =  (int) dpToFloatPx((float) bottomMargin,context);
        int padding = (int) dpToFloatPx((float)this.padding,context);

        Float corner = dpToFloatPx((float) this.cornerRadius,context);
        Float imageRadius_ = dpToFloatPx((float) this.imageRadius,context);

        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(imageRadius_);
        options.oval(false);
        // Glide shows the placeholder while loading and again if the load fails. The attached
        // listener returns false, so it changes neither case.
        RequestBuilder<Drawable> imgReq = Glide.with(context).load(items.get(position).imageUrl);
        imgReq.listener(new EmptyDrawableListener());
        RequestBuilder<Drawable> imageRequestBuilder = imgReq.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder);

        imageRequestBuilder.into(holder.image);
        totalHorizontalMargin = left + right ; // Calculate the total horizontal margin

        Log.d("value_vertical", corner + "----" + imageRadius_+ "------>" + left);
        Log.d("leftrightMargin___", String.valueOf(totalHorizontalMargin));

        // Worked example at 480 dpi: a screenWidth of 1080 with 8 dp margins on each side gives 24
        // + 24 = 48, so width is 1032. An aspect ratio of 0.5 then makes the image 516 px tall.
        int width = screenWidth;
        Log.d("width___", String.valueOf(width));
        width = width - totalHorizontalMargin; // Adjust width to fit the container

        holder.cardView.setRadius(corner);

        // Before any meta has been seen, backgroundColor is null and the holder keeps its colors.
        // Once set, the color carries over to later items that have no metas.
        if (backgroundColor != null){
            holder.root.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.cardView.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is rounded rather than truncated, so 1001 * 0.5 = 500.5 gives 501.
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams(width, (Math.round(width * aspectRatio))));
        layoutParams.setMargins(left, top, right, bottom);
        holder.mainLayout.setLayoutParams(layoutParams);

        // Padding was converted from dp above; for example, a meta padding of 4 gives 12 px at 480
        // dpi.
        holder.image.setPadding(padding, padding, padding, padding);



        // The card gets a rounded shape from cornerRadius and the image gets one from imageRadius,
        // both in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        holder.cardView.setBackground(gradientDrawable);
        GradientDrawable gradientDrawableImage = new GradientDrawable();
        gradientDrawableImage.setCornerRadius(imageRadius_);
        holder.image.setBackground(gradientDrawableImage);

        // A new listener is created on every bind so it captures this bind's position.
        holder.cardView.setOnClickListener(new VerticalItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one card. footer receives the title TextViews built at bind time, and
     * mainLayout takes the margins.
     */
    public final class VerticalViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final CardView cardView;
        public final LinearLayout footer;
        public final RelativeLayout root;
        public final LinearLayout mainLayout;

        public VerticalViewHolder(View view) {
            super(view);
             root = view.findViewById(R.id.EdOption_Cv);
            mainLayout = view.findViewById(R.id.verticalLineLsy);
            image = view.findViewById(R.id.EdOption_Img);
            TextView txt = view.findViewById(R.id.EdOption_Tv);
            cardView = view.findViewById(R.id.EdOption_Cardview);
            footer = view.findViewById(R.id.Tv_footer_verLinearLay);

        }

    }

    /**
     * Keeps the fractional part of the result. Callers cast it to int, which truncates, so 5 dp at
     * 420 dpi gives 13.125 and then 13.
     */
    public static float dpToFloatPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

}
