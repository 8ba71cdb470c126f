/*
 * Forwards a BannerItem clicked in the pager, after logging its id, to the adapter's
 * sectionListener, which is cast to DestinationCallback and must be one.
 */
package app.home5;

import android.util.Log;

import listener.ItemClickCallback;
import app.home3.DestinationCallback;
import model.BannerItem;

public final class PagerModelForwarder implements ItemClickCallback {
    public final HomeSectionAdapter owner;

    public PagerModelForwarder(HomeSectionAdapter homeSectionAdapter, int i) {
        this.owner = homeSectionAdapter;
    }

    @Override
    public final void onItemClick(BannerItem m_value) {
        Log.d("model___Val_pager",m_value.id);
        ((DestinationCallback) this.owner.sectionListener).onItemSelected(m_value);
    }
}
