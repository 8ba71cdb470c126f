/*
 * Handles a tap on an address search result: copies that entry's fields into the HomeFragment,
 * saves the pincode, shown address and address id to preferences, hides the pincode, provider and
 * gradient layouts, then reloads the home dashboard for the new location. Any exception raised
 * along the way goes to the fragment's error reporter instead of escaping the click.
 */
package app.home3;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.callbacks.ItemClickListener2;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

public final class AddressSelectListener implements ItemClickListener2 {

    public final HomeFragment activity;
    public final ArrayList items;

    public AddressSelectListener(HomeFragment activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        ArrayList searchResults = items;
        HomeFragment fragment = activity;
        try {
            // Each field is read from the same list entry, so a bad position or an element that is
            // not a SearchResult throws and lands in the outer catch.
            fragment.selectedRegion = ((SearchResult) searchResults.get(position)).code;
            String zipCode = ((SearchResult) searchResults.get(position)).zipCode;
            fragment.landmark = ((SearchResult) searchResults.get(position)).state;
            fragment.selectedProvince = ((SearchResult) searchResults.get(position)).address;
            fragment.addressFilter = ((SearchResult) searchResults.get(position)).type;
            fragment.pincode = ((SearchResult) searchResults.get(position)).thumbnail;
            fragment.addressLine = ((SearchResult) searchResults.get(position)).logo;
            StringBuilder sb = new StringBuilder();
            sb.append(fragment.addressLine);
            sb.append("-");
            sb.append(fragment.pincode);
            // The shown address is logo, a dash, then thumbnail, e.g. "Home" and "560001" give
            // "Home-560001", and it replaces the address value set above.
            fragment.selectedProvince = sb.toString();
            BaseFragment.logDebug("AddressTypesss", fragment.landmark + "--" + fragment.addressFilter);

            fragment.prefs.setPincode(fragment.pincode);
            fragment.locationText.setText(fragment.selectedProvince);
            fragment.prefs.setAddress(fragment.selectedProvince);

            AppPreferences prefs = fragment.prefs;
            String selectedRegion = fragment.selectedRegion;
            prefs.editor.putString("address_id", selectedRegion).commit();

            HomeFragment.pincodeLayout.setVisibility(View.GONE);
            HomeFragment.providerLayout.setVisibility(View.GONE);
            HomeFragment.overlayGradient.setVisibility(View.GONE);

            // The fetch reads pincode and address id back through prefs, so it must follow the
            // writes above.
            try {
                String pin = fragment.prefs.getPincode();
                String addressId = fragment.prefs.getAddressId();
                fragment.fetchDashboardResources(GraphqlQueryBuilder.buildResourcesUrl(fragment.userId, "Home3", fragment.deviceToken, fragment.deviceId, pin, addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            // If reporting itself fails on encoding, the trace is only printed.
            try {
                fragment.errorReporter.report(e2, fragment.userId, "ConsumerAddressActivity.java", "reyclerviewMyAddressList");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
    }
}
