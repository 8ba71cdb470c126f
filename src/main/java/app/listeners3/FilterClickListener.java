/*
 * Back button of the filter screen: a click pops the fragment back stack at once with
 * popBackStackImmediate, so the pop is complete before onClick returns.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.FilterProductFragment;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterProductFragment fragment;

    public FilterClickListener(FilterProductFragment filterProductFragment) {
        this.fragment = filterProductFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getFragmentManager().popBackStackImmediate();
    }
}
