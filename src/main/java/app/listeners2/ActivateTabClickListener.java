/*
 * Besides revealing the list, this also reveals the next-document section. It recolours the two
 * tab labels, green for the select label and dark for the create label, so the labels mark which
 * tab is active.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductActivit;

/**
 * Shows the address list tab of the activate-product flow and hides the
 * create-address card.
 */
public final class ActivateTabClickListener implements View.OnClickListener {

    public final ActivateProductActivit activity;

    public ActivateTabClickListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivateProductActivit a = activity;
        a.createAddCard.setVisibility(View.GONE);
        a.addressList.setVisibility(View.VISIBLE);
        a.listLayout.setVisibility(View.VISIBLE);
        a.nextDocumentLayout.setVisibility(View.VISIBLE);
        a.selectAddView.setTextColor(Color.parseColor("#41AB82"));
        a.createAddView.setTextColor(Color.parseColor("#1C252C"));
    }
}
