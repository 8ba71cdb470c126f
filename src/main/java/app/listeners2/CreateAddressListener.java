/*
 * Switches the activate-product screen to the create-address tab by showing its card, hiding the
 * list and document views, and recolouring the two tab labels.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductActivit;

/**
 * Shows the create-address card of the activate-product flow and hides the address list tab.
 */
public final class CreateAddressListener implements View.OnClickListener {
    public final ActivateProductActivit activity;

    public CreateAddressListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivateProductActivit a = activity;
        a.createAddCard.setVisibility(View.VISIBLE);
        a.addressList.setVisibility(View.GONE);
        a.listLayout.setVisibility(View.GONE);
        a.nextDocumentLayout.setVisibility(View.GONE);
        // Green marks the active create tab. The select tab's label takes the dark colour, so only
        // one tab looks active.
        a.createAddView.setTextColor(Color.parseColor("#41AB82"));
        a.selectAddView.setTextColor(Color.parseColor("#1C252C"));
    }
}
