/*
 * Handles a click on one row's check box in ServiceProblemAdapter2. It stores the clicked position
 * in the adapter's selectedPosition and, unless the adapter's selectionMode is "Single", copies
 * the box's checked state into the row's ProfileData. It then reports that row's item to the
 * adapter's listener with the action "Select" and rebinds every row.
 */
package app.adapters3;

import android.view.View;
import android.widget.CheckBox;

import app.listeners.ServiceProblemSelectionListener;
import app.model.ProfileData;

public final class ItemCheckListener implements View.OnClickListener {
    private final ServiceProblemAdapter2 adapter;
    private final int position;

    public ItemCheckListener(ServiceProblemAdapter2 serviceProblemAdapter2, int position) 
    {
        this.adapter = serviceProblemAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View view) 
    {
        adapter.selectedPosition=position;
        if (!adapter.selectionMode.equals("Single")) {
        // In multi mode the state is written twice: once through the ProfileData held in the box's
        // tag and once through the list entry at position.
        CheckBox checkBox = (CheckBox) view;
        ((ProfileData) checkBox.getTag()).setActive(checkBox.isChecked());
        adapter.items.get(position).setActive(checkBox.isChecked());
        }
        ((ServiceProblemSelectionListener) adapter.listener).onItemSelected(ItemCheckListener.this.adapter.items.get(ItemCheckListener.this.position), "Select");
        adapter.notifyDataSetChanged();



    }
}
