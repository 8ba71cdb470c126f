/*
 * Shows a list of SearchResult entries, one row per element, each inflated from the
 * billing_info_adapter layout. The adapter reads the list it was given on every bind, so changes
 * to that list appear only after its owner notifies the adapter. Each row puts the item's image
 * field into one text view and its thumbnail field into another, and only the first row shows the
 * product heading.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class BillingInfoAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference; both getItemCount and onBindViewHolder read it, so its size and order
     * decide what the list shows.
     */
    public final ArrayList<SearchResult> items;

    public BillingInfoAdapter2(Context context, ArrayList<SearchResult> arrayList) 
    {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new BillingInfoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.billing_info_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder billingInfoViewHolder, int i)
    {
        BillingInfoViewHolder billingInfoViewHolder2=(BillingInfoViewHolder)billingInfoViewHolder;
        SearchResult searchResult = this.items.get(i);
        // Rows are recycled, so the heading visibility is set in both branches; setting it only
        // for position 0 would let a reused first-row view keep its heading on, say, position 3.
        if (i == 0) {
            billingInfoViewHolder2.productText.setVisibility(View.VISIBLE);
        } else {
            billingInfoViewHolder2.productText.setVisibility(View.GONE);
        }
    
        // Both texts are overwritten on every bind, so a recycled row never keeps another item's
        // values.
        billingInfoViewHolder2.linkedProductText.setText(searchResult.image);
        
        billingInfoViewHolder2.summaryValueText.setText(searchResult.thumbnail);
    }

    public final class BillingInfoViewHolder extends RecyclerView.ViewHolder
    {
       
        public final TextView linkedProductText;
        public final TextView productText;
       
        public final TextView summaryValueText;
       
        public BillingInfoViewHolder(View view)
        {
            super(view);
            // The image and layout lookups stay local; only the three text views are kept for
            // binding.
            ImageView productImage = (ImageView) view.findViewById(R.id.productImgOrderSummary);
            this.linkedProductText = (TextView) view.findViewById(R.id.LinkedProductrderSummary);
            this.summaryValueText = (TextView) view.findViewById(R.id.Summaryvalue);
            LinearLayout linkedLayout = (LinearLayout) view.findViewById(R.id.linkedLay);
            this.productText = (TextView) view.findViewById(R.id.ProductrderSummary);
        }
    }
}
