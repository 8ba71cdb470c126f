/*
 * Adapter listing request types as cards with a title each. A tap on a card goes to a
 * RequestTypeClickListener holding the bound position, which reports the position to the listener
 * and redraws the list.
 */
package app.adapters2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ContactUsSelectListener;

import java.util.ArrayList;

import app.callbacks.AreaSelectionListener;
import app.model2.SearchResult;
import app.view.ViewInflater;

public final class RequestTypeAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show; only each item's title is displayed.
     */
    public final ArrayList<SearchResult> items;
    public final AreaSelectionListener listener;

    /**
     * The ContactUsSelectListener passed in is stored as an AreaSelectionListener, so it must
     * implement that interface.
     */
    public RequestTypeAdapter(ArrayList items, ContactUsSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = ViewInflater.inflate(parent, R.layout.item_request_type_lay, parent, false);
        return new RequestTypeViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        RequestTypeViewHolder holder = (RequestTypeViewHolder) holder1;
        SearchResult item = items.get(position);

        holder.title.setText(item.title);



        // A new listener is made on each bind, so a recycled card always reports the position of
        // the row it now shows.
        RequestTypeClickListener clickListener =new RequestTypeClickListener(this,position);
        holder.card.setOnClickListener(clickListener);


    }


    /**
     * Caches the title text and the clickable card for one row.
     */
    public final class RequestTypeViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final CardView card;

        public RequestTypeViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.TV_Servicetype1);
            this.card = (CardView) itemView.findViewById(R.id.cardSelectadd);

        }
    }
}
