package com.almelor.onedios.fragments;

import interfaces.ItemClickListener;

/**
 * Handles a tap on a left-hand category: makes it the parent and reloads the right-hand list.
 */
public final class MoreFeaturedCategoryItemListener implements ItemClickListener {
    public final MoreFeaturedCategoriesFragment.CategoryOwner owner;

    public MoreFeaturedCategoryItemListener(MoreFeaturedCategoriesFragment.CategoryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategoryClick(int position) {
        MoreFeaturedCategoriesFragment.CategoryOwner owner = this.owner;
        // The item id must be a decimal integer string, or parseInt throws NumberFormatException.
        owner.fragment.parentId = Integer.parseInt(owner.fragment.leftItems.get(position).id);
        // Old sub-categories are cleared before reloading so they never show under the new parent.
        owner.fragment.rightItems.clear();
        owner.fragment.selectedPosition = 1;
        if (owner.fragment.isNetworkAvailable()) {
            MoreFeaturedCategoriesFragment.requestParentCategories(owner.fragment);
        } else {
            // When offline, the list is filled by categoryLoader instead of a network request.
            owner.fragment.categoryLoader.load();
        }
    }
}
