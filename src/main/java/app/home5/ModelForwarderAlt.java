/*
 * Logs the clicked BannerItem's id, then forwards the item to the owning adapter's
 * sectionListener, which has to be a DestinationCallback for the cast to work.
 */
package app.home5;

import android.util.Log;

import listener.ItemClickCallback;
import app.home3.DestinationCallback;
import model.BannerItem;

public final class ModelForwarderAlt implements ItemClickCallback {
    public final HomeSectionAdapter owner;

    @Override
    public final void onItemClick(BannerItem m_value) {
        Log.d("model___Val_",m_value.id);
        ((DestinationCallback) this.owner.sectionListener).onItemSelected(m_value);


    }


    public ModelForwarderAlt(HomeSectionAdapter homeSectionAdapter, int i) {

        this.owner = homeSectionAdapter;
    }
}
