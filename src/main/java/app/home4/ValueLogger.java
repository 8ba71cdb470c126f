/*
 * Logs the chosen banner's value and passes the banner on to the adapter's bannerListener, which
 * must be a NavigationCallback. The index argument is dropped.
 */
package app.home4;

import android.util.Log;

import listeners.ValueListener;

import app.dashboard.NavigationCallback;

import model.BannerItem;

public final class ValueLogger implements ValueListener {
    public final HomeBannerAdapter host;

    public ValueLogger(HomeBannerAdapter host, int index) {
        this.host = host;
    }

    @Override
    public final void onValue(BannerItem banner) {

        Log.d("model___Val", banner.value);
        ((NavigationCallback) host.bannerListener).onDestinationSelected(banner);


    }
}
