/*
 * BannerCallback that holds the HomeFragment reference and declares no methods of its own.
 */
package app.home3;

import app.callbacks.BannerCallback;

public final class SessionCallback implements BannerCallback {

    public final HomeFragment activity;

    public SessionCallback(HomeFragment activity) {
        this.activity = activity;
    }
}
