/*
 * Applies a checkbox click in a filter value list to the shared FilterOptions state. The clicked
 * value is added to or removed from the selected keys and values, and the box's new checked state
 * is written back into the row's data.
 */
package app.filter;

import android.view.View;
import android.widget.CheckBox;

import app.base.BaseActivity;
import app.parcel.item.ParcelItem;
import com.almelor.onedios.filteroptions.FilterOptions;
import filter.FilterOptionsListener;

public final class CheckBoxClickListener implements android.view.View.OnClickListener {
    
    public final FilterCheckAdapter adapter;
    
    public final ParcelItem item;public final int position;
    
    @Override
    public void onClick(View view) {
        CheckBox cb = (CheckBox) view;
        // The adapter's listener must be a FilterOptionsListener for this cast to succeed; its
        // options object is the state changed here.
        FilterOptionsListener listener = (FilterOptionsListener) adapter.listener;
        FilterOptions options = listener.options;
        options.selectedLabel = item.text;
        options.enabled = Boolean.valueOf(item.flag);
        BaseActivity.logDebug("_getValue", String.valueOf(options.enabled));
        BaseActivity.logDebug("_getValue__", String.valueOf(options.targetFilterKey));
        // The flag still holds the state from before this click
        if (!options.enabled) {
            // For example, a flag that was false means the box was just ticked, so targetFilterKey
            // and the label are added. A flag that was true removes them, along with the label
            // from appliedEntries.
            options.fFilterKeys.add(options.targetFilterKey);
            options.selectedValues.add(options.selectedLabel);
        } else {
            options.fFilterKeys.remove(options.targetFilterKey);
            options.selectedValues.remove(options.selectedLabel);
            options.appliedEntries.remove(options.selectedLabel);
        }
        // Marks a pending change. FilterTvClickListener checks for 1 and applies the selection
        // before switching category.
        options.selectedIndex = 1;
        ((ParcelItem) cb.getTag()).flag = cb.isChecked();
        adapter.items.get(position).flag = cb.isChecked();
    }
    public CheckBoxClickListener(FilterCheckAdapter adapter, ParcelItem item, int position){
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    
}
