/*
 * Passes each received DestinationInfo to the banner adapter's listener, cast to
 * DestinationCallback, after logging its value. The log tag differs from the other value
 * listeners, so log lines show which one fired.
 */
package app.home2;

import android.util.Log;

import app.brands.DestinationCallback;
import app.home2.listener.ValueListener;
import app.model.DestinationInfo;

public final class ModelValueListener implements ValueListener {
    public final HomeBannerAdapter fragment;

    @Override
    public final void onValueReceived(DestinationInfo value) {
        Log.d("model___Val", value.value);
        ((DestinationCallback) fragment.listener).onDestinationSelected(value);
    }

    public ModelValueListener(HomeBannerAdapter fragment, int index) {
        this.fragment = fragment;
    }
}
