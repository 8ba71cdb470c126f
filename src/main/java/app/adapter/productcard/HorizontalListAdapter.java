/*
 * Binds a horizontal RecyclerView of product cards. Each item's title rows become bold TextViews
 * in the card's footer. Its metas set the card's margins, padding, colors and corner radii before
 * Picasso loads the rounded image. These values pass through adapter fields shared by every
 * binding, so onBindViewHolder resets them before the meta loop and reads them only after it. Card
 * width is the containerWidth given at construction minus the margins and a fixed 30, and image
 * height follows the item's aspect ratio. The card's click is handled by a ProductClickListener
 * built with the adapter, the item and its position.
 */
package app.adapter.productcard;

import android.annotation.SuppressLint;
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

import com.almelor.onedios.R;

import java.util.ArrayList;

import style.RackTitleItem;
import a5.CardMeta;
import a5.CardRow;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import app.view.ViewInflater;
import util.Checks;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.BannerItem;
import listener.ClickListener;

public final class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalViewHolder> {

    public final Context context;
    /**
     * Overwritten with the current item's title rows on every bind.
     */
    public ArrayList<CardRow> titleRacks;
    public final ArrayList<BannerItem> items;
    public final String listType;
    public final ClickListener itemClickListener;
    /**
     * Scratch values shared by all bindings. The title-row loop sets padding first; it is then
     * reset to 0 before the meta loop runs.
     */
    public int padding = 0, cornerRadius = 0,  imageRadius = 0;
    public String backgroundColor;
    public int containerWidth = 0; // Custom property for container width
    public Float aspectRatio ;

    public ArrayList<CardMeta> metas;
    /**
     * width is copied from containerWidth on each bind. The margin fields hold the dp values of
     * the last meta.
     */
    public int width, leftMargin = 0, rightMargin = 0 , topMargin, bottomMargin = 0 ;
    /**
     * Rebuilt on each bind from the current image radius.
     */
    public Transformation cornerTransformation;
    /**
     * Holds, in pixels, the left and right meta margins plus a fixed 30. It is recomputed on every
     * bind.
     */
    public int totalHorizontalMargin = 0;


    public HorizontalListAdapter(Context context, ArrayList<BannerItem> items,String type, int containerWidth, ThirdValueListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.listType = type;
        this.containerWidth = containerWidth;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View vw = ViewInflater.inflate(parent, R.layout.item_horizonttal_two_list, parent, false);
        return new HorizontalViewHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BannerItem item = items.get(position);

        metas = item.metas;
        titleRacks = item.titleRacks;
        Checks.checkNotNull(titleRacks, "titleRackDetailsLists_H");
        // Parsed as a float: "1" gives 1.0f and "0.75" gives 0.75f.
        aspectRatio = Float.parseFloat(item.aspectRatio);
        width = containerWidth;
        Log.d("width___H_", String.valueOf(width));

        // A recycled holder still shows an earlier item's titles. Those views carry the
        // "rackTitle" tag and are removed here. The loop walks back to front so each removal does
        // not shift indexes it has yet to visit. Footer children without the tag are kept.
        for (int c = holder.footer.getChildCount() - 1; c >= 0; c--) {
            if ("rackTitle".equals(holder.footer.getChildAt(c).getTag())) {
                holder.footer.removeViewAt(c);
            }
        }

        for (CardRow title : titleRacks){
            String bgColor = title.backgroundColor;
            Log.d("getBackground__ho", bgColor);

            String leftMargin = title.leftMargin ;
            String rightMargin  = title.rightMargin ;
            String topMargin  = title.topMargin; ;
            String bottomMargin  = title.bottomMargin ;

            Log.d("getLeftmargin_mhrg", leftMargin);

            Checks.checkNotNull(title.items,"kDetailsTitles__");

            String BgColor = title.backgroundColor ;
            String TvAlignment = title.alignment;
           try {
               // Any parse failure, including a null string, sets padding to 0 instead of
               // throwing.
               String padding =  title.padding ;
               padding = String.valueOf(Integer.parseInt(padding));
               this.padding = Integer.parseInt(padding);
               Log.d("padding___L", padding);
           } catch (Exception ignored){
               this.padding = 0;
           }

            // Unlike padding, the row margins have no fallback, so each must be an integer string.
            int left = Integer.parseInt(leftMargin);
            int top =  Integer.parseInt(topMargin);
            int right = Integer.parseInt(rightMargin);
            int bottom =  Integer.parseInt(bottomMargin);
            int paddingValue = padding;
            // Pixels are truncated: 5 dp at 420 dpi is 13.125, which gives 13 px.
            int dpleft = (int) dpToFloatPx((float) left,context);
            int dptop = (int) dpToFloatPx((float) top,context);
            int dpright = (int) dpToFloatPx((float) right,context);
            int dpbottom = (int) dpToFloatPx((float) bottom,context);
            int dpPadding = (int) dpToFloatPx((float)paddingValue,context);

            // Each RackTitleItem adds exactly one TextView, because only the i == 0 pass of the inner
            // loop does any work.
            for (RackTitleItem item1 : title.items){

                int txtSize = Integer.parseInt(item1.textSize);
                String txt = item1.text;
                String Txtcolr = item1.textColor;
                int fntsize = Integer.parseInt(item1.textSize);

                for (int i = 0; i < (title.items.size()); i++) {

                    if (i == 0) {

                        Log.d("passs_value_ho", ((position + ">>") + (txt + ">>") + (Txtcolr + ">>") + (BgColor + ">>") + (fntsize + ">>") + (TvAlignment + ">>")));

                        TextView textView = new TextView(context);
                        // This tag is what lets the cleanup loop at the start of the next bind
                        // find and remove the view.
                        textView.setTag("rackTitle");
                        textView.setText(txt);
                        textView.setTextSize(fntsize);
                        // Text and background colors must be in a form Color.parseColor accepts,
                        // such as "#RRGGBB". Anything else throws IllegalArgumentException.
                        textView.setTextColor(Color.parseColor(Txtcolr));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        // An alignment other than these three leaves the TextView's default
                        // gravity.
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
                        // color is the one shown.
                        holder.footer.setBackgroundColor(Color.parseColor(BgColor));
                    }
                }
            }
            // Footer margins are set once per row, so the last row's margins remain. With no rows,
            // the footer keeps the margins it already had.
            View mainLayout = holder.footer;
            if (mainLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                params.setMargins(dpleft, dptop, dpright, dpbottom);
                mainLayout.requestLayout();
            }
        }

        // With several metas the last one sets every value. With none, the fields keep these
        // starting values, not the previous bind's.
        backgroundColor = null;
        padding = imageRadius = cornerRadius = leftMargin = bottomMargin = topMargin = rightMargin = 0;
        for (CardMeta meta : metas) {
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

            // Unlike padding and imageRadius, the corner radius and margin strings are parsed
            // without an empty-string fallback.
            cornerRadius = Integer.valueOf(meta.cornerRadius);

            leftMargin = Integer.valueOf(meta.leftMargin);
            bottomMargin = Integer.parseInt(meta.bottomMargin);
            topMargin = Integer.valueOf(meta.topMargin);
            rightMargin = Integer.valueOf(meta.rightMargin);

            Log.d("backgroundcolor____Ho__", backgroundColor + "-----");
        }

        int left = (int) dpToFloatPx((float) leftMargin,context);
        int top =  (int) dpToFloatPx((float) topMargin,context);
        int right  = (int) dpToFloatPx((float) rightMargin,context);
        int bottom =  (int) dpToFloatPx((float) bottomMargin,context);

        int paddingValue = padding;
        int dpPadding = (int) dpToFloatPx((float)paddingValue,context);

        // Worked example at 420 dpi: a containerWidth of 1080 with 10 dp margins on each side
        // gives left = right = 26. The total is then 26 + 26 + 30 = 82, and itemWidth is 998.
        int val = 30;
        totalHorizontalMargin = left + right + val; // Total horizontal margin
        int itemWidth = width - totalHorizontalMargin; // Adjust width to fit the container
        Log.d("leftrightMargind--", String.valueOf(totalHorizontalMargin));

        // Set layout params for item view
        if (listType.equals("Segments")) {
            // With "Segments" the outer layout's height is fixed to the image height. Other types
            // let it wrap the image plus the footer. For example, itemWidth 998 with aspect ratio
            // 0.75 gives (int)748.5 = 748.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, (int)(itemWidth * aspectRatio));
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int)(itemWidth * aspectRatio)));
            layoutParams.setMargins(left, top, right, bottom);
            holder.mainLayout.setLayoutParams(layoutParams);
        }else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int)(itemWidth * aspectRatio)));
            layoutParams.setMargins(left, top, right, bottom);
            holder.mainLayout.setLayoutParams(layoutParams);
        }

        // When the item has no metas, backgroundColor stays null, and a recycled holder keeps the
        // colors it already had.
        if (backgroundColor != null) {
            int cl = Color.parseColor(backgroundColor);
            holder.root.setBackgroundColor(cl);
            holder.cardView.setCardBackgroundColor(Color.parseColor(backgroundColor));
            holder.root.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        // Padding is converted from dp here, so a meta padding of 4 gives 10 px at 420 dpi.
        holder.root.setPadding(dpPadding,dpPadding,dpPadding,dpPadding);

        // The two radii have different jobs: cornerRadius rounds the card, while imageRadius
        // rounds the image through the Picasso transformation.
        Float corner = dpToFloatPx((float) this.cornerRadius,context);
        Float imageRadius_ = dpToFloatPx((float) this.imageRadius,context);
        Log.d("valu_imageradius__", corner +"----" + imageRadius_);
        Log.d("leftrightMargin__", String.valueOf(totalHorizontalMargin));

        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(imageRadius_);
        options.oval(false);
        cornerTransformation = options.build();
        RequestCreator request = Picasso.with(context).load(item.imageUrl);
        // fit() waits until the ImageView has been measured and then sizes the image to it, so it
        // depends on the layout params set above.
        request.fit();
        request.transform(cornerTransformation);
        request.into(holder.imageView);
        holder.cardView.setRadius(corner);

        // The rounded shape uses the card's corner radius in pixels. Its stroke takes the meta
        // background color, or transparent when there is none.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        int mybackgroundColor = backgroundColor != null ? Color.parseColor(backgroundColor) : Color.TRANSPARENT;
        gradientDrawable.setStroke(0, mybackgroundColor);
        holder.cardView.setBackground(gradientDrawable);



        // A new listener is created on every bind, so it carries the current item and position.
        holder.cardView.setOnClickListener(new ProductClickListener(this, item, position));
        Log.d("backgroundcolor___Ho___", imageRadius + "----" + this.cornerRadius + "---" + this.leftMargin + "---" + this.topMargin + "---" + this.rightMargin + "---" + this.bottomMargin);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one card. footer receives the title TextViews built at bind time.
     */
    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final CardView cardView;
        public final LinearLayout mainLayout;
        public final LinearLayout footer;
        public final RelativeLayout root;


        public HorizontalViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.horizontal_Cv);
            // This runs when the holder is created, so it uses whatever cornerRadius the adapter
            // holds at that moment. Every bind then sets the radius again.
            cardView.setRadius(cornerRadius);
            mainLayout = view.findViewById(R.id.main_ho);
            root = view.findViewById(R.id.horizontal_LL);
            imageView = view.findViewById(R.id.horizontal_Img);
            TextView txt = view.findViewById(R.id.horizontal_Tv);
            footer = view.findViewById(R.id.tv_footer_HolinearLay);
        }
    }

    /**
     * Keeps the fractional part of the result. Callers cast it to int, which truncates, so 10 dp
     * at 420 dpi becomes 26.25 and then 26.
     */
    public static float dpToFloatPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
