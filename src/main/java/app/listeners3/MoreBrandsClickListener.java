package app.listeners3;

import navigation.ActivityNavigator;
import android.view.View;

import com.almelor.onedios.fragments.MoreBrandsFragment;

/**
 * It handles the click events for more brands fragment
 */
public  final class MoreBrandsClickListener implements View.OnClickListener {
    public final MoreBrandsFragment fragment;

    /**
     * Constructor for MoreBrandsClickListener.
     *
     * @param fragment An instance of MoreBrandsFragment.
     */
    public MoreBrandsClickListener(MoreBrandsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored; every view using this listener triggers the same back
     * navigation.
     */
    @Override
    public void onClick(View view) {
        // Navigate back when the user clicks on the specified element.
        ActivityNavigator.navigateBack(fragment.getActivity());
    }
}
