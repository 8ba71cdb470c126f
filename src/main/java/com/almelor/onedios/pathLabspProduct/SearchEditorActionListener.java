/*
 * Runs the same product search as the search button when the keyboard's search action fires: page
 * 1, productMode 0, both product lists cleared, keyboard hidden, then loadProducts on productUrl
 * with the typed text as search_param.
 */
package com.almelor.onedios.pathLabspProduct;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ZalbeRenProductsRowActivity activity;
    public SearchEditorActionListener(ZalbeRenProductsRowActivity activity){this.activity=activity;}
    @Override public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if(actionId==EditorInfo.IME_ACTION_SEARCH){ZalbeRenProductsRowActivity target=activity;
            // Same one-second clickCount gate as the search button; unlike it, the typed text is
            // left in the field after it is sent as search_param.
            if(target.clickCount==0){target.clickCount++;target.currentPage=1;target.productMode=0;target.displayedProducts.clear();target.pageProducts.clear();
                BaseActivity.hideKeyboardForFocus(target);String searchUrl=target.productUrl+";search_param="+target.searchEditText.getText().toString()+";";
                try{target.loadProducts(searchUrl);}catch(UnsupportedEncodingException e){e.printStackTrace();}}
            // Posted for every search action, even one the gate rejects; the first pending reset
            // to fire reopens the gate.
            new android.os.Handler().postDelayed(new Runnable(){@Override public void run(){activity.clickCount=0;}},1000);
            // Only IME_ACTION_SEARCH is consumed; other actions return false and are left to the
            // default handling.
            return true;}
        return false;}
}
