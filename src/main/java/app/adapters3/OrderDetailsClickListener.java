/*
 * Forwards a click to the ServiceProblemAdapter2 listener with the action "ViewDetails" and the
 * ProfileData captured when this handler was built, which is the item bound to the row at that
 * time.
 */
package app.adapters3;

import android.view.View;

import app.listeners.ServiceProblemSelectionListener;
import app.model.ProfileData;

public final class OrderDetailsClickListener implements View.OnClickListener {
    private final ServiceProblemAdapter2 adapter;
    private final ProfileData item;
    public OrderDetailsClickListener(ServiceProblemAdapter2 serviceProblemAdapter2, ProfileData profileData) 
    {
        this.adapter = serviceProblemAdapter2;
        this.item = profileData;
    }

    @Override
    public void onClick(View view) 
    {
        ((ServiceProblemSelectionListener) this.adapter.listener).onItemSelected(this.item, "ViewDetails");
    }
}
