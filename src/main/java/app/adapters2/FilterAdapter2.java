/*
 * Shows a RecyclerView list of checkboxes, one per Toggle in items, each labelled with the
 * toggle's label and checked from its enabled flag. Each bind attaches a FilterCheckListener bound
 * to the row position. That listener reports clicks to the FilterSelectListener and writes the
 * checkbox state back into the same items list. The list therefore stays the source of truth for
 * checked state when rows are recycled.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.callbacks.FilterSelectListener;
import app.model2.Toggle;

import java.util.ArrayList;

public final class FilterAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Toggle> items;
    public final FilterSelectListener listener;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View itemView;

    /**
     * Caches the label and checkbox of one item_filter_check_box row.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandName;
        public final CheckBox checkBox;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.brandName = (TextView)itemView.findViewById(R.id.brandnameFilterProduct);
            this.checkBox = (CheckBox)itemView.findViewById(R.id.cb_product);
            LinearLayout linearQty = (LinearLayout)itemView.findViewById(R.id.linearLayQty);
            TextView QtyAppy = (TextView)itemView.findViewById(R.id.QtyAppy);
        }
    }

    public FilterAdapter2(Context context, FilterSelectListener selectListener, ArrayList<Toggle> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.listener = selectListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_check_box, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        Toggle item = items.get(position);
        holder.brandName.setText(item.label);
        holder.checkBox.setChecked(items.get(position).enabled);
        // The tag lets the click handler reach this row's Toggle from the checkbox itself.
        holder.checkBox.setTag(items.get(position));
        // A new listener is made on every bind, so the captured position matches the item this
        // recycled row now shows.
        holder.checkBox.setOnClickListener(new FilterCheckListener(this,position));
    }
}
