package com.almelor.onedios.fragments;

import android.content.Intent;

import base.BaseFragment;

import com.almelor.onedios.product.ProductsFragment;

import interfaces.ItemClickListener;

import navigation.ActivityNavigator;

/**
 * Opens the product list for a tapped right-hand category.
 */
public final class MoreFeaturedCategoryOpenListener implements ItemClickListener {
    public final MoreFeaturedCategoriesFragment.CategoryOpenOwner owner;

    public MoreFeaturedCategoryOpenListener(MoreFeaturedCategoriesFragment.CategoryOpenOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategoryClick(int position) {
        MoreFeaturedCategoriesFragment.CategoryOpenOwner owner = this.owner;
        // Here position indexes rightItems, not leftItems as in the category item listener.
        String categoryName = owner.fragment.rightItems.get(position).name;
        BaseFragment.logDebug("categoryNmae", categoryName);
        Intent intent = new Intent(owner.fragment.getContext(), ProductsFragment.class);
        // The receiving screen must read the same extra keys, "Key" and "categoryName".
        intent.putExtra("Key", "MoreFeaturedCat");
        intent.putExtra("categoryName", categoryName);
        ActivityNavigator.start(owner.fragment.v0(), intent);
    }
}
