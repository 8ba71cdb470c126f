/*
 * Forwards a banner item chosen in the pager of a Banner or Scroller row to the adapter's
 * listenerHolder as a DestinationCallback, after logging the item's title.
 */
package app.adapter.productcard;

import android.util.Log;

import app.subscriber.listeners.DestinationCallback;
import listener.ClickListener;
import model.BannerItem;

public final class PagerValueListener implements ClickListener {
    public final HomeBannerAdapter home;

    @Override
    public final void onValueChanged(BannerItem model_Val) {
        Log.d("model___Val_pager", model_Val.title);
        DestinationCallback callback = (DestinationCallback) home.listenerHolder;
        callback.onDestinationSelected(model_Val);
    }

    public PagerValueListener(HomeBannerAdapter home, int position) {
        this.home = home;
    }
}
