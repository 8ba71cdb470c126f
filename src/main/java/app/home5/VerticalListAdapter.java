/*
 * Binds BannerItems into vertical list cards. Footer title lines come from each item's TitleRack
 * list, card padding, margins, colors and corner radii come from its CardMeta list, and the image
 * is loaded with Glide. The card width is the width given to the constructor minus the converted
 * left and right margins, and the image height is that width times imageRatio, rounded. Style
 * values are kept in adapter fields shared across binds, so a field a bind does not rewrite keeps
 * the previous item's value. Taps go through ItemClickListener3, which reads items and
 * itemClickCallback back from this adapter.
 */
package app.home5;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import java.util.ArrayList;

import a5.CardMeta;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import style.RackTitleItem;
import details.TitleRack;
import listener.ItemClickCallback;
import model.BannerItem;

public final class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.VerticalViewHolder> {
    public final Context context;
    public final ArrayList<BannerItem> items;
    public final ItemClickCallback itemClickCallback;
    public ArrayList<CardMeta> metas;
    public ArrayList<TitleRack> titleRacks;
    /**
     * Shared state written during each bind. padding is set by the title rack loop and then again
     * by the meta loop, so an item with no metas keeps the last rack's padding.
     */
    public int padding = 0,cardRadius=0,imageRadius=0,marginLeft = 0,marginRight = 0, marginTop=0,marginBottom=0,totalHorizontalMargin=0;
    public String backgroundColor,titleText;
    /**
     * Holds the widthIV constructor argument, the pixel width each card may use. onBindViewHolder
     * subtracts the horizontal margins from it.
     */
    public final int kDetailsTextSizeTitleRack;

    public VerticalListAdapter(Context context, ArrayList<BannerItem> listDataIv, int widthIV, ItemClickCallback itemClickCallback) {
        this.context = context;
        this.items = listDataIv;
        this.kDetailsTextSizeTitleRack = widthIV;
        this.itemClickCallback=itemClickCallback;
        // The cast below requires the context to be an Activity; any other Context throws
        // ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    @NonNull
    @Override
    public VerticalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_tree_list, parent, false);
        return new VerticalViewHolder(view);
    }


    public final class VerticalViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardContainer;
        /**
         * A RelativeLayout inside the card, which receives the meta background color.
         */
        public final RelativeLayout cardView;
        public final LinearLayout contentLayout;
        public final LinearLayout footerLayout;
        public final ImageView imageView;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.EdOption_Cv);
            contentLayout = itemView.findViewById(R.id.verticalLineLsy);
            imageView = itemView.findViewById(R.id.EdOption_Img);
            TextView tv = itemView.findViewById(R.id.EdOption_Tv);
            cardContainer = itemView.findViewById(R.id.EdOption_Cardview);
            footerLayout = itemView.findViewById(R.id.Tv_footer_verLinearLay);

        }
    }
    public static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * density;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final BannerItem item = items.get(position);
        this.metas = item.metas;
        this.titleRacks=item.titleRacks;
        float ratios = Float.parseFloat(item.imageRatio);


        // Holders are recycled, so footer titles from the previous item are cleared first.
        holder.footerLayout.removeAllViews();
        for(TitleRack title: titleRacks) {
            Log.d( "getBackground__Bg",title.backgroundColor);
            Log.d( "getLeftmargin_mrg",title.leftMargin+"----"+title.rightMargin+"--"+title.topMargin+"---"+title.bottomMargin);
            Log.d("kDetailsTitles__", String.valueOf(title.titles));
            String  getBackground=title.backgroundColor;
            String  alignment=title.alignment;
            try
            {
                // Any failure to parse the title padding, null included, gives 0. The four margins
                // below are not guarded and throw on empty or non-numeric strings.
                padding = Integer.parseInt(title.padding);
                Log.d("padding___L", String.valueOf(padding));
            }
            catch (Exception ex)
            {
                padding = 0;
            }
            int leftmargin1=Integer.parseInt(title.leftMargin);
            int topmargin1 =Integer.parseInt(title.topMargin);
            int rightmargin1=Integer.parseInt(title.rightMargin);
            int bottommargin1=Integer.parseInt(title.bottomMargin);


            Log.d("title.getLeftmargin()", title.leftMargin);
            Log.d("___value", leftmargin1+"---"+topmargin1+"---"+rightmargin1+"---"+bottommargin1 + ".>>"+  getBackground );

            //convert value in dp to pixels
            int convertleft = (int) dpToPx((float) (leftmargin1), context);
            int convertright= (int) dpToPx((float) (rightmargin1), context);
            int convertTop = (int) dpToPx((float) (topmargin1), context);
            int convertBottom = (int) dpToPx((float) (bottommargin1), context);
            int convertPadding = (int) dpToPx((float) padding, context);

            for(RackTitleItem titleLine: title.titles) {
                int size = Integer.parseInt(titleLine.textSize);
                String textc = titleLine.textColor;
                String text = titleLine.text;
                // Overwritten for each line, so after the loop titleText holds the last line's
                // text.
                this.titleText=text;
                int kDetailsTextSizeTitle = Integer.parseInt(titleLine.textSize);
                // fontStyle is read into typef and compared with equals below, so a null fontStyle
                // throws NullPointerException there.
                String typef="Nil";
                try {
                    typef = titleLine.fontStyle;
                } catch (Exception ex) {
            }

                // Acts only when i is 0, so each RackTitleItem adds one TextView.
                for (int i = 0; i < title.titles.size(); i++) {
                    if (i == 0) {

                        Log.d("passs_value_verti", position+">>"+text + ">>" + textc +">>"+   getBackground + ">>" + kDetailsTextSizeTitle + ">>" + alignment + ">>"  );
                        TextView titleView = new TextView(context);
                        titleView.setText(text);
                        titleView.setTextSize(kDetailsTextSizeTitle);
                        titleView.setTextColor(Color.parseColor(textc));
                        Typeface customFont;
                        // Only the exact string "Regular" selects the bundled regular font; every
                        // other value gives the default bold typeface.
                        if(typef.equals("Regular")) {
                            customFont = Typeface.create(ResourcesCompat.getFont(context, R.font.nunito_regular), Typeface.NORMAL);



                        }
                        else {
                            customFont = Typeface.DEFAULT_BOLD;
                        }
                        titleView.setTypeface(customFont);

                        if (alignment.equals("left")) {
                            titleView.setGravity(Gravity.LEFT);

                        } else
                        if (alignment.equals("right")) {
                            titleView.setGravity(Gravity.RIGHT);
                        } else
                        if (alignment.equals("center")) {
                            titleView.setGravity(Gravity.CENTER);
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            titleView.setLayoutParams(layoutParams);

                            holder.footerLayout.addView(titleView);
                            // Reset for each line added, so the last rack's background color
                            // remains.
                            holder.footerLayout.setBackgroundColor(Color.parseColor(getBackground));
                    }


                }

                Log.d("TitleStr__", this.titleText);
            }
            Log.d("valueCheck__", convertleft+"---"+convertTop+"---"+convertright+"---"+convertBottom);

            // Each rack overwrites these footer margins, so the last rack's margins are kept.
            if (holder.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) holder.footerLayout.getLayoutParams();
                marginLayoutParams1.setMargins(convertleft,convertTop,convertright,convertBottom );
                holder.footerLayout.requestLayout();
            }
        }

        // Nothing is reset before this loop. With an empty meta list, every field keeps the value
        // from the previous bind, which may belong to another item.
        for(CardMeta particularValue: metas) {
            Log.d("pmetasArraysadding", String.valueOf(metas));
            String paddingg = particularValue.padding;
            String margin = particularValue.imageRadius;
            // An empty padding or imageRadius gives 0. cardRadius and the four margins throw
            // NumberFormatException on empty or non-numeric strings.
            if (paddingg == "" || paddingg.equals("")) {
                padding = 0;
            } else {
                padding = Integer.parseInt(particularValue.padding);
            }
            if (margin == "" || margin.equals("")) {
                imageRadius = 0;
            } else {
                imageRadius = Integer.parseInt(particularValue.imageRadius);
            }
            this.backgroundColor = particularValue.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            cardRadius = Integer.valueOf(particularValue.cardRadius);
            marginLeft = Integer.valueOf(particularValue.leftMargin);
            marginTop = Integer.valueOf(particularValue.topMargin);
            marginRight = Integer.valueOf(particularValue.rightMargin);
            marginBottom = Integer.parseInt(particularValue.bottomMargin);
            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(marginBottom));
            Log.d("bac___color______", String.valueOf(backgroundColor));
        }
        int convertleft = (int) dpToPx((float) (marginLeft), context);
        // The local names are crossed, but the setMargins call below puts each value back on its
        // own side. convertright holds the top margin, convertBottom the right and convertTop the
        // bottom, and they are passed as left, top, right, bottom.
        int convertright = (int) dpToPx((float) (marginTop), context);
        int convertBottom = (int) dpToPx((float) (marginRight), context);
        int convertTop = (int) dpToPx((float) (marginBottom), context);
        int convertPadding = (int) dpToPx((float) padding, context);
        Float valuecardRadius = dpToPx((float) cardRadius, context);
        Float valu = dpToPx((float) imageRadius, context);


        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(valu);
        options.oval(false);


        // The placeholder drawable is shown both while loading and on failure, and the attached
        // listener leaves Glide's handling unchanged.
        RequestBuilder<Drawable> transformRequestBuilder = Glide.with(context).load(item.imageUrl);
        transformRequestBuilder.listener(new DrawableLoadListener());
        RequestBuilder<Drawable> placeholderRequestBuilder = transformRequestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder);

        placeholderRequestBuilder.into(holder.imageView);

        // left plus right margin
        totalHorizontalMargin = convertleft + convertBottom;
        Log.d("value_vertical", valuecardRadius + "----" + valu+"------>"+convertleft);
        Log.d("leftrightMargin___", String.valueOf(totalHorizontalMargin));


        int widthIV = kDetailsTextSizeTitleRack;
        Log.d("width___", String.valueOf(widthIV));
        // At 420 dpi (density 2.625), 10 dp margins each side become 26 px each, so a width of
        // 1000 leaves 948. With imageRatio 0.75, the image is Math.round(711.0) = 711 px high.
        int remainingWidth = widthIV - totalHorizontalMargin;

        holder.cardContainer.setRadius(valuecardRadius);
        // With a null color, both backgrounds keep whatever they had, including colors from an
        // earlier bind of this holder.
        if (backgroundColor != null) {
            holder.cardView.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.cardContainer.setBackgroundColor(Color.parseColor(this.backgroundColor));
        }

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                remainingWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.imageView.setLayoutParams(
                new RelativeLayout.LayoutParams(remainingWidth,Math.round(remainingWidth* ratios)));
        // The image is sized to the remaining width, and the margins set here on the content
        // layout take up the width that was subtracted.
        layoutParams.setMargins(convertleft, convertright, convertBottom, convertTop);

        holder.contentLayout.setLayoutParams(layoutParams);
        // Padding here is converted to pixels and applied to the image view itself.
        holder.imageView.setPadding(convertPadding, convertPadding, convertPadding, convertPadding); //  1st for left second for top 3rd  4 th for bottom


                GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(valuecardRadius);
        // This runs after the color calls above, so this radius-only drawable replaces the
        // background that setBackgroundColor put on cardContainer.
        holder.cardContainer.setBackground(gradientDrawable2);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(valu);
        // The image background uses the image radius, and the card uses the card radius.
        holder.imageView.setBackground(gradientDrawable1);

        // The listener keeps only the position, and the item is looked up when the card is tapped.
        holder.cardContainer.setOnClickListener(new ItemClickListener3(this, position));

    }





}
