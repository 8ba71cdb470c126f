/*
 * Logs the value of each DestinationInfo it receives and hands it to the banner adapter's
 * listener. That listener must be a DestinationCallback, or the cast throws ClassCastException.
 */
package app.home2;

import android.util.Log;

import app.brands.DestinationCallback;
import app.home2.listener.ValueListener;
import app.model.DestinationInfo;

public final class ModelValueAltListener implements ValueListener {
    public final HomeBannerAdapter fragment;

    @Override
    public final void onValueReceived(DestinationInfo value) {
        Log.d("model___Val_", value.value);
        ((DestinationCallback) fragment.listener).onDestinationSelected(value);
    }

    public ModelValueAltListener(HomeBannerAdapter fragment, int position) {
        this.fragment = fragment;
    }
}
