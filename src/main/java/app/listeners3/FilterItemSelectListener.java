/*
 * Records one toggled filter item. The item's label and enabled flag are stored on the filter
 * fragment as searchQuery and initialLoad, and then the label is removed from or added to the
 * selection collection that filterType picks. An enabled toggle has its label removed; a disabled
 * one has it added. Types 0, 1 and 6 use selectedBrands, 2 uses categories, 3 products, 4
 * warranties and 5 offered by; any other type changes nothing.
 */
package app.listeners3;

import app.base.BaseFragment;
import app.callbacks.FilterSelectListener;
import app.model2.Toggle;
import com.almelor.onedios.fragments.FilterProductFragment;

import java.util.ArrayList;

public final class FilterItemSelectListener implements FilterSelectListener {

    public final FilterProductFragment fragment;
    /**
     * Raw list of Toggle items held by reference, so the indexes passed to onItemSelected refer to
     * the caller's current list.
     */
    public final ArrayList toggles;

    public FilterItemSelectListener(FilterProductFragment filterProductFragment, ArrayList arrayList) {
        this.fragment = filterProductFragment;
        this.toggles = arrayList;
    }

    @Override // app.callbacks.FilterSelectListener
    public final void onItemSelected(int i) {
        // The index must lie within toggles, or get throws; enabled must not be null, because it
        // is unboxed below.
        String label = ((Toggle) this.toggles.get(i)).label;
        FilterProductFragment filterProductFragment = this.fragment;
        filterProductFragment.searchQuery = label;
        Boolean bool = ((Toggle) this.toggles.get(i)).enabled;
        filterProductFragment.initialLoad = bool;
        // Type 0 has its own block and then still passes through the checks below; none of them
        // match 0, so it ends at the final return without touching another set.
        if (filterProductFragment.filterType == 0) {
            if (bool.booleanValue()) {
                filterProductFragment.selectedBrands.remove(filterProductFragment.searchQuery);
            } else {
                filterProductFragment.selectedBrands.add(filterProductFragment.searchQuery);
                BaseFragment.logDebug("sovosv", String.valueOf(this.toggles.size()));
                BaseFragment.logDebug("sovofsv", filterProductFragment.searchQuery);
            }
        }
        // Example: with filterType 2 and a disabled toggle labelled Phones, Phones is added to
        // selectedCategories; tapping it again once it is enabled removes it.
        int filterType = filterProductFragment.filterType;
        if (filterType == 1) {
            if (filterProductFragment.initialLoad.booleanValue()) {
                filterProductFragment.selectedBrands.remove(filterProductFragment.searchQuery);
                return;
            } else {
                filterProductFragment.selectedBrands.add(filterProductFragment.searchQuery);
                return;
            }
        }
        if (filterType == 2) {
            if (filterProductFragment.initialLoad.booleanValue()) {
                filterProductFragment.selectedCategories.remove(filterProductFragment.searchQuery);
                return;
            } else {
                filterProductFragment.selectedCategories.add(filterProductFragment.searchQuery);
                return;
            }
        }
        if (filterType == 3) {
            if (filterProductFragment.initialLoad.booleanValue()) {
                filterProductFragment.selectedProducts.remove(filterProductFragment.searchQuery);
                return;
            } else {
                filterProductFragment.selectedProducts.add(filterProductFragment.searchQuery);
                return;
            }
        }
        if (filterType == 4) {
            if (filterProductFragment.initialLoad.booleanValue()) {
                filterProductFragment.selectedWarranties.remove(filterProductFragment.searchQuery);
                return;
            } else {
                filterProductFragment.selectedWarranties.add(filterProductFragment.searchQuery);
                return;
            }
        }
        // Only 5 and 6 get past here: 6 toggles brands and logs, 5 drops to the offered-by block
        // below, and any other value returns.
        if (filterType != 5) {
            if (filterType != 6) {
                return;
            }
            if (filterProductFragment.initialLoad.booleanValue()) {
                filterProductFragment.selectedBrands.remove(filterProductFragment.searchQuery);
                return;
            } else {
                filterProductFragment.selectedBrands.add(filterProductFragment.searchQuery);
                BaseFragment.logDebug("sovosv", String.valueOf(this.toggles.size()));
                BaseFragment.logDebug("sovofsv", filterProductFragment.searchQuery);
                return;
            }
        }
        if (filterProductFragment.initialLoad.booleanValue()) {
            filterProductFragment.selectedOffered.remove(filterProductFragment.searchQuery);
        } else {
            filterProductFragment.selectedOffered.add(filterProductFragment.searchQuery);
        }
    }
}
