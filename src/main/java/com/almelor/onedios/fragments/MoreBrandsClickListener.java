package com.almelor.onedios.fragments;

import callbacks.OnItemClickListener;

public final class MoreBrandsClickListener implements OnItemClickListener {
   public final MoreBrandsFragment.CategoriesResponseListener responseListener;

   public MoreBrandsClickListener(MoreBrandsFragment.CategoriesResponseListener holder) {
      this.responseListener = holder;
   }

   /**
    * Resets loadStage to 1 even when offline. When online, it clears the brand list and reloads
    * brands for the category's type, which must parse as an int or parseInt throws.
    */
   @Override
   public final void onItemClick(int position) {
      MoreBrandsFragment.CategoriesResponseListener holder = this.responseListener;
      holder.fragment.loadStage = 1;
      if(this.responseListener.fragment.isNetworkConnected()) {
         holder.fragment.leftCategories.get(position);
         this.responseListener.fragment.rightBrands.clear();
         this.responseListener.fragment.segment = Integer.parseInt(this.responseListener.fragment.leftCategories.get(position).type);
         MoreBrandsFragment.loadBrands(this.responseListener.fragment);
      } else {
         this.responseListener.fragment.connectionChecker.showInternetDialog();
      }
   }
}
