/*
 * Binds each BannerItem as one row of a vertical list. The item's RackTitleStyle blocks become
 * TextViews in the row's footer, and its CardMeta entries set padding, corner radii, background
 * and margins. Glide loads the item's image into a card sized from the adapter width and the
 * item's height ratio. Margin, padding, radius and colour values pass between the two loops of
 * onBindViewHolder through instance fields, and each dp value is turned into pixels with toPixels
 * before it reaches a layout. Tapping the card hands the adapter and the row's position to
 * BannerClickListener.
 */
package app.home4;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import util.Checks;
import app.theme.BackgroundTinter;
import position.FontLoader;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import app.view.ViewInflater;
import listeners.ValueListener;
import a5.CardMeta;
import android.graphics.drawable.Drawable;
import style.RackTitleStyle;
import style.RackTitleItem;
import model.BannerItem;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class VerticalTreeAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * One BannerItem per row; getItemCount returns this list's size, and the constructor stores
     * the reference it is given.
     */
    public final ArrayList<BannerItem> items;
    /**
     * Replaced on every bind with the bound item's metas and titles, so between binds they hold
     * the most recently bound row's lists.
     */
    public ArrayList < CardMeta > metaItems;
    public ArrayList < RackTitleStyle > rows;
    public String backgroundColor;
    public String titleText;
    public int padding = 0;
    public int cardRadius=0;
    public int itemRadius=0;
    /**
     * Pixel width that the row's card and image are sized from, before the CardMeta side margins
     * are subtracted.
     */
    public final int width;
    public final ValueListener callback;

    /**
     * These margins are in dp as read from the last CardMeta; they are turned into pixels only
     * when the row layout is built.
     */
    public int topMargin=0;
    public int bottomMargin=0;
    public int leftMargin=0;
    public int rightMargin=0;

    public int horizontalMargin=0;

    /**
     * The context must be an Activity, because the constructor casts it to one for
     * BackgroundTinter.getMetrics.
     */
    public VerticalTreeAdapter(Context context, ArrayList items,  int width, ValueListener callback) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.callback = callback;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        BackgroundTinter.getMetrics((Activity) context, displayMetrics);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_vertical_tree_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        final int i = position;
        final BannerItem item = this.items.get(i);
        this.metaItems = item.metas;
        this.rows = item.titles;
        // Holders are recycled, so the footer is emptied first; otherwise title views from an
        // earlier row would stay and new ones would pile up after them.
        holder1.footer.removeAllViews();
        // Height-to-width ratio of the image; a non-numeric string throws NumberFormatException
        // before anything is laid out.
        float h = Float.parseFloat(item.heightRatio);


        for (RackTitleStyle title : rows) {

            Log.d("getBackground__Bg", title.background);
            Log.d("getLeftmargin_mrg", title.leftMargin + "----" + title.rightMargin + "--" + title.topMargin + "---" + title.bottomMargin);
            Checks.check(title.items,"kDetailsTitles__");
            String alignment="";
            String colorgetBackground = title.background;

            alignment = title.alignment;


            // A missing or non-numeric padding falls back to 0, but the four margins below are
            // parsed with no guard and must be integer strings.
            try {
                padding = Integer.parseInt(title.padding);

                Log.d("padding___L", String.valueOf(padding));
            } catch (Exception e) {
                padding = 0;
            }

            int leftMargin = Integer.parseInt(title.leftMargin);
            int topMargin = Integer.parseInt(title.topMargin);
            int rightMargin = Integer.parseInt(title.rightMargin);
            int bottomMargin = Integer.parseInt(title.bottomMargin);

            Log.d("title.getLeftmargin()", title.leftMargin);
            Log.d("___value", leftMargin + "---" + topMargin + "---" + rightMargin + "---" + bottomMargin+".>>"+colorgetBackground);

            // On a 480 dpi screen the factor is 480 / 160 = 3, so an 8 dp margin becomes 24 px.
            int leftmTempValue = (int) toPixels((float) leftMargin, this.context);
            int topmTempValue = (int) toPixels((float) topMargin, this.context);
            int rightmTempValue = (int) toPixels((float) rightMargin, this.context);
            int bottommTempValue = (int) toPixels((float) bottomMargin, this.context);
            toPixels((float) padding, this.context);


            for (RackTitleItem titlemarg : title.items) {
                int size = Integer.parseInt(titlemarg.fontSize);
                titleText = titlemarg.text;
                String fontcolor = titlemarg.fontColor;
                String fontweight = "Nil";
                try {
                    fontweight = titlemarg.fontWeight;
                } catch (Exception e) {
                }
                // only the first entry of the block adds a title view
                for (int k = 0; k < title.items.size(); k++) {
                    // The k == 0 test passes once per pass of the outer loop, so each
                    // RackTitleItem adds one TextView built from its own text, size and colour.
                    if(k==0) {
                        String checkstring = titleText;
                        Log.d("passs_value_verti",position+">>"+checkstring +">>"+fontcolor+">>"+colorgetBackground+">>"+size+">>"+alignment+">>");

                        TextView textView = new TextView(this.context);
                        textView.setText(checkstring);
                        textView.setTextSize((float) size);
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException on anything else; the same holds for the
                        // background colours below.
                        textView.setTextColor(Color.parseColor(fontcolor));
                        // Only the exact value "Regular" selects the regular font; any other
                        // weight gives bold.
                        if(fontweight.equals("Regular")) {
                            textView.setTypeface(Typeface.create(FontLoader.getFont(R.font.nunito_regular, this.context),Typeface.NORMAL));
                        }else
                        {
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                        // An alignment other than left, right or center leaves the TextView's
                        // default gravity.
                        if (alignment.equals("left")) {
                            textView.setGravity(Gravity.LEFT);
                        } else if (alignment.equals("right")) {
                            textView.setGravity(Gravity.RIGHT);
                        } else if (alignment.equals("center")) {
                            textView.setGravity(Gravity.CENTER);
                        }



                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        holder1.footer.addView(textView);
                        // Each title resets the footer colour, so the background of the last
                        // RackTitleStyle is the one shown.
                        holder1.footer.setBackgroundColor(Color.parseColor(colorgetBackground));

                    }

                }


                Log.d("TitleStr__", titleText);
            }

            Log.d("valueCheck__", leftmTempValue + "---" + topmTempValue + "---" + rightmTempValue + "---" + bottommTempValue);

            // The margins are set only when the footer has MarginLayoutParams; each RackTitleStyle
            // overwrites them, so the last one's margins are the ones kept.
            if (holder1.footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) holder1.footer.getLayoutParams()).setMargins(leftmTempValue, topmTempValue, rightmTempValue, bottommTempValue);
                holder1.footer.requestLayout();
            }


        }

        // Each cell overwrites the same fields, so only the last CardMeta reaches the layout
        // below. With an empty list, the values from the previous bind stay in place.
        for(CardMeta mettlist : metaItems) {
            Checks.check(metaItems,"pmetasArraysadding");
            String paddingstr = mettlist.padding;
            String radiusstr = mettlist.imageRadius;

            // An empty padding or image radius means 0, while cardRadius and the margins must be
            // integer strings or the parse throws.
            if ("".equals(paddingstr)) {
                padding = 0;
            } else {
                padding = Integer.parseInt(paddingstr);
            }
            if (!"".equals(radiusstr)) {
                this.itemRadius = Integer.parseInt(radiusstr);
            } else {
                this.itemRadius = 0;
            }

            backgroundColor = mettlist.backgroundColor;
            Log.d("backgroundc___olor", String.valueOf(backgroundColor));


            this.cardRadius = Integer.valueOf(mettlist.cardRadius);


            leftMargin  = Integer.valueOf(mettlist.leftMargin);
            bottomMargin  = Integer.parseInt(mettlist.bottomMargin);
            topMargin = Integer.valueOf(mettlist.topMargin);
            rightMargin = Integer.valueOf(mettlist.rightMargin);

            Log.d("paddingpaddingdd", String.valueOf(padding));
            Log.d("bottommfdssssargin", String.valueOf(bottomMargin));
            Log.d("bac___color______", String.valueOf(backgroundColor));



        }

         // Pixel values for the card row, computed from the fields as the CardMeta loop left them.
         final int topmTempValuem = (int) toPixels((float) topMargin, this.context);
         int leftmTempValueForRow = (int) toPixels((float) leftMargin, this.context);
         int rightmTempValueForRow = (int) toPixels((float) rightMargin, this.context);
         int bottommTempValueForRow = (int) toPixels((float) bottomMargin, this.context);
        int paddingTempValue = (int) toPixels((float) padding, this.context);
        float cardRadius = toPixels((float) this.cardRadius, this.context);
        float itemRadius = toPixels((float) this.itemRadius, this.context);


        RoundedTransformationBuilder options = new RoundedTransformationBuilder();
        options.cornerRadius(itemRadius);
        options.oval(false);
        // Glide shows the placeholder drawable while loading and again if the load fails, and
        // ImageTarget is registered as the request listener.
        RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(item.imageUrl);
        imageRequestBuilder.listener(new ImageTarget());
        imageRequestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(holder1.optionImage);

        // This is in pixels and is taken from the last CardMeta's margins.
        horizontalMargin = rightmTempValueForRow + leftmTempValueForRow;
        Log.d("value_vertical", cardRadius+"----"+itemRadius+"------>"+leftmTempValueForRow);
        Log.d("leftrightMargin___", String.valueOf(horizontalMargin));
        Log.d("width___", String.valueOf(this.width));
        // Example: width 1080 px with 16 dp side margins on a 2x screen gives 32 + 32 = 64 px, so
        // the card is 1016 px wide and, with a height ratio of 0.5, the image is round(1016 × 0.5)
        // = 508 px tall.
        int cardViewWidth = this.width - horizontalMargin;


        RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(width - horizontalMargin, Math.round((width - horizontalMargin)*h));

        holder1.optionCard.setRadius(cardRadius);
        // When no colour is known the container and card keep the background they already had,
        // which on a recycled holder is the earlier row's.
        if(backgroundColor!=null) {
            holder1.optionContainer.setBackgroundColor(Color.parseColor(backgroundColor));
            holder1.optionCard.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(cardViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder1.optionImage.setLayoutParams(layoutParamsImg);
        layoutParams1.setMargins(leftmTempValueForRow, topmTempValuem, rightmTempValueForRow, bottommTempValueForRow);

        // The CardMeta margins go on the verticalLine layout rather than on the card itself, with
        // the card width as that layout's width.
        holder1.verticalLine.setLayoutParams(layoutParams1);
        holder1.optionImage.setPadding(paddingTempValue, paddingTempValue, paddingTempValue, paddingTempValue);

        // This new drawable replaces the card background set just above and carries only the
        // corner radius.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cardRadius);
        holder1.optionCard.setBackground(shape);

        GradientDrawable shapeImage = new GradientDrawable();
        shapeImage.setCornerRadius(itemRadius);
        holder1.optionImage.setBackground(shapeImage);
        // The listener receives the adapter and the position this row is being bound at.
        holder1.optionCard.setOnClickListener(new BannerClickListener(this,i));
    }

    // converts a dp value to pixels for the screen density
    public static float toPixels(float dip, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int density = metrics.densityDpi;
        // densityDpi is cast to float before dividing, so fractional factors survive: 420 dpi
        // gives 2.625, and 10 dp becomes 26.25 px; callers truncate the result with an int cast.
        return (((float) density) / 160.0f) * dip;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final CardView optionCard;

        public final RelativeLayout optionContainer;

        public final ImageView optionImage;
        public final LinearLayout verticalLine;

        public final LinearLayout footer;

        /**
         * Looks up the row's views once by ID so each bind reuses them; footer holds the generated
         * title TextViews.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.optionContainer = itemView.findViewById(R.id.EdOption_Cv);
            this.verticalLine = itemView.findViewById(R.id.verticalLineLsy);
            this.optionImage = itemView.findViewById(R.id.EdOption_Img);
            TextView optionText = itemView.findViewById(R.id.EdOption_Tv);
            this.optionCard = itemView.findViewById(R.id.EdOption_Cardview);
            this.footer = itemView.findViewById(R.id.Tv_footer_verLinearLay);
        }
    }



}
