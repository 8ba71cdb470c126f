/*
 * Lists filter values (ParcelItem) as checkboxes whose checked state comes from each item's flag.
 * When a selectedValues list is given, only values found in it stay enabled with a green tint, and
 * the other rows are disabled and greyed. CheckBoxClickListener handles each click, updating the
 * shared FilterOptions and the item's flag. getItemViewType returns the position, so each row has
 * its own view type and a holder is never reused for a different position.
 */
package app.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.parcel.item.ParcelItem;
import com.almelor.onedios.R;
import filter.FilterOptionsListener;

import java.util.ArrayList;

public final class FilterCheckAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final java.util.ArrayList<ParcelItem> items;
    public final java.util.ArrayList<String> selectedValues;
    public final FilterCheckAdapter.FilterCheckListener listener;
    public android.view.View inflatedView;
    
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        FilterCheckHolder checkHolder = (FilterCheckHolder) holder;
        Object obj = items.get(position);
        String parcelName = ((ParcelItem) obj).text;
        boolean checked = false; 
        // The item text fills both the name view and the checkbox label.
        checkHolder.nameView.setText(parcelName);
        checkHolder.checkBox.setText(((ParcelItem) items.get(position)).text);
       
        obj = items.get(position);
        checked = ((ParcelItem) obj).flag;
        checkHolder.checkBox.setChecked(checked);
        // The tag lets the click listener reach the bound item through the clicked view.
        checkHolder.checkBox.setTag(items.get(position));
        
        CheckBox cb = checkHolder.checkBox;
        // A new listener per bind carries this row's item and position.
        cb.setOnClickListener(new CheckBoxClickListener(this, items.get(position), position));
        // When selectedValues is null this block is skipped, so the row's enabled state and
        // colours are left as they are.
        if(selectedValues != null && !selectedValues.equals("nulll")) {
            Object item = items.get(position);
            String text = ((ParcelItem) item).text;
            // Membership is an exact, case-sensitive String match on the item text, so "red" does
            // not match "Red".
            checked = selectedValues.contains(text);
            if(checked) {
               cb.setClickable(true);
                cb.setEnabled(true);
                checkHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorfiltertext));
                    cb.setTextColor(ContextCompat.getColor(context, R.color.colorfiltertext));
                // The hex colour is parsed into an ARGB int and applied as the checkbox tint for
                // enabled rows.
                int c = Color.parseColor("#41AB82");
                cb.setButtonTintList(ColorStateList.valueOf(c));
                
            } else {
                
                cb.setEnabled(false);cb.setClickable(false);
                int c3 = ContextCompat.getColor(context,R.color.colorfiltertext_opecity);
                
                checkHolder.nameView.setTextColor(c3);
                
            }
        }
        
    }
    
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        
            inflatedView = li.inflate(R.layout.item_filter_check_box, viewGroup, false);
            
         return new FilterCheckHolder(inflatedView);
    }
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }
    
    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so every row gets the same layout. The per-position
        // types only keep RecyclerView from handing one row's holder, with its enabled state and
        // tint, to another position.
        return position;
    }
    
    /**
     * The listener is assigned to a FilterCheckListener field, so FilterOptionsListener must
     * implement that interface.
     */
    public FilterCheckAdapter(Context context, java.util.ArrayList items, java.util.ArrayList selectedValues, FilterOptionsListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedValues = selectedValues;
    }
    
    /**
     * Keeps the name view and the checkbox; the other views it looks up are not stored.
     */
    public final class FilterCheckHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CheckBox checkBox;
        
        public FilterCheckHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.brandnameFilterProduct);
            checkBox = (CheckBox) view.findViewById(R.id.cb_product);
            LinearLayout llQty = (LinearLayout) view.findViewById(R.id.linearLayQty);
            TextView qty = (TextView) view.findViewById(R.id.QtyAppy);
            LinearLayout selectFilterLl = (LinearLayout) view.findViewById(R.id.select_filterLL);
        }
    }
    
    /**
     * Empty interface that only types the listener field. CheckBoxClickListener casts it to
     * FilterOptionsListener.
     */
    public interface FilterCheckListener {    }
}
