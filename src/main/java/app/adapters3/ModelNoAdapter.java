/*
 * Lists model entries for selection and filters them by a text query. Each row shows the name from
 * image, the number from thumbnail and a picture from badge loaded by Glide. allItems keeps the
 * list passed to the constructor and is the source of every filter pass, while items is the list
 * the rows actually show and is swapped by publishResults. getFilter returns a new Filter on each
 * call. The Android Filter runs performFiltering off the main thread and publishResults on it, and
 * the list is then redrawn.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ModelNoAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements Filterable {
    public final Context context;
    /**
     * Starts as the same object as allItems and later points at whichever list the filter last
     * published.
     */
    public ArrayList<SearchResult> items;
    /**
     * Never reassigned or changed here, so filtering can always start over from the full set.
     */
    private final ArrayList<SearchResult> allItems;
    public final ModelNoAdapter.ModelSelectListener listener;
    public android.view.View inflatedView;
    
    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final Filter.FilterResults performFiltering(CharSequence charSequence) {
                
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String searchString = charSequence.toString();
                Log.d("jgcjh", String.valueOf(searchString));
                // An empty query returns the full original list itself, not a copy.
                boolean emptyQuery = charSequence.length() == 0;
                if(emptyQuery) {
                    filterResults.count = allItems.size();
                    filterResults.values = allItems;
                } else {
                    // The query is lower-cased once, and each entry is kept when its lower-cased
                    // thumbnail or image contains it. For example, "AB" becomes "ab" and keeps an
                    // entry whose thumbnail is "Xab12".
                    String lowerString = charSequence.toString().toLowerCase();
                   ArrayList tempFilterListModel = new ArrayList();
                    Iterator iterator = allItems.iterator();
                    while(iterator.hasNext()) {
                        
                        SearchResult model = (SearchResult) iterator.next();
                        
                        // thumbnail and image are read without null checks, so both must be
                        // non-null on every entry.
                        String name = model.thumbnail;
                        boolean matches = name.toLowerCase().contains(lowerString);
                        
                        if(!matches) {
                            name = model.thumbnail;
                            matches = name.toUpperCase().contains(lowerString);
                            if(!matches) {
                                name = model.image;
                                matches = name.toLowerCase().contains(lowerString);
                                if(!matches) {
                                    name = model.image;
                                    matches = name.toUpperCase().contains(lowerString);
                                    // An entry that fails every comparison is skipped. An entry
                                    // that passes is added once, however many fields match.
                                    if(!matches) 
                                        continue;
                                }
                            }
                        }
                        
                        tempFilterListModel.add(model);
                    }
                    // The matches go into a new list, so allItems itself is never changed by a
                    // filter pass.
                    filterResults.count = tempFilterListModel.size();
                    filterResults.values = tempFilterListModel;
                }
                return filterResults;
            }
            @Override
            public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // items is replaced by the result; the next filter pass still runs over the full list.
                items = (ArrayList)filterResults.values;
                notifyDataSetChanged();
            }
            
        };
    }
    
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ModelNoHolder modelHolder = (ModelNoHolder) holder;
        SearchResult item = items.get(position);
        // image supplies the model name and thumbnail supplies the model number shown under it.
        String modelName = item.image;
        
        modelHolder.nameView.setText(modelName);
        String modelNo = item.thumbnail;
       
        modelHolder.numberView.setText(modelNo);
        // Glide ties the request to the context's lifecycle. The same placeholder is shown while
        // loading and on failure, so the view never keeps a previous row's picture.
        RequestBuilder<Drawable> request = Glide.with(context).load(item.badge).placeholder(R.drawable.default_image_placeholder);
        request = request.error(R.drawable.default_image_placeholder);
        request.into(modelHolder.imageView);
        // A new listener is made on every bind and carries the position at bind time.
        ItemClickListener2 clickListener = new ItemClickListener2(this, position);
        modelHolder.selectContainer.setOnClickListener(clickListener);
        
    }
    
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        // Each created row also replaces inflatedView.
        inflatedView = li.inflate(R.layout.item_select_modelno, null);
        return new ModelNoHolder(inflatedView);
    }
    
    @Override
    public final int getItemCount() {
        // A null list, for example a published filter result without values, shows zero rows.
        return items != null ? items.size() : 0;
    }
    
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }
    
    /**
     * items and allItems start as the same list object; filtering later moves items to new lists
     * while allItems stays on this one.
     */
    public ModelNoAdapter(ArrayList<SearchResult> items, Context context, ModelSelectListener listener) {
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.context = context;
    }
    /**
     * Callback that receives the SearchResult the user chose.
     */
    public interface ModelSelectListener {
        void onSelect(SearchResult item);
    }
    /**
     * Resolves the row's views once per created row so binding does no lookups.
     */
    public final class ModelNoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView nameView;
    public final LinearLayout selectContainer;
    public final ImageView imageView;
    public final TextView numberView;

    public ModelNoHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.model_NameSelectTv);
        selectContainer = (LinearLayout) view.findViewById(R.id.selectModelNoLir);
        imageView = (ImageView) view.findViewById(R.id.model_selectImage);
        numberView = (TextView) view.findViewById(R.id.model_noSelectTv);
    }
}
}
