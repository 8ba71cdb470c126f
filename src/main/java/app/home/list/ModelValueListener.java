/*
 * Receives a rack detail tapped in a Vertical grid row, logs its name and passes it to the host
 * adapter's profileCallback.
 */
package app.home.list;

import android.util.Log;

import app.listener.ValueListener;
import model.RackDetail;

public final class ModelValueListener implements ValueListener {
    public final HomeAdapter host;

    @Override
    public final void onValue(RackDetail rackDetail) {
        Log.d("model___Val", rackDetail.name);
        host.profileCallback.onItemSelected(rackDetail);


    }

    public ModelValueListener(HomeAdapter host, int position) {
        this.host = host;
    }
}
