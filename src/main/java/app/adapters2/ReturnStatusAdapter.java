/*
 * Shows a list of status entries with no click handling, one item_request_status_layout row per
 * SearchResult. Each row maps title to the status text, type to the description and address to the
 * created-at text. Each value goes to setText unchanged.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.model2.SearchResult;

public final class ReturnStatusAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, and getItemCount reads its size, so it must be non-null while the list is
     * shown.
     */
    public final ArrayList<SearchResult> statuses;
    public final Context context;

    public ReturnStatusAdapter(Context context, ArrayList<SearchResult> arrayList) {
        this.context = context;
        this.statuses = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_request_status_layout, viewGroup, false);
        return new ReturnStatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ReturnStatusViewHolder returnStatusViewHolder = (ReturnStatusViewHolder) viewHolder;
        SearchResult searchResult = this.statuses.get(i);
        returnStatusViewHolder.statusText.setText(searchResult.title);
        String description = searchResult.type;
        returnStatusViewHolder.descriptionText.setText(description);
        // No date formatting is applied here, so the created-at text appears exactly as stored in
        // address.
        String createdAt = searchResult.address;
        returnStatusViewHolder.createdAtText.setText(createdAt);
    }

    @Override
    public int getItemCount() {
        return this.statuses.size();
    }

    public final class ReturnStatusViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionText;
        public final TextView statusText;
        public final TextView createdAtText;

        public ReturnStatusViewHolder(View view) {
            super(view);
            this.descriptionText = view.findViewById(R.id.return_request_discription);
            this.statusText = view.findViewById(R.id.return_request_status);
            this.createdAtText = view.findViewById(R.id.created_atReturn);
        }
    }
}
