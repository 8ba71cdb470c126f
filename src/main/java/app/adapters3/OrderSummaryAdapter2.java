/*
 * Lists SearchResult entries as order summary rows, each with a title, an optional product line,
 * an optional quantity and an image loaded with Glide. Binding reads the shared items list by
 * position and gives the row's clickable image an OrderSummaryClickListener, which hands the bound
 * item to the listener passed to the constructor. Optional text views are hidden when their field
 * holds the text "null". They are set in both directions on every bind because rows are recycled.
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class OrderSummaryAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SearchResult> items;
    /**
     * OrderSummaryClickListener reads this field when a row's clickable image is tapped.
     */
    public final OrderSummaryItemListener listener;

    public OrderSummaryAdapter2(Context context, ArrayList<SearchResult> arrayList, OrderSummaryItemListener orderSummaryItemListener) 
    {
        this.context = context;
        this.items = arrayList;
        this.listener = orderSummaryItemListener;
    }

    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        return new OrderSummaryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.requestdetailsorder_summary_adapter, viewGroup, false));
    }

   
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder orderSummaryViewHolder, int i) {
        OrderSummaryViewHolder orderSummaryViewHolder1= (OrderSummaryViewHolder)orderSummaryViewHolder;
        final SearchResult searchResult = this.items.get(i);
        orderSummaryViewHolder1.linkedProductText.setText(searchResult.summary);
        // The product line is hidden only when email is the text "null" and size() returns 0. For
        // example, email "null" with size() 2 still shows the line, with the text "null".
        if (searchResult.email.equals("null") && searchResult.size() == 0) {
            orderSummaryViewHolder1.productText.setVisibility(View.GONE);
        } else {
            orderSummaryViewHolder1.productText.setText(searchResult.email);
            orderSummaryViewHolder1.productText.setVisibility(View.VISIBLE);
        }
        // Quantity depends on discount alone: any value other than the text "null", including an
        // empty string, shows the view.
        if (searchResult.discount.equals("null")) {
            orderSummaryViewHolder1.quantityText.setVisibility(View.GONE);
        } else {
            orderSummaryViewHolder1.quantityText.setText(searchResult.discount);
            orderSummaryViewHolder1.quantityText.setVisibility(View.VISIBLE);
        }
        // The placeholder is used both while loading and when the load fails, so a row always
        // shows a picture; Glide replaces any earlier request made for the same recycled view.
        Glide.with(this.context).load(searchResult.type).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(orderSummaryViewHolder1.productImage);
        // A new listener is created on each bind and captures this row's current item, so a
        // recycled view never reports the item it held before.
        orderSummaryViewHolder1.clickImage.setOnClickListener(new OrderSummaryClickListener(this, searchResult));
    }

    public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder
    {
      
        public final TextView linkedProductText;
        public final TextView productText;
        public final TextView quantityText;
        public final ImageView clickImage;
        public final ImageView productImage;

        public OrderSummaryViewHolder(View view)
        {
            super(view);
            
            this.clickImage = (ImageView) view.findViewById(R.id.productImgOrderSummaryclick);
            this.productImage = (ImageView) view.findViewById(R.id.productImgOrderSummary);
            this.linkedProductText = (TextView) view.findViewById(R.id.LinkedProductrderSummary);
            LinearLayout linkedLayout = (LinearLayout) view.findViewById(R.id.linkedLay);
            this.productText = (TextView) view.findViewById(R.id.ProductrderSummary1);
            this.quantityText = (TextView) view.findViewById(R.id.quantityvalue);
        }
    }

    /**
     * Receives the SearchResult of the row whose image was tapped.
     */
    public interface OrderSummaryItemListener {
        void onItemClick(SearchResult searchResult);
    }
}
