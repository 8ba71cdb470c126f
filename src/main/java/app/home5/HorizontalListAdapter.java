/*
 * Binds BannerItems into RecyclerView cards: footer title lines come from each item's TitleRack
 * list, and margins, padding, colors and corner radii come from its CardMeta list. The image is
 * loaded by Picasso with rounded corners. The card width is the width passed to the constructor
 * minus the converted left and right margins and a fixed 30 px, and the image height is that width
 * times the item's imageRatio. Style values are held in adapter fields shared by all holders, so
 * each bind rewrites them before use. Taps go to an ItemClickListener2 built from the adapter, the
 * bound item and its position.
 */
package app.home5;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import a5.CardMeta;
import style.RackTitleItem;
import details.TitleRack;
import listener.ItemClickCallback;
import model.BannerItem;

public final class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalViewHolder> {
    public final Context context;
    public final ArrayList<BannerItem> items;
    /**
     * Compared with "Segments" in onBindViewHolder to choose whether the outer layout gets a fixed
     * image-ratio height or wraps its content.
     */
    public final String layoutType;
    public final ItemClickCallback clickCallback;
    public int padding = 0,cardRadius=0,imageRadius=0;
    public Float imageRatio;
    /**
     * width is the total pixel width each card may use, and itemWidth is copied from it on every
     * bind.
     */
    public int width = 0,marginLeft = 0,marginRight = 0,marginBottom = 0,marginTop,leftrightMargin = 0,itemWidth;
    public ArrayList<CardMeta> metas;
    public ArrayList<TitleRack> titleRacks;
    public String backgroundColor;
    public Transformation cornerTransform;


    public HorizontalListAdapter(Context context, ArrayList<BannerItem> items, String layoutType, int widthw, ItemClickCallback clickCallback) {
        this.context = context;
        this.items = items;
        this.layoutType=layoutType;
        this.width=widthw;
        this.clickCallback = clickCallback;

    }

    @NonNull
    @Override
    public HorizontalListAdapter.HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, as RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizonttal_two_list, parent, false);
        return new HorizontalViewHolder(view);
    }


    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView imageView;
        public final LinearLayout footerLayout;
        public final RelativeLayout contentLayout;
        public final LinearLayout mainLayout;


        public HorizontalViewHolder(View itemView) {
            super(itemView);
             cardView = itemView.findViewById(R.id.horizontal_Cv);
             // Uses the adapter's cardRadius at creation time. onBindViewHolder sets the radius
             // again from the bound item, so this value matters only until the first bind.
             cardView.setRadius(cardRadius);
             mainLayout=itemView.findViewById(R.id.main_ho);
             contentLayout = itemView.findViewById(R.id.horizontal_LL);
             imageView = itemView.findViewById(R.id.horizontal_Img);
             TextView tv = itemView.findViewById(R.id.horizontal_Tv);
             footerLayout = itemView.findViewById(R.id.tv_footer_HolinearLay);

        }
    }
    /**
     * Returns the unrounded float, and callers cast it to int, which truncates. For example, 5 dp
     * at 420 dpi (density 2.625) is 13.125 and becomes 13 px.
     */
    public static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * density;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalListAdapter.HorizontalViewHolder holder, int position) {
        final BannerItem item = items.get(position);
        this.metas = item.metas;
        titleRacks=item.titleRacks;
        Log.d("titleRackDetailsLists_H", String.valueOf(titleRacks));
        // imageRatio is parsed as a float, so a value such as "1.5" is accepted here. The ratio
        // multiplies the width to get the image height.
        this.imageRatio=Float.valueOf(item.imageRatio);
        this.itemWidth=width;
        Log.d( "width___H_", String.valueOf( itemWidth));


        Log.d("ratioffgg", String.valueOf(imageRatio));
        // Holders are recycled, so title views from a previously bound item are cleared before new
        // ones are added.
        holder.footerLayout.removeAllViews();
        for(TitleRack title: titleRacks){
            Log.d( "getBackground__ho",title.backgroundColor);
            Log.d( "getLeftmargin_mhrg",title.leftMargin);
            Log.d("kDetailsTitles__", String.valueOf(title.titles));
            String  getBackground=title.backgroundColor;
            String  alignment=title.alignment;
            // Any failure parsing the title padding, including a null value, falls back to 0.
            try
            {
                padding = Integer.parseInt(title.padding);
                Log.d("padding___L", String.valueOf(padding));
            }
            catch (Exception ex)
            {
                padding = 0;
            }
            // Unlike padding, these margins are not guarded. A non-numeric or empty string throws
            // NumberFormatException and aborts the bind.
            int leftmargin1=Integer.parseInt(title.leftMargin);
            int topmargin1 =Integer.parseInt(title.topMargin);
            int rightmargin1=Integer.parseInt(title.rightMargin);
            int bottommargin1=Integer.parseInt(title.bottomMargin);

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
                int kDetailsTextSizeTitle = Integer.parseInt(titleLine.textSize);
                // The body runs only when i is 0, so each RackTitleItem adds exactly one TextView
                // however long the list is.
                for (int i = 0; i < title.titles.size(); i++) {
                    if (i == 0) {
                        Log.d("passs_value_ho", position+">>"+text + ">>" + textc +">>"+   getBackground + ">>" + kDetailsTextSizeTitle + ">>" + alignment + ">>"  );
                        TextView titleView = new TextView(context);
                        titleView.setText(text);
                        // setTextSize with one argument takes scaled sp units, so a textSize of 14
                        // means 14 sp.
                        titleView.setTextSize(kDetailsTextSizeTitle);
                        // Color.parseColor accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException on an unknown color.
                        titleView.setTextColor(Color.parseColor(textc));
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                        // Any alignment other than left, right or center leaves the TextView's
                        // default gravity.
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
                        // The footer background is reset for every line added, so with several
                        // racks the last rack's color stays.
                        holder.footerLayout.setBackgroundColor(Color.parseColor(getBackground));

                    }
                }
            }
            // Every rack writes the same footer params, so with several racks the last rack's
            // margins are the ones kept.
            if (holder.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) holder.footerLayout.getLayoutParams();
                marginLayoutParams1.setMargins(convertleft,convertTop,convertright,convertBottom );
                holder.footerLayout.requestLayout();
            }
        }
        // Every meta overwrites the fields, so only the last meta counts. An empty list leaves
        // these starting values, not the previously bound item's.
        backgroundColor = null;
        padding = imageRadius = cardRadius = marginLeft = marginBottom = marginTop = marginRight = 0;
        for(CardMeta particularValue: metas) {
            String paddingg = particularValue.padding;
            String margin = particularValue.imageRadius;
            // Only padding and imageRadius tolerate an empty string, which makes them 0.
            // cardRadius and the four margins are parsed unguarded and throw NumberFormatException
            // on empty or non-numeric input.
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
            backgroundColor = particularValue.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));
            cardRadius = Integer.valueOf(particularValue.cardRadius);
            marginLeft = Integer.valueOf(particularValue.leftMargin);
            marginBottom=Integer.parseInt(particularValue.bottomMargin);
            marginTop = Integer.valueOf(particularValue.topMargin);
            marginRight=Integer.valueOf(particularValue.rightMargin);
            Log.d("backgroundcolor____Ho__", backgroundColor+ "-----");
        }
        int convertleft = (int) dpToPx((float) (marginLeft), context);
        int convertright= (int) dpToPx((float) (marginRight), context);
        int convertTop = (int) dpToPx((float) (marginTop), context);
        int convertBottom = (int) dpToPx((float) (marginBottom), context);
        int convertPadding = (int) dpToPx((float) padding, context);
         // This is the total horizontal space taken from the card: both margins in pixels plus a
         // fixed 30 px. At 480 dpi with 8 dp each side it is 24 + 24 + 30 = 78, so a width of 1080
         // leaves 1002, and a ratio of 0.5 gives an image 501 px high.
         leftrightMargin=convertleft+convertright;
        leftrightMargin=leftrightMargin+30;
        int remainingWidth = itemWidth - leftrightMargin;


        Log.d("leftrightMargind--", String.valueOf(leftrightMargin));

        ViewGroup.MarginLayoutParams layoutParams;

        // "Segments" fixes the outer layout's height to the image height, while any other layout
        // type lets it wrap content such as the footer. The image itself always gets the ratio
        // height, truncated to int.
        if (layoutType.equals("Segments")) {

            layoutParams = new LinearLayout.LayoutParams(
                    remainingWidth,
                    (int) (remainingWidth * imageRatio) );
            holder.imageView.setLayoutParams (new RelativeLayout.LayoutParams
                    (remainingWidth,(int) (remainingWidth * imageRatio) ));
        }
        else {
            layoutParams = new LinearLayout.LayoutParams(remainingWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.imageView.setLayoutParams (new RelativeLayout.LayoutParams
                    (remainingWidth,(int) (remainingWidth * imageRatio) ));

        }

        // The margins subtracted from the width above are applied here as the outer layout's left
        // and right margins, so the card plus margins fits the given width.
        layoutParams.setMargins(convertleft,convertTop,convertright,convertBottom);
        holder.mainLayout.setLayoutParams(layoutParams);



        // Color.parseColor runs only when a meta supplied a color. A null color leaves the
        // backgrounds as they are, including any color an earlier bind put on this recycled
        // holder.
        if (backgroundColor != null) holder.contentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        holder.contentLayout.setPadding(convertPadding,convertPadding,convertPadding, convertPadding); //  1st for left second for top 3rd  4 th for bottom


        if (backgroundColor != null){
            holder.cardView.setCardBackgroundColor(Color.parseColor(backgroundColor));
            holder.contentLayout.setBackgroundColor(Color.parseColor(backgroundColor));}



        Float valuecardRadius=dpToPx((float) cardRadius, context);


        Float valu=dpToPx((float) imageRadius, context);
        Log.d("valu_imageradius__", valuecardRadius+"----"+valu);

        Log.d("leftrightMargin__", String.valueOf(leftrightMargin));

        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        // The image corners use imageRadius and the card uses cardRadius, both converted from dp.
        options.cornerRadius(valu);
        options.oval(false);


        cornerTransform= options.build();

        RequestCreator transformRequestBuilder = Picasso.with(context).load(item.imageUrl);

        // fit() makes Picasso wait for the ImageView to be measured and resize the image to its
        // bounds, which the layout params set above provide.
        transformRequestBuilder.fit();
        transformRequestBuilder.transform(cornerTransform);
        transformRequestBuilder.into(holder.imageView);



        holder.cardView.setRadius(valuecardRadius);

        String bgrColour=backgroundColor;

        // The corner radius matches the card radius. A non-null backgroundColor must also be parseable here.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(valuecardRadius);
        if (bgrColour != null) gradientDrawable.setStroke(0, Color.parseColor(bgrColour));
        holder.cardView.setBackground(gradientDrawable);
        // The listener receives the adapter, the item bound now and its position.
        holder.cardView.setOnClickListener(new ItemClickListener2(this, item, position));


        Log.d("backgroundcolor___Ho___",
                imageRadius +"----" +cardRadius+ "---" +marginLeft + "---" + marginTop+"---"+marginRight+"---"+marginBottom);




    }
}
