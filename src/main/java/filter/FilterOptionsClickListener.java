/*
 * Click handler that asks ActivityNavigator to open filter options for the FilterOptions instance
 * it was built with.
 */
package filter;

import android.view.View;

import com.almelor.onedios.filteroptions.FilterOptions;

import navigation.ActivityNavigator;

public final class FilterOptionsClickListener implements View.OnClickListener {
    public final FilterOptions options;

    public FilterOptionsClickListener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openFilterOptions(options);
    }
}
