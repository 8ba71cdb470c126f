package com.almelor.onedios.fragments;

import android.content.Intent;

import base.BaseFragment;
import app.model2.Attachment;

import com.almelor.onedios.product.ProductsFragment;

import callbacks.OnBrandClickListener;

import navigation.ActivityNavigator;

public final class MoreBrandsBrandClickListener implements OnBrandClickListener {
   public final MoreBrandsFragment.BrandsResponseListener responseListener;

   public MoreBrandsBrandClickListener(MoreBrandsFragment.BrandsResponseListener holder) {
      this.responseListener = holder;
   }

   /**
    * Opens ProductsFragment with Key "MoreFeaturedBrand". The attachment's url is passed under the
    * brandsName extra, so the receiver reads the brand from there.
    */
   public final void onBrandClick(Attachment attachment) {
      String url = attachment.url;
      BaseFragment.logDebug("bradddgndName",url);
      Intent intent = new Intent(this.responseListener.fragment.getContext(), ProductsFragment.class);
      intent.putExtra("Key", "MoreFeaturedBrand");
      intent.putExtra("brandsName", url);
      ActivityNavigator.open(this.responseListener.fragment.v0(), intent);
   }
}
