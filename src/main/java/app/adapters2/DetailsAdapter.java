/*
 * Shows a list of SearchResult entries in which each row displays only the entry's type text,
 * while the bannerName view is hidden on every bind. Each row's text view gets a
 * CartDetailClickListener built from this adapter and the row's position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.SearchResult;

import java.util.ArrayList;

public final class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>
{
    public final Context context;
    /**
     * Held by reference, so callers that change the list must notify the adapter themselves.
     */
    public final ArrayList<SearchResult> items;

    public DetailsAdapter(Context context, ArrayList<SearchResult> detailList) {
        this.items = detailList;
        this.context = context;
    }

    @NonNull
    @Override
    public final DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_details_layout, parent, false);
        return new DetailsViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        String detail = items.get(position).type;
        holder.detailsContent.setText(detail);
        // Set on every bind, so a recycled row never shows the banner name.
        holder.bannerName.setVisibility(View.GONE);

        // A new listener on each bind replaces the old one, so a recycled view reports its current
        // position.
        holder.detailsContent.setOnClickListener(new CartDetailClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class DetailsViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView detailsContent;
        public final TextView bannerName;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            detailsContent = itemView.findViewById(R.id.detailsContent);
            bannerName = itemView.findViewById(R.id.bannerName);
        }
    }
}
