/*
 * Keeps the given FilterOptions in a final field and serves as the FilterCheckAdapter's check
 * listener.
 */
package filter;

import com.almelor.onedios.filteroptions.FilterOptions;

import app.filter.FilterCheckAdapter;

public final class FilterOptionsListener implements FilterCheckAdapter.FilterCheckListener {
    public final FilterOptions options;

    public FilterOptionsListener(FilterOptions options) {
        this.options = options;
    }
}
