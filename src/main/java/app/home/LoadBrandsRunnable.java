/*
 * Reloads products for the selected tab. run reaches the fragment through the callback adapter,
 * copies selectedTab into errorMessage, logs it, sets headerRefreshMode to 1 and passes that URL
 * to loadProducts.
 */
package app.home;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class LoadBrandsRunnable implements Runnable {
    public final BrandsCallbackAdapter owner;

    public LoadBrandsRunnable(BrandsCallbackAdapter callback) {
        this.owner = callback;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        try {
            ProductOrdersFragment brandsCallbackAdapter = this.owner.owner;
            Log.e("urlurl__Brands", brandsCallbackAdapter.errorMessage = brandsCallbackAdapter.selectedTab);
            ProductOrdersFragment brandsCallbackAdapter2 = this.owner.owner;
            brandsCallbackAdapter2.headerRefreshMode = 1;
            brandsCallbackAdapter2.loadProducts(brandsCallbackAdapter2.errorMessage);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure from loadProducts is only printed, and no retry follows.
            e.printStackTrace();
        }
    }
}
