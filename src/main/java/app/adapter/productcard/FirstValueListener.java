/*
 * Forwards an item clicked in a Vertical row's grid to the adapter's listenerHolder as a
 * DestinationCallback, logging the item's title first.
 */
package app.adapter.productcard;

import android.util.Log;

import app.subscriber.listeners.DestinationCallback;
import listener.ClickListener;
import model.BannerItem;

public final class FirstValueListener implements ClickListener {
    public final HomeBannerAdapter home;

    @Override
    public final void onValueChanged(BannerItem model_Val) {
        Log.d("model___Val", model_Val.title);
        ((DestinationCallback) home.listenerHolder).onDestinationSelected(model_Val);
    }

    public FirstValueListener(HomeBannerAdapter home, int position) {
        this.home = home;
    }
}
