/*
 * Shows selectable areas by the names of AreaItem objects and attaches an ItemRemoveListener,
 * built from this adapter and the row position, to each row's card. It extends the raw
 * RecyclerView.Adapter, so binding casts the generic holder back to AreaViewHolder.
 */
package app.adapters2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.view.ViewInflater;

import app.model2.AreaItem;

import app.callbacks.AreaSelectionListener;

import java.util.ArrayList;

public final class SelectAreaAdapter extends RecyclerView.Adapter
{
    public final AreaSelectionListener listener;
    public final ArrayList<AreaItem> areaItems;

    /**
     * Takes a raw ArrayList; an element that is not an AreaItem throws ClassCastException when its
     * row is bound.
     */
    public SelectAreaAdapter(ArrayList areaItems, AreaSelectionListener listener) {
        this.areaItems = areaItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View layout = ViewInflater.inflate(parent, R.layout.item_layout_select_area, parent, false);
        return new AreaViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates AreaViewHolder instances.
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        AreaItem model = areaItems.get(position);

        viewHolder.txt_area.setText(model.name);

        // A new listener on each bind keeps the captured position matched to the row's current
        // place.
        viewHolder.cardSelectaddLL.setOnClickListener(new ItemRemoveListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return areaItems.size();
    }

    public final class AreaViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView txt_area;
        public final LinearLayout cardSelectaddLL;

        public AreaViewHolder(@NonNull View itemView)
        {
            super(itemView);

            txt_area = itemView.findViewById(R.id.area_tv);
            cardSelectaddLL = itemView.findViewById(R.id.cardSelectadd);
        }
    }
}
