/*
 * Lists product options for selection and filters them by a text query. Each row shows the option
 * name from image and the model number from thumbnail, hiding either line when it is empty, plus a
 * picture from badge loaded by Glide. allItems holds the constructor's list and feeds every filter
 * pass, while items is the list on screen and is replaced when results are published. A row click
 * is handled by ProductOptionClickListener, which reads the entry from items at the bound position
 * and reaches the selection screen through listener.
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

import app.listeners.SelectProductOptionCallback;
import app.model2.SearchResult;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProductOptionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements Filterable{
    public final Context context;
    public ArrayList<SearchResult> items;
    /**
     * Never changed after construction, so every query is matched against the full original set.
     */
    private ArrayList<SearchResult> allItems;
	
	/**
	 * Holds the SelectProductOptionCallback from the constructor. ProductOptionClickListener casts
	 * it back to that type on click.
	 */
	public final ProductOptionAdapter.ProductOptionListener listener;
    
    public android.view.View inflatedView;
    
    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final Filter.FilterResults performFiltering(CharSequence charSequence) {
                
                 Filter.FilterResults filterResults = new Filter.FilterResults();
                String searchString = charSequence.toString();
                Log.d("jgcjh", String.valueOf(searchString));
                // An empty query returns the full list itself, not a copy.
                boolean emptyQuery = charSequence.length() == 0;
                
                if(emptyQuery) {
                    filterResults.count = allItems.size();
                    filterResults.values = allItems;
                } else {
                    
                    // The query is lower-cased once. For example, "Pro" becomes "pro" and keeps an
                    // entry whose image is "ProMax".
                    String lowerString = charSequence.toString().toLowerCase();
                    ArrayList tempFilterListModel = new ArrayList();
                    Iterator iterator = allItems.iterator();
                   
                    while(iterator.hasNext()) {
                        
                        SearchResult model = (SearchResult) iterator.next();
                        // thumbnail and image must be non-null on every entry, because they are
                        // read without checks.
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
                                     // Entries matching none of the comparisons are skipped; any
                                     // match adds the entry exactly once.
                                     if(!matches) 
                                     continue;
                                     }
                                }
                        }
                        
                        tempFilterListModel.add(model);
                        
                    }
                    // A new list holds the matches, so allItems is left unchanged.
                    filterResults.count = tempFilterListModel.size();
                    filterResults.values = tempFilterListModel;
                    
                }
                return filterResults;
            }
            
            @Override
            public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // items is replaced by the result, so clicks use this list; filtering starts from the full list.
                items = (ArrayList)filterResults.values;
                notifyDataSetChanged();
            }
            
        };
    }
    
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ProductOptionHolder productHolder = (ProductOptionHolder)holder;
        SearchResult item = items.get(position);
       String optionname = item.image;
        // An empty image hides the name line. Both branches set visibility so that a recycled row
        // does not keep the previous row's state.
        boolean isEmpty = optionname.equals("");
     

        if(!isEmpty) {
            productHolder.optionNameView.setVisibility(View.VISIBLE);
           optionname = item.image;
            productHolder.optionNameView.setText(optionname);
        } else { 
            productHolder.optionNameView.setVisibility(View.GONE);
        }
        
        // The same local variable now carries thumbnail. An empty thumbnail hides the model-number
        // line in the same way.
        optionname = item.thumbnail;
         boolean isEmptyModel = optionname.equals("");
       
        if(!isEmptyModel) {
            productHolder.modelNoView.setVisibility(View.VISIBLE);
             optionname = item.thumbnail;
            productHolder.modelNoView.setText(optionname);
        } else {
            productHolder.modelNoView.setVisibility(View.GONE);
        }
        
        // The placeholder covers both the loading time and load failures, replacing any picture
        // left from a recycled row.
        RequestBuilder<Drawable> request = Glide.with(context).load(item.badge).placeholder(R.drawable.default_image_placeholder);
        request = request.error(R.drawable.default_image_placeholder);
        request.into(productHolder.imageView);
       
        // The listener stores only the position and looks up adapter.items when clicked, so it
        // reads whatever list items holds at that moment.
        productHolder.selectContainer.setOnClickListener(new ProductOptionClickListener(this, position)); 
        
        
    }
    
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
                inflatedView =li.inflate(R.layout.item_select_product_options, null); 
                return new ProductOptionHolder(inflatedView);
    }
    
    @Override
    public final int getItemCount() {
        ArrayList<SearchResult> list = items;
        // A null list reports zero rows.
        int count = list != null ? list.size() : 0;
        return count;
    }
    
    @Override
    public final int getItemViewType(int position) {
        return 0; 
    }
    
    /**
     * The listener parameter is assigned to a ProductOptionListener field, so
     * SelectProductOptionCallback must be a subtype of that interface for this to compile.
     */
    public ProductOptionAdapter(ArrayList items,Context context,final SelectProductOptionCallback listener) {
        this.items = items;
        this.allItems = items;
		this.listener= listener;
        this.context = context;
    }
    
    /**
     * Caches the option row's views once per created row.
     */
    public final class ProductOptionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{
    public final TextView optionNameView;
    public final LinearLayout selectContainer;
    public final ImageView imageView;
    public final TextView modelNoView;

    public ProductOptionHolder(View view) {
        super(view);
        optionNameView = (TextView)view.findViewById(R.id.product_option_selectTv);
        selectContainer = (LinearLayout)view.findViewById(R.id.select_prd_optionLL);
        imageView = (ImageView)view.findViewById(R.id.prd_option_selectImage);
        modelNoView = (TextView)view.findViewById(R.id._prd_option_model_noSelectTv);
    }
}

		/**
		 * Empty interface that only types the listener field. Callers cast it to
		 * SelectProductOptionCallback to use it.
		 */
		public interface ProductOptionListener {}
}
