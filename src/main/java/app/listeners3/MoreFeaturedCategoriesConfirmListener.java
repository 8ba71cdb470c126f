/*
 * Retry action for the network dialog on the featured-categories screen. When online, it reloads
 * either both category columns (selectedPosition 0) or the parent categories, and then closes the
 * loader's dialog. When offline, it only shows the internet-check toast and leaves the dialog open
 * so the user can try again.
 */
package app.listeners3;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.MoreFeaturedCategoriesFragment;

public final  class MoreFeaturedCategoriesConfirmListener implements NetworkDialog.RetryCallback {
public final MoreFeaturedCategoriesFragment fragment;

public MoreFeaturedCategoriesConfirmListener(MoreFeaturedCategoriesFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onRetry() {
    MoreFeaturedCategoriesFragment fragment = this.fragment;

    if (fragment.isNetworkConnected()) {
        if (fragment.selectedPosition == 0) {
            fragment.loadLeftCategories(GraphqlQueryBuilder.leftCategoriesUrl);
            fragment.loadRightCategories(GraphqlQueryBuilder.rightCategoriesUrl);
        } else {
            // Any position other than 0 goes through the static requestParentCategories, which is
            // given the fragment.
            MoreFeaturedCategoriesFragment.requestParentCategories(fragment);
        }
        fragment.categoryLoader.dialog.dismiss();
    } else {
        BaseFragment.showActivityToast(fragment.getActivity(), fragment.getString(R.string.Internetcheck));
    }
}
}
