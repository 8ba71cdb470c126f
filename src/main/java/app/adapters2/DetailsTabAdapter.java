/*
 * Draws a horizontal strip of tabs from SearchResult titles and tracks one selected tab. Binding
 * shows the underline view only for selectedPosition. A tab click goes to DetailsSelectListener,
 * which writes selectedPosition and calls notifyDataSetChanged, so every tab is redrawn.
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
import com.almelor.onedios.activity.DetailActivity;

import app.listeners2.DetailActivityListener;

import app.model2.SearchResult;

import java.util.ArrayList;

public final class DetailsTabAdapter extends RecyclerView.Adapter<DetailsTabAdapter.DetailsTabViewHolder>
{
    public final Context context;
    public final DetailsTabCallback tabCallback;
    public final ArrayList<SearchResult> items;

    /**
     * The DetailActivity is used as the inflation context. The callback is stored for
     * DetailsSelectListener, which casts it back to DetailActivityListener to reach that activity.
     */
    public DetailsTabAdapter(ArrayList<SearchResult> subTitle, DetailActivity listener, DetailActivityListener callback) {
        this.items = subTitle;
        this.context = listener;
        this.tabCallback = callback;
    }

    /**
     * Starts at 0, so the first tab is underlined before any tap; with an empty list no tab
     * matches.
     */
    public int selectedPosition = 0;

    @NonNull
    @Override
    public final DetailsTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.detailsadapterhorizontal_item, parent, false);
        return new DetailsTabViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull DetailsTabViewHolder holder, int position) {
        String subTitle = items.get(position).title;
        holder.bannerName.setText(subTitle);

        // A fresh listener on each bind keeps the captured position in step with the row a
        // recycled view now shows.
        holder.bannerName.setOnClickListener(new DetailsSelectListener(this, position));

        // Both visibilities are set on every bind because recycled views keep the visibility of
        // the row they showed before.
        holder.bannerNameviewLine.setVisibility(selectedPosition == position ? View.VISIBLE   :  View.GONE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; it only types the callback field that DetailsSelectListener casts.
     */
    public interface DetailsTabCallback{}

    public final class DetailsTabViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView bannerName;
        public final View bannerNameviewLine;

        public DetailsTabViewHolder(@NonNull View itemView) {
            super(itemView);

            bannerName = itemView.findViewById(R.id.bannerName);
            bannerNameviewLine = itemView.findViewById(R.id.bannerNameviewLine);
        }
    }
}
