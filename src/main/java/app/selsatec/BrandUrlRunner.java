/*
 * Runnable that copies the fragment's destination into searchQuery, logs it and fetches product
 * orders from it, reaching the fragment through a BrandFragmentRef.
 */
package app.selsatec;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class BrandUrlRunner implements Runnable {
    public final BrandFragmentRef holder;

    public BrandUrlRunner(BrandFragmentRef holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        BrandFragmentRef fragment = this.holder;
        try {
            fragment.fragment.searchQuery = fragment.fragment.destination;
            Log.e("urlurl__Brands", fragment.fragment.searchQuery);
            fragment.fragment.fetchProductOrders(fragment.fragment.searchQuery);
        } catch (UnsupportedEncodingException e) {
            // A failure from fetchProductOrders is only printed.
            e.printStackTrace();
        }
    }
}
