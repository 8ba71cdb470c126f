/*
 * Switches the parent category when an item in the left list of MoreFeaturedCategoriesFragment is
 * picked. The item's source becomes the numeric parentId, the right list is emptied and
 * selectedPosition is set to 1. Then categories are requested if the device is online; otherwise
 * the internet dialog is shown.
 */
package com.almelor.onedios.fragments;

import listeners.PositionSelectListener;

public final class MoreFeaturedCategoryItemListener implements PositionSelectListener {
    public final MoreFeaturedCategoriesFragment fragment;

    public MoreFeaturedCategoryItemListener(MoreFeaturedCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionSelected(int position) {
        // source must be decimal integer text, or parseInt throws before any other state changes.
        fragment.parentId = Integer.parseInt(fragment.leftItems.get(position).source);
        fragment.rightItems.clear();
        fragment.selectedPosition = 1;
        if (fragment.isNetworkConnected()) {
            MoreFeaturedCategoriesFragment.requestParentCategories(fragment);
        } else {
            fragment.categoryLoader.showInternetDialog();
        }
    }
}
