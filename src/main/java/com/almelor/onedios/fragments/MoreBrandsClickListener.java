package com.almelor.onedios.fragments;

import listeners.PositionSelectListener;

public final class MoreBrandsClickListener implements PositionSelectListener {
   public final MoreBrandsFragment fragment;

   public MoreBrandsClickListener(MoreBrandsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Resets loadStage to 1 even when offline. When online, it clears the brand list and reloads
    * brands for the category's type, which must parse as an int or parseInt throws.
    */
   @Override
   public final void onPositionSelected(int position) {
      fragment.loadStage = 1;
      if(this.fragment.isNetworkConnected()) {
         fragment.leftCategories.get(position);
         this.fragment.rightBrands.clear();
         this.fragment.segment = Integer.parseInt(this.fragment.leftCategories.get(position).mimeType);
         MoreBrandsFragment.loadBrands(this.fragment);
      } else {
         this.fragment.connectionChecker.showInternetDialog();
      }
   }
}
