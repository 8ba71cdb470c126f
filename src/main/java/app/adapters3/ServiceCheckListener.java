/*
 * Handles a click on one row's check box in ServiceProblemAdapter. It stores the row's position in
 * selectedPosition and, outside "Single" mode, copies the box's checked state into both the tagged
 * ProfileData and the list entry. It then reports the item with "Select" and rebinds all rows.
 */
package app.adapters3;

import android.view.View;
import android.widget.CheckBox;

import app.listeners.ServiceProblemItemClickListener;
import app.model.ProfileData;

public final class  ServiceCheckListener implements View.OnClickListener {
    private final ServiceProblemAdapter adapter;
    private final int position;

    public ServiceCheckListener(ServiceProblemAdapter serviceProblemAdapter, int position) 
    {
        this.adapter = serviceProblemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) 
    {
        adapter.selectedPosition=position;
        if (!adapter.selectionMode.equals("Single")) {
        CheckBox checkBox = (CheckBox) view;
        ((ProfileData) checkBox.getTag()).setActive(checkBox.isChecked());
        adapter.items.get(position).setActive(checkBox.isChecked());
        }
        ((ServiceProblemItemClickListener) adapter.listener).onItemSelected(ServiceCheckListener.this.adapter.items.get(ServiceCheckListener.this.position), "Select");
        // In "Single" mode each bind sets a box to checked only when selectedPosition equals that
        // row, so this full refresh leaves only the clicked row checked.
        adapter.notifyDataSetChanged();
       
    }
}
