/*
 * Wraps the given FilterOptions as a FilterTvAdapter.FilterTvListener, keeping it in a final
 * field.
 */
package filter;

import com.almelor.onedios.filteroptions.FilterOptions;

import app.filter.FilterTvAdapter;

public final class FilterOptionsCallback implements FilterTvAdapter.FilterTvListener {
    public final FilterOptions options;
    public FilterOptionsCallback(FilterOptions options) {
        this.options = options;
    }
}
