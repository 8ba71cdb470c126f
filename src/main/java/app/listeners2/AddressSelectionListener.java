/*
 * Handles a tap on an address row. It copies the chosen SearchResult's fields into the location
 * activity and saves the pincode, a city-and-pincode string and the address id in the session.
 * When the pincode is non-empty, it asks the activity to fetch location details from a URL built
 * around that pincode. Any exception along the way goes to the activity's error reporter instead
 * of escaping the click.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.callbacks.ItemClickListener2;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class AddressSelectionListener implements ItemClickListener2 {
    public final CurrentLocationWithPincode_Activity activity;
    public final ArrayList addressList;

    public AddressSelectionListener(CurrentLocationWithPincode_Activity activity2, ArrayList arrayList) {
        this.activity = activity2;
        this.addressList = arrayList;
    }

    @Override
    public final void onItemClick(int i) {
        ArrayList arrayList = this.addressList;
        CurrentLocationWithPincode_Activity activity2 = this.activity;
        try {
            // This pincode is replaced a few lines down by the thumbnail value from the activity's
            // own addressList at the same index.
            activity2.pincode = ((SearchResult) arrayList.get(i)).thumbnail;
            activity2.prefixText = ((SearchResult) arrayList.get(i)).code;
            String zip = ((SearchResult) arrayList.get(i)).zipCode;
            activity2.stateName = ((SearchResult) arrayList.get(i)).state;
            String address1 = ((SearchResult) arrayList.get(i)).address;
            activity2.statusText = ((SearchResult) arrayList.get(i)).type;
            activity2.pincode = activity2.addressList.get(i).thumbnail;
            activity2.city = activity2.addressList.get(i).duration;
            BaseActivity.logDebug("AddressTypesss", activity2.stateName + "--" + activity2.statusText);
            String wechat = ((SearchResult) arrayList.get(i)).wechatUrl;
            BaseActivity.logDebug("pincodeHHH", activity2.pincode);
            activity2.sessionManager.setPincode(activity2.pincode);
            // Stored as city, a dash, then pincode. For example, city "Delhi" and pincode "110001"
            // give "Delhi-110001".
            activity2.sessionManager.setAddress(activity2.city + "-" + activity2.pincode);
            activity2.sessionManager.editor.putString("address_id", activity2.prefixText).commit();
            // An empty pincode stops here with the session already updated. A null pincode throws
            // here and lands in the outer catch.
            if (!activity2.pincode.equals("")) {
                String curl = activity2.baseUrl + "location_pincode=" + activity2.pincode + ";";
                BaseActivity.logDebug("url___", activity2.baseUrl + "location_pincode=" + activity2.pincode + ";");
                try {
                    // The query string ends with the pincode and a semicolon before
                    // buildNextStepUrl adds the token, pincode and user id.
                    activity2.fetchLocationDetails(GraphqlQueryBuilder.buildNextStepUrl(curl, activity2.token, activity2.pincode, activity2.userId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            // Index errors and nulls from any step above end up here, so a bad row is reported
            // rather than crashing the tap.
            try {
                activity2.errorReporter.reportError(e2, activity2.token, "ConsumerAddressActivity.java", "reyclerviewMyAddressList");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
    }
}
