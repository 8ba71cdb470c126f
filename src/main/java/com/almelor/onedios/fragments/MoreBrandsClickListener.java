package com.almelor.onedios.fragments;

import listeners.PositionSelectListener;

public final class MoreBrandsClickListener implements PositionSelectListener {
   public final MoreBrandsFragment fragment;

   public MoreBrandsClickListener(MoreBrandsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Sets loadStage to 1 and segment to the category's type, which must parse as an int or
    * parseInt throws, even when offline, so the dialog's retry loads this category's brands. When
    * online, it clears the brand list and reloads them.
    */
   @Override
   public final void onPositionSelected(int position) {
      fragment.loadStage = 1;
      this.fragment.segment = Integer.parseInt(this.fragment.leftCategories.get(position).mimeType);
      if(this.fragment.isNetworkConnected()) {
         fragment.leftCategories.get(position);
         this.fragment.rightBrands.clear();
         MoreBrandsFragment.loadBrands(this.fragment);
      } else {
         this.fragment.connectionChecker.showInternetDialog();
      }
   }
}
