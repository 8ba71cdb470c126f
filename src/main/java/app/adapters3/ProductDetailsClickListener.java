/*
 * Handles a "view details" tap on a ServiceProblemAdapter row. It reports the item with the action
 * "ViewDetails" and then rebinds every row of that adapter.
 */
package app.adapters3;

import android.view.View;

import app.listeners.ServiceProblemItemClickListener;
import app.model.ProfileData;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ServiceProblemAdapter adapter;
    public final ProfileData item;

    public ProductDetailsClickListener(ServiceProblemAdapter adapter, ProfileData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a ServiceProblemItemClickListener, or this cast throws
        // ClassCastException.
        ServiceProblemItemClickListener listener = (ServiceProblemItemClickListener) adapter.listener;
        listener.onItemSelected(item, "ViewDetails");
        adapter.notifyDataSetChanged();
    }
}
