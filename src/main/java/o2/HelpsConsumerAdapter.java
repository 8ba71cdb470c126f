/*
 * Displays a list of help entries, one TextView per HelpItem showing its text, inflated from the
 * consumer-request help row layout. The list is kept by reference, so changes the caller makes
 * show up once the adapter is notified.
 */
package o2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import model.HelpItem;

public final class HelpsConsumerAdapter extends RecyclerView.Adapter<HelpsConsumerAdapter.HelpsViewHolder> {
    public final ArrayList<HelpItem> helpItems;
    /**
     * Reassigned on each onCreateViewHolder call, so it refers only to the last row view created,
     * not to any particular bound row.
     */
    public View itemView;
    public final Context context;

    // Constructor
    public HelpsConsumerAdapter(Context context, ArrayList<HelpItem> helpItems) {
        this.context = context;
        this.helpItems = helpItems;
    }

    @Override
    public int getItemCount() {
        return helpItems.size();
    }

    @Override
    public HelpsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        itemView = LayoutInflater.from(context).inflate(R.layout.item_helps_consumer_req, parent, false);
        return new HelpsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HelpsViewHolder holder, int position) {
        // Bind data to the view holder
        HelpItem item = helpItems.get(position);
        // Row content depends only on the item's text, so a recycled holder is fully overwritten
        // here.
        holder.helpText.setText(item.text);
    }

    public final class HelpsViewHolder extends RecyclerView.ViewHolder {
        public final TextView helpText;

        public HelpsViewHolder(View itemView) {
            super(itemView);
            helpText = itemView.findViewById(R.id.tv_feedback_consumerReq);
        }
    }
}
