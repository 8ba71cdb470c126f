/*
 * Switches the filter screen to another category when a category row is clicked. If a checkbox
 * change is pending (selectedIndex 1), the current selection is first recorded in appliedEntries
 * and applied before the switch. The clicked category's title, tags and values are then loaded
 * into FilterOptions, and the category adapter is told to highlight this row.
 */
package app.filter;

import android.view.View;

import app.base.BaseActivity;
import app.parcel.item.ParcelPayload;
import com.almelor.onedios.filteroptions.FilterOptions;
import filter.FilterOptionsCallback;

public final class FilterTvClickListener implements android.view.View.OnClickListener {
    public final FilterTvAdapter adapter;
    public final ParcelPayload item;public final int position;
     @Override
     public void onClick(View v){
      // The adapter's listener must be a FilterOptionsCallback; its options object is the shared
      // screen state.
      FilterOptionsCallback listener = (FilterOptionsCallback) adapter.listener;
  
            FilterOptions options = listener.options;
            
                int filterIndex = options.selectedIndex;
                
            
            if(filterIndex == 1) {
                
                options.filterValue = options.selectedValues.toString();
                options.filterValue = options.filterValue.replaceAll("\\[|\\]", "");
                BaseActivity.logDebug("val__", options.filterValue+"--"+options.filterType);
                // The stored value is rebuilt from the list's toString, brackets included; the
                // bracket-free string above reaches only the debug log.
                options.filterValue = options.selectedValues.toString();
                options.filterValue = options.filterValue+'~';
                // For example, filterKey "Color" with selected values Red and Blue adds the entry
                // "Color:[Red, Blue]~".
                options.appliedEntries.add(options.filterKey+':'+options.filterValue);
               
               
               FilterOptions.applyFilters(options);
                // Clearing happens after applyFilters has run, so the selection is consumed before
                // it is replaced.
                options.selectedValues.clear();
                // Resets the pending flag that CheckBoxClickListener sets.
                options.selectedIndex = 0;
                options.filterKey = item.title;
                options.selectedValues = item.tags;
                FilterOptions.setupAdapter(options, item.items, item.categories);
            }else {
                options.filterKey = item.title;
                // selectedValues now refers to the clicked category's own tags list, so later
                // checkbox clicks add to and remove from item.tags directly.
                options.selectedValues = item.tags;
                BaseActivity.logDebug("selectVa---lueList__", options.selectedValues.toString());
                FilterOptions.setupAdapter(options, item.items, item.categories);
            }
            BaseActivity.logDebug("filter_first_key___", options.filterKey+"----"+options.filterType);
            // targetFilterKey is the key CheckBoxClickListener adds or removes, so it must follow
            // the newly chosen category.
            options.targetFilterKey = options.filterKey;
            options.filterType = item.subtitle;
            options.leftSelectedName = options.targetFilterKey;
        // Switching to mode 1 makes the highlight follow this position. The full redraw repaints
        // the old and new highlighted rows.
        adapter.selectedPosition = position;
      adapter.selectionMode = 1;
         adapter.notifyDataSetChanged();
        }
     public FilterTvClickListener(FilterTvAdapter adapter, ParcelPayload item, int position){
      this.adapter = adapter;
      this.item = item;
      this.position = position;
     }
}
