/*
 * Shows SearchResult entries as two-line rows, with the entry's category in the value view and its
 * language in the title view. RecyclerView calls onCreateViewHolder to inflate a row and wrap it
 * in AdditionalInfoHolder, then onBindViewHolder to fill it. If an entry has an empty subCategory
 * or no usable category, both texts are cleared, so a recycled row never keeps text from an
 * earlier entry.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;
import com.almelor.onedios.R;

import java.util.ArrayList;

public final class AdditionalInfoAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final java.util.ArrayList<SearchResult> items;
    /**
     * Holds the row inflated most recently; each onCreateViewHolder call overwrites it.
     */
    public android.view.View inflatedView;
    public final class AdditionalInfoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView valueView;
    public final TextView titleView;

    public AdditionalInfoHolder(View view) {
        super(view);
        valueView = (TextView) view.findViewById(R.id.TV_Value);
        titleView = (TextView) view.findViewById(R.id.TV_title);
        }
}
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdditionalInfoHolder infoHolder = (AdditionalInfoHolder) holder;
        Object obj = items.get(position);
        String subCategory = ((SearchResult) obj).subCategory;
        // subCategory is compared without a null check, so every entry must carry a non-null
        // subCategory.
        boolean emptySubCategory = subCategory.equals("");
        String language;
        
        if(!emptySubCategory) {
             obj = items.get(position);
             String category = ((SearchResult) obj).category;
            
              // A category counts only if it is non-null, not empty and not the literal text
              // "null". For example, category "null" falls through to the clearing below.
              if(category != null && !java.util.Objects.equals(category, "null") && !java.util.Objects.equals(category, "") && !category.isEmpty()) {
                infoHolder.valueView.setText(items.get(position).category);
                
                TextView title =infoHolder.titleView;
                 language = items.get(position).language;
                title.setText(language);
            // Returning here skips the clearing below, which runs only for entries that are not
            // shown.
            return;
            }
        }
            TextView valvie = infoHolder.valueView;
            
            // Both views are blanked because holders are reused: otherwise a skipped entry would
            // show a previous row's category and language.
            valvie.setText("");
                infoHolder.titleView.setText("");
    }
    
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
       LayoutInflater li = LayoutInflater.from(context);
       inflatedView = li.inflate(R.layout.additionalinfoslist_adapter, null);
        return new AdditionalInfoHolder(inflatedView);
    }
    
    @Override
    public final int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }
    
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }
    
    public AdditionalInfoAdapter(java.util.ArrayList items, Context context) {
        new ArrayList<>();
        // The list is stored as given, not copied, so the caller and the adapter share one list.
        this.items = items;
        this.context = context;
    }
}
