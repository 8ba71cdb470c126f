/*
 * Opens the product listing for a subcategory picked in the right list of
 * MoreFeaturedCategoriesFragment. The intent carries the item's value as categoryName and
 * MoreFeaturedCat under Key, and ActivityNavigator starts it.
 */
package com.almelor.onedios.fragments;

import android.content.Intent;

import app.base.BaseFragment;

import com.almelor.onedios.product.ProductsFragment;

import listeners.PositionSelectListener;

import navigation.ActivityNavigator;

public final class MoreFeaturedCategoryOpenListener implements PositionSelectListener {
    public final MoreFeaturedCategoriesFragment fragment;

    public MoreFeaturedCategoryOpenListener(MoreFeaturedCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionSelected(int position) {
        // position indexes rightItems, which MoreFeaturedCategoryItemListener empties whenever the
        // parent category changes.
        String categoryName = fragment.rightItems.get(position).value;
        BaseFragment.logDebug("categoryNmae", categoryName);
        Intent intent = new Intent(fragment.getContext(), ProductsFragment.class);
        intent.putExtra("Key", "MoreFeaturedCat");
        intent.putExtra("categoryName", categoryName);
        ActivityNavigator.start(fragment.getActivity(), intent);
    }
}
