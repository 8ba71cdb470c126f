/*
 * Renders SearchResult entries as order-summary rows. Every row shows city in the amount slot and
 * address in the linked-product line, and only the first row also shows a heading taken from
 * snapchatUrl. Entries whose isBold is "Yes" get 13sp text, and the amount and heading get a
 * plain-style typeface derived from the bundled Nunito bold font. BillingInfoHolder looks up the
 * row's views once, and onBindViewHolder fills them each time RecyclerView binds a position.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;
import com.almelor.onedios.R;

import java.util.ArrayList;

public final class BillingInfoAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final java.util.ArrayList<SearchResult> items;
    public final class BillingInfoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final android.widget.TextView linkedProductView;
    public final android.widget.TextView summaryValueView;
    public final android.widget.TextView productTitleView;

    public BillingInfoHolder(View view) {
        super(view);
        ImageView productImageView = (ImageView) view.findViewById(R.id.productImgOrderSummary);
        linkedProductView = (TextView) view.findViewById(R.id.LinkedProductrderSummary);
        summaryValueView = (TextView) view.findViewById(R.id.Summaryvalue);
        LinearLayout linkedLayout = (LinearLayout) view.findViewById(R.id.linkedLay);
        productTitleView = (TextView) view.findViewById(R.id.ProductrderSummary);
    }
}
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillingInfoHolder billingHolder = (BillingInfoHolder) holder;
        SearchResult result = items.get(position);
        TextView title = billingHolder.productTitleView;
        // Only position 0 shows the heading. Visibility is set in both branches so that a holder
        // moved from position 0 to another position hides its heading again.
        if(position == 0) {
        
            title.setVisibility(View.VISIBLE);
            title.setText(result.snapchatUrl);
        } else {
        
            title.setVisibility(View.GONE);
        }
        
        // The match is exact and case-sensitive, so "yes" or "YES" does not count. isBold must not
        // be null.
        boolean bold = result.isBold.equals("Yes");
      
        if(bold) {
            // For bold rows, the linked-product, amount and heading views all go to 13sp.
            billingHolder.linkedProductView.setTextSize(13.0F);
        TextView amountView = billingHolder.summaryValueView;
            amountView.setTextSize(13.0F);
        TextView titleView = title;
            titleView.setTextSize(13.0F);
            // getFont loads the nunito_bold font resource, and Typeface.create with NORMAL derives
            // a regular-style face from it for the amount and heading views.
            Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.nunito_bold);
            Typeface normalStyle = Typeface.create(boldTypeface, Typeface.NORMAL);
            amountView.setTypeface(normalStyle);
           
            normalStyle = Typeface.create(boldTypeface, Typeface.NORMAL);
            titleView.setTypeface(normalStyle);
        } 
        // These texts are set for every row, whatever its bold or heading state.
        billingHolder.summaryValueView.setText(result.city);
                billingHolder.linkedProductView.setText(result.address);
        
    }
    
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        
        // The row is inflated against the RecyclerView with attachToRoot false, so the layout
        // parameters from the XML apply and RecyclerView attaches the view itself.
        View itemView = li.inflate(R.layout.billing_info_adapter, viewGroup, false);
            
        return new BillingInfoHolder(itemView);
    }
    
    @Override
    public final int getItemCount() {
        // items must be non-null here; there is no fallback to zero.
        return items.size();
    }
    
    public BillingInfoAdapter(Context context, java.util.ArrayList<SearchResult> items) {
        this.context = context;
        this.items = items;
    }
}
