package app.listeners3;

import navigation.ActivityNavigator;
import android.view.View;

import com.almelor.onedios.fragments.MoreFeaturedCategoriesFragment;

/**
 * It handles the click events for more featured categories fragment.
 */
public  final class MoreFeaturedCategoriesClickListener implements View.OnClickListener {
    public final MoreFeaturedCategoriesFragment fragment;

    public MoreFeaturedCategoriesClickListener(MoreFeaturedCategoriesFragment fragment) {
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
