/*
 * Binds each SearchResult to a card that shows its title, its city and an image that Glide loads
 * from the item's type field. Rows whose title is empty, or whose city is null, empty or the
 * literal text "null", hide that text view. Each bind attaches a BrandClickListener that reads
 * items and callback back out of this adapter, so the list reference and callback are shared state
 * between the two classes.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;
import app.search.listeners.HomePageLoadHolder;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class BrandAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds only the most recently inflated row view; each call to onCreateViewHolder overwrites
     * it.
     */
    public View inflatedView;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after a
     * notifyDataSetChanged call.
     */
    public final ArrayList<SearchResult> items;
    public final Context context;
    /**
     * Declared as the empty BrandCallback type but filled from a HomePageLoadHolder, which
     * BrandClickListener casts back to reach the activity.
     */
    public final BrandCallback callback;

    /**
     * HorizontalClickListener passes null here. BrandClickListener ignores clicks while it is null
     * and otherwise reads the activity field from it.
     */
    public BrandAdapter(ArrayList<SearchResult> items, Context context, HomePageLoadHolder callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Declares no methods and is used only as the type of the callback field.
     */
    public interface BrandCallback {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(this.context).inflate(R.layout.search_brand_adapter, parent, false);
        return new BrandViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        // The title must not be null, because equals is called on it directly and a null title
        // would throw here.
        SearchResult item = items.get(position);
        if (!item.title.equals("")) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(item.title);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }
        // The city is checked for null first, so it may be missing, and the literal string "null"
        // is treated the same as empty.
        if (item.city != null && !item.city.equals("") && !item.city.equals("null")) {
            viewHolder.cityView.setVisibility(View.VISIBLE);
            viewHolder.cityView.setText(item.city);
        } else {
            viewHolder.cityView.setVisibility(View.GONE);
        }
        // load the brand image with a placeholder and error drawable
        Glide.with(context).load(item.type).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(viewHolder.brandImage);

        // Each bind creates a new listener that keeps this row's position; the listener's own
        // notifyDataSetChanged call rebinds rows and replaces these listeners.
        viewHolder.clickArea.setOnClickListener(new BrandClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    /**
     * Looks up the child views once per inflated row so that binding only sets their content.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView cityView;
        public final ImageView brandImage;
        public final LinearLayout clickArea;
        public final TextView titleView;


        public BrandViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.hori_req_registration);
            cityView = itemView.findViewById(R.id.tv_prdName_reg_req);
            itemView.findViewById(R.id.bannerNameviewLine);
            LinearLayout tabSelected = (LinearLayout) itemView.findViewById(R.id.tabSelected_additional);
            brandImage = (ImageView) itemView.findViewById(R.id.brands_Image);
            clickArea = (LinearLayout) itemView.findViewById(R.id.linear_reg_req);
        }
    }
}
