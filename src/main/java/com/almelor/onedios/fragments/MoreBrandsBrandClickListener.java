/*
 * Handles a brand tap on the more-brands screen. It logs the tapped attachment's url, then opens
 * ProductsFragment through ActivityNavigator with "Key" set to "MoreFeaturedBrand".
 */
package com.almelor.onedios.fragments;

import android.content.Intent;

import app.base.BaseFragment;
import app.model2.Attachment;

import com.almelor.onedios.product.ProductsFragment;

import listeners.BrandClickListener;

import navigation.ActivityNavigator;

public final class MoreBrandsBrandClickListener implements BrandClickListener {
   public final MoreBrandsFragment fragment;

   public MoreBrandsBrandClickListener(MoreBrandsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onBrandClicked(Attachment attachment) {
      String url = attachment.url;
      BaseFragment.logDebug("bradddgndName",url);
      Intent intent = new Intent(this.fragment.getContext(), ProductsFragment.class);
      intent.putExtra("Key", "MoreFeaturedBrand");
      // The attachment's url, not a name field, is what travels under the "brandsName" extra.
      intent.putExtra("brandsName", url);
      ActivityNavigator.open(this.fragment.getActivity(), intent);
   }
}
