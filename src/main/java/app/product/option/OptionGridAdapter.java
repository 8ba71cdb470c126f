/*
 * Shows selectable product options in a RecyclerView grid and narrows them by a text query. Each
 * cell shows up to two labels and a picture loaded with Glide, and gets a click listener holding
 * the adapter and its position. Filtering always searches the full list kept from construction and
 * replaces the shown list with the result. A click therefore resolves its position against
 * whatever list is shown when the tap happens.
 */
package app.product.option;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.grid.GridAdapterListener;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;


public final class OptionGridAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final OptionCallback callback;
    public View inflatedView;
    /**
     * The list now shown. It starts as the same object as allItems and is replaced by each filter
     * result; null gives a count of zero.
     */
    public ArrayList<SearchResult> items;
    /**
     * The unfiltered source for every filter pass; being final, it always points to the list given
     * to the constructor.
     */
    private final ArrayList<SearchResult> allItems;

    /**
     * Marker type with no methods; the click listener casts it back to GridAdapterListener to
     * reach the grid view.
     */
    public interface OptionCallback {}

    public OptionGridAdapter(ArrayList<SearchResult> arrayList, Context context, GridAdapterListener gridAdapterListener) {
        this.items = arrayList;
        this.allItems = arrayList;
        this.callback = gridAdapterListener;
        this.context = context;
    }

    @Override

    public final int getItemCount() {
        ArrayList<SearchResult> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override

    public final int getItemViewType(int i) {
        // Every cell uses the same layout, so one view type is returned for all positions.
        return 0;
    }

    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflated with no parent; the field keeps only the most recently created cell view and is
        // overwritten on each creation.
        this.inflatedView = LayoutInflater.from(this.context).inflate(R.layout.item_select_product_options_gridview, null);
        return new OptionViewHolder(this.inflatedView);
    }

    @Override

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        SearchResult searchResult = this.items.get(i);
        // An empty string hides the label instead of showing blank text; the second label below
        // follows the same rule.
        if (!searchResult.image.equals("")) {
            optionViewHolder.optionText.setVisibility(View.VISIBLE);
            optionViewHolder.optionText.setText(searchResult.image);
        } else {
            optionViewHolder.optionText.setVisibility(View.GONE);
        }
        if (!searchResult.thumbnail.equals("")) {
            optionViewHolder.modelText.setVisibility(View.VISIBLE);
            optionViewHolder.modelText.setText(searchResult.thumbnail);
        } else {
            optionViewHolder.modelText.setVisibility(View.GONE);
        }
        // The same placeholder drawable is shown while the picture loads and if loading fails.
        Glide.with(this.context).load(searchResult.badge).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(optionViewHolder.optionImage);
        // Each bind attaches a new listener with the current position, replacing the one left by
        // the holder's earlier use.
        optionViewHolder.selectLayout.setOnClickListener(new OptionClickListener(this, i));
    }

    @Override

    public final Filter getFilter() {
        return new Filter() {

            @Override

            public final Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                Log.d("jgcjh", String.valueOf(charSequence.toString()));
                // An empty query returns the original full list object itself as the result.
                if (charSequence == null | (charSequence.length() == 0)) {
                    filterResults.count = OptionGridAdapter.this.allItems.size();
                    filterResults.values = OptionGridAdapter.this.allItems;
                } else {
                    // The query is lowercased once and each row is tested against it. For example,
                    // "Red" becomes "red" and matches thumbnail "Dark RED" through its lowercase
                    // form "dark red".
                    String lowerCase = charSequence.toString().toLowerCase();
                    ArrayList<SearchResult> arrayList = new ArrayList<>();
                    Iterator it = OptionGridAdapter.this.allItems.iterator();
                    while (true) {
                        // Reset for each row, so one row's result never carries over to the next.
                        boolean matches = true;
                        if (!it.hasNext()) {
                            break;
                        }
                        SearchResult searchResult = (SearchResult) it.next();
                        if (!searchResult.thumbnail.toLowerCase().contains(lowerCase) && !searchResult.thumbnail.toUpperCase().contains(lowerCase) && !searchResult.image.toLowerCase().contains(lowerCase) && !searchResult.image.toUpperCase().contains(lowerCase)) {
                            matches = false;
                        }
                        if (matches) {
                            arrayList.add(searchResult);
                        }
                    }
                    // A fresh list is returned, so allItems is left untouched and later queries
                    // still search every option.
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                }
                return filterResults;
            }

            @Override

            public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Results replace items. A later filter still searches the original full list.
                OptionGridAdapter.this.items = (ArrayList) filterResults.values;
                // The shown list may be an entirely different object, so the whole grid is redrawn
                // rather than individual cells.
                OptionGridAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout selectLayout;
        public final TextView modelText;
        public final ImageView optionImage;
        public final TextView optionText;

        /**
         * The four child views are looked up once per holder, so binding only sets their contents
         * and listener.
         */
        public OptionViewHolder(View view) {
            super(view);
            this.optionText = (TextView) view.findViewById(R.id.product_option_selectTv_grid_view);
            this.selectLayout = (LinearLayout) view.findViewById(R.id.select_prd_optionLL_grid_view);
            this.optionImage = (ImageView) view.findViewById(R.id.prd_option_selectImage_grid_view);
            this.modelText = (TextView) view.findViewById(R.id._prd_option_model_noSelectTv_grid_view);
        }
    }
}
