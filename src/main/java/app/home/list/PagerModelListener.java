/*
 * Receives a rack detail tapped on a banner pager page, logs its name and passes it to the host
 * adapter's profileCallback.
 */
package app.home.list;

import android.util.Log;

import app.listener.ValueListener;
import model.RackDetail;

public final class PagerModelListener implements ValueListener {

    public final HomeAdapter host;

    public PagerModelListener(HomeAdapter host, int position) {
        this.host = host;
    }

    @Override
    public final void onValue(RackDetail rackDetail) {


        Log.d("model___Val_pager", rackDetail.name);

        host.profileCallback.onItemSelected(rackDetail);

    }
}
