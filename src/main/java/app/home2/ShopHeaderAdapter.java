/*
 * Binds the tabs of a shop header list and styles each one from the first product of its Banner,
 * whose fields carry presentation values. brand is the background colour, code the text size and
 * size the alignment. material, dimensions, weight and quantity are the margins, warranty picks
 * bold, guarantee is the title and note is the selection flag. HeaderClickListener writes note and
 * triggers a refresh, so the selected tab is drawn black and the others grey. Every bind attaches
 * a fresh click listener, even when styling fails.
 */
package app.home2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.brands.CategoryListener;

import position.FontLoader;

import app.model.Banner;

import app.home2.listener.CategoryClickListener;

public final class ShopHeaderAdapter extends RecyclerView.Adapter<ShopHeaderAdapter.ShopHeaderViewHolder> {
    public final Context context;
    public final ArrayList<Banner> items;
    /**
     * Passed to HeaderClickListener, which casts it back to CategoryListener.
     */
    public final CategoryClickListener dataProvider;
    /**
     * Holds only the most recently inflated header row.
     */
    public View headerView;
    private ArrayList<Banner> bannerArrayList = new ArrayList<>();
    /**
     * Background colour string of the last tab that was bound.
     */
    public String colorValue;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;

    public ShopHeaderAdapter(Context context, ArrayList<Banner> items, CategoryListener categoryListener) {
        this.context = context;
        this.items = items;
        this.dataProvider = categoryListener;
    }

    public final class ShopHeaderViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final TextView titleView;

        public ShopHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.shopheaderOfthreeBythreeTv);
            container = itemView.findViewById(R.id.shopRLOfthreeBythreeTv);
        }
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull ShopHeaderViewHolder holder, final int position) {
        View containerView = holder.container;
        Banner banner = items.get(position);
            try {
                // Indexing throws when the banner has no products, and that skips all of the
                // styling below.
                colorValue = banner.products.get(0).brand;
                    Log.d("scolor__", colorValue);
                    TextView titleView = holder.titleView;
                    // A colour that Color.parseColor cannot read throws here and leaves the title
                    // unstyled.
                    containerView.setBackgroundColor(Color.parseColor(colorValue));

                    titleView.setTextSize(Float.parseFloat(banner.products.get(0).code));
                    // An alignment other than left, right or center keeps the inflated gravity.
                    if (banner.products.get(0).size.equals("left")) {
                        titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (banner.products.get(0).size.equals("right")) {
                        titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    } else if (banner.products.get(0).size.equals("center")) {
                        titleView.setGravity(Gravity.CENTER);
                    }

                    // Margins are integer strings applied as raw pixels with no dp conversion; for
                    // example, material "12" gives a 12 px left margin.
                    marginLeft = Integer.parseInt(banner.products.get(0).material);
                    marginTop = Integer.parseInt(banner.products.get(0).dimensions);
                    marginRight = Integer.parseInt(banner.products.get(0).weight);
                    int bottommargin = Integer.parseInt(banner.products.get(0).quantity);

                    int left = Integer.valueOf(marginLeft);
                    int top = Integer.valueOf(marginTop);
                    int right = Integer.valueOf(marginRight);
                    int bottom = Integer.valueOf(bottommargin);

                    if (titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                        layoutParams.setMargins(left, top, right, bottom);
                        titleView.requestLayout();
                    }

                    Typeface typeface = FontLoader.load(R.font.nunito_regular, context);

                    // Any warranty value other than Bold gives the regular face.
                    if (banner.products.get(0).warranty.equals("Bold")) {
                        typeface = Typeface.create(typeface, Typeface.BOLD);
                    } else {
                        typeface = Typeface.create(typeface, Typeface.NORMAL);
                    }

                    titleView.setTypeface(typeface);
                    String title = banner.products.get(0).guarantee;
                    titleView.setText(title);

                    // Apply color change logic
                        String isshow = banner.products.get(0).note;
                    // A null note throws here and leaves the inflated text colour; "1" marks the
                    // selected tab.
                    if (isshow.equals("1")) {
                        titleView.setTextColor(Color.parseColor("#000000"));
                    } else {
                        titleView.setTextColor(Color.parseColor("#959595"));
                    }

            } catch (Exception e) {
                // Malformed style data leaves the header partly styled
            }

        // Set click listener
        containerView.setOnClickListener(new HeaderClickListener(this, position));
    }



    @NonNull
    @Override
    public ShopHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_header_adapter_update, parent, false);
        return new ShopHeaderViewHolder(headerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
