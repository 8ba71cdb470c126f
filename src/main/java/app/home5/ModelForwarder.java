/*
 * Logs a clicked BannerItem's id and passes the item on to the adapter's sectionListener, which
 * must be a DestinationCallback for the cast to succeed.
 */
package app.home5;

import android.util.Log;

import listener.ItemClickCallback;
import app.home3.DestinationCallback;
import model.BannerItem;

public final class ModelForwarder implements ItemClickCallback {
    public final HomeSectionAdapter owner;

    @Override
    public final void onItemClick(BannerItem m_value) {
        Log.d("model___Val",m_value.id);
        ((DestinationCallback) this.owner.sectionListener).onItemSelected(m_value);
    }

    public ModelForwarder(HomeSectionAdapter homeSectionAdapter, int i) {
        this.owner = homeSectionAdapter;
    }
}
