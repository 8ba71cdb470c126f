/*
 * Logs the banner value under its own tag, then forwards the banner to bannerListener. The cast to
 * NavigationCallback throws if that listener is any other type.
 */
package app.home4;

import android.util.Log;

import listeners.ValueListener;

import app.dashboard.NavigationCallback;

import model.BannerItem;

public final class ValuePrefixLogger implements ValueListener {
    public final HomeBannerAdapter host;

    public ValuePrefixLogger(HomeBannerAdapter host, int index) {
        this.host = host;
    }

    @Override
    public final void onValue(BannerItem banner) {
        Log.d("model___Val_", banner.value);

        ((NavigationCallback) host.bannerListener).onDestinationSelected(banner);


    }
}
