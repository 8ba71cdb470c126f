/*
 * Switches the address screen between its two modes when the segmented button changes: segment 0
 * shows the existing-address layout, and every other position shows the add-address form.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.almelor.onedios.custom_ui.SegmentedButtonGroup;

public final class AddressTypeChangeListener implements SegmentedButtonGroup.OnSegmentSelectedListener {
    public final ConsumerRequestAddress_Activity Activity;

    public AddressTypeChangeListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public void onSegmentSelected(int position) {
        // Any index other than 0, not only 1, falls into the add-address branch.
        if (position == 0) {
            Activity.showExistingAddressLayout();
        } else {
            Activity.showAddAddressLayout();
        }
    }
}
