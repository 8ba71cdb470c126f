/*
 * Logs the value of a DestinationInfo picked in the pager and forwards it to the adapter's
 * listener cast to DestinationCallback. The cast throws if that listener is not one.
 */
package app.home2;

import android.util.Log;

import app.brands.DestinationCallback;
import app.home2.listener.ValueListener;
import app.model.DestinationInfo;

public final class PagerModelValueListener implements ValueListener {
    public final HomeBannerAdapter fragment;

    @Override
    public final void onValueReceived(DestinationInfo value) {
        Log.d("model___Val_pager", value.value);
        ((DestinationCallback) fragment.listener).onDestinationSelected(value);
    }

    public PagerModelValueListener(HomeBannerAdapter fragment, int index) {
        this.fragment = fragment;
    }
}
