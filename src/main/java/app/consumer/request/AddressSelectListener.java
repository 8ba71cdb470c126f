/*
 * Reacts to a tap on an address row by storing the code of the SearchResult at the tapped position
 * as the activity's selectedAddressId, and logs that entry's state.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;

import app.base.BaseActivity;
import app.callbacks.ItemClickListener2;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class AddressSelectListener implements ItemClickListener2 {
    public final ConsumerRequestAddress_Activity Activity;
    /**
     * Raw list whose elements are read as SearchResult; it is held by reference, so later changes
     * made by its owner show up in later taps.
     */
    public final ArrayList addresses;

    public AddressSelectListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity, ArrayList displayList) {
        Activity = consumerRequestAddress_activity;
        addresses = displayList;
    }

    @Override
    public void onItemClick(int pos) {
        final ArrayList<SearchResult> notesArrayList = addresses;
        // An out-of-range position or an element that is not a SearchResult throws before
        // selectedAddressId is assigned, so the catch reports it through the activity's
        // errorReporter and the previous selection stays.
        try {
            Activity.selectedAddressId =notesArrayList.get(pos).code;
            String city = notesArrayList.get(pos).address;
            String selectedState = notesArrayList.get(pos).state;
            String area_name = notesArrayList.get(pos).distance;

            BaseActivity.logDebug("AddressTypesss", selectedState);

        } catch (Exception e) {
            try {
                Activity.errorReporter.report(e,Activity.userId,"ConsumerRequestAddress_Activity.java","reyclerviewMyAddressList");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

}
