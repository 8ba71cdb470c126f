/*
 * Runs a product search from the button on ZalbeRenProductsRowActivity. It resets to page 1 and
 * productMode 0, clears both product lists, hides the keyboard, sends productUrl plus
 * ";search_param=<text>;" to loadProducts and then empties the field. clickCount blocks further
 * taps until a reset posted one second after each tap.
 */
package com.almelor.onedios.pathLabspProduct;

import android.view.View;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

public final class SearchClickListener implements View.OnClickListener {
    public final ZalbeRenProductsRowActivity activity;
    public SearchClickListener(ZalbeRenProductsRowActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        ZalbeRenProductsRowActivity target = activity;
        if(target.clickCount==0){target.clickCount++;target.currentPage=1;target.productMode=0;
            target.displayedProducts.clear();target.pageProducts.clear();
            BaseActivity.hideKeyboardForFocus(target);String searchUrl=target.productUrl+";search_param="+target.searchEditText.getText().toString()+";";target.searchEditText.setText("");
            try{target.loadProducts(searchUrl);}catch(UnsupportedEncodingException e){e.printStackTrace();}}
        new android.os.Handler().postDelayed(new Runnable(){@Override public void run(){activity.clickCount=0;}},1000);}
}
