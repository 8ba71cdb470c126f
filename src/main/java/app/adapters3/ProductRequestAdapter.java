/*
 * Shows registration request rows for a list of SearchResult entries, each with an image, a
 * product name, an area line and a last-raised line. Binding picks between two sets of fields
 * depending on whether city holds real text. With a city, it loads the image from state and shows
 * address. Otherwise it loads the image from tag and shows zipCode and country joined by a dash.
 * Each bind also gives the row's container a RequestClickListener holding the row position.
 */
package app.adapters3;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RequestResistrationListener;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ProductRequestAdapter extends RecyclerView.Adapter {
   
    public final ArrayList<SearchResult> items;
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently created row
     * view, not to the row being bound.
     */
    public View itemView;
    public final Context context;
    public final ProductActionListener listener;

    public ProductRequestAdapter(ArrayList<SearchResult> arrayList, Context context, RequestResistrationListener productActionListener) 
    {
        this.items = arrayList;
        this.listener = productActionListener;
        this.context = context;
    }

    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        // Inflated with a null parent, so the root's layout_ attributes in item_register_req are
        // dropped and the layout manager supplies default layout params.
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.item_register_req, null);
        return new ProductRequestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder productRequestViewHolder, int i)
    {
        ProductRequestViewHolder productRequestViewHolder2=(ProductRequestViewHolder)productRequestViewHolder;
        SearchResult searchResult = this.items.get(i);
        Log.d("product_sk__u",searchResult.city); 
        Log.d("details_sku",searchResult.tagline);
        Log.d("product_cover",searchResult.state);
        Log.d("category_cover",searchResult.tag);
        
        // A city counts as present only if it is neither empty nor the text "null". For example,
        // city "Leeds" takes this branch, while city "null" or "" takes the else branch.
        if(!searchResult.city.equals("") && !searchResult.city.equals("null") && !searchResult.city.equals(null))
        {
            Glide.with(this.context).load(searchResult.state).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productRequestViewHolder2.productImageView);

           // Visibility is set in both branches because a recycled row may still carry another
           // item's state.
           if(!searchResult.address.equals("null") && !searchResult.address.equals(""))
           {
            
              productRequestViewHolder2.areaTextView.setVisibility(View.VISIBLE);
             productRequestViewHolder2.areaTextView.setText(searchResult.address);
           }
           else {
               productRequestViewHolder2.areaTextView.setVisibility(View.GONE);
           }
            // In this branch city has already passed the same tests, so the name view is shown
            // with the city text.
            if(!searchResult.city.equals("null") && !searchResult.city.equals(""))
            {
                productRequestViewHolder2.productNameTextView.setVisibility(View.VISIBLE);
                productRequestViewHolder2.productNameTextView.setText(searchResult.city);
            }
            else {
                productRequestViewHolder2.productNameTextView.setVisibility(View.GONE);
            }

        }
        else{
            // Without a city, the image source switches from state to tag.
            Glide.with(this.context).load(searchResult.tag).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productRequestViewHolder2.productImageView);

            if(searchResult.zipCode.equals("null") || searchResult.zipCode.equals("")){
                productRequestViewHolder2.areaTextView.setVisibility(View.GONE);
            }
            else{
                productRequestViewHolder2.areaTextView.setVisibility(View.VISIBLE);
                // For example, zipCode "560001" and country "IN" give "560001-IN".
                productRequestViewHolder2.areaTextView.setText(searchResult.zipCode+"-"+searchResult.country);
            }
            // In this branch city is "null" or empty, so the name view ends up hidden.
            if(searchResult.city.equals("null") || searchResult.city.equals(""))
            {
                productRequestViewHolder2.productNameTextView.setVisibility(View.GONE);
            }
            else{
                productRequestViewHolder2.productNameTextView.setVisibility(View.VISIBLE);
                productRequestViewHolder2.productNameTextView.setText(searchResult.city);
            }


        }
        // The last-raised line depends only on email and is decided the same way whichever branch
        // ran above.
        if(!searchResult.email.equals("null") && !searchResult.email.equals("")) {

            productRequestViewHolder2.lastRaisedTextView.setVisibility(View.VISIBLE);
            productRequestViewHolder2.lastRaisedTextView.setText(searchResult.email);
        }
        else{
            productRequestViewHolder2.lastRaisedTextView.setVisibility(View.GONE);
        }
        // A new listener on each bind captures the position i used at bind time.
        productRequestViewHolder2.requestLayout.setOnClickListener(new RequestClickListener(this, i));
       
    }

    public final class ProductRequestViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView areaTextView;
        public final TextView productNameTextView;
        public final ImageView productImageView;
        public final TextView lastRaisedTextView;
        public final LinearLayout requestLayout;
       

        public ProductRequestViewHolder(View view)
        {
            super(view);
            this.areaTextView = (TextView) view.findViewById(R.id.tv_prd_reg_req);
            this.productNameTextView = (TextView) view.findViewById(R.id.tv_prdName_reg_req);
            this.productImageView = (ImageView) view.findViewById(R.id.img_reg_req);
            
            this.lastRaisedTextView = (TextView) view.findViewById(R.id.last_req_raisedTv);
            this.requestLayout= (LinearLayout) view.findViewById(R.id.linear_reg_req);
        }
    }

    /**
     * Declares no methods, so this adapter stores the listener but never calls it.
     */
    public interface ProductActionListener 
    {
    }
}
