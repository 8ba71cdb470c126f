/*
 * Handles a tap on an address row for the provider-selection activity. It copies fields from the
 * tapped entry into the activity, saves the pincode, a "city-pincode" address and the address id
 * through the session manager, and hides three overlays. It then loads product data, or shows a
 * toast when the cached network check reports no connection. Any exception goes to the activity's
 * error logger.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.callbacks.ItemClickListener2;
import app.base.BaseActivity;
import app.model2.SearchResult;

public final class AddressItemClickListener implements ItemClickListener2 {
    public final SelectProvider_Activity activity;
    /**
     * This is a raw list, so each element is cast to SearchResult when it is read. An element of
     * any other type throws ClassCastException, which the catch block below handles.
     */
    public final ArrayList addresses;

    public AddressItemClickListener(SelectProvider_Activity activity, ArrayList addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public void onItemClick(int pos) {
        try {
            activity.pincode = ((SearchResult) addresses.get(pos)).thumbnail;
            activity.title1 = ((SearchResult) addresses.get(pos)).code;
            activity.title2 = ((SearchResult) addresses.get(pos)).zipCode;

            activity.title2 = ((SearchResult) addresses.get(pos)).state;
            activity.title3 = ((SearchResult) addresses.get(pos)).address;

            activity.title3 = ((SearchResult) addresses.get(pos)).type;

            // These values come from activity.items, not from addresses, so both lists must hold
            // an entry at pos. An index out of range in either list goes to the catch block.
            activity.pincode = activity.items.get(pos).thumbnail;
            activity.city = activity.items.get(pos).duration;

            BaseActivity.logDebug("AddressTypesss", activity.title2 + "--" + activity.title3);
            String createdAt = ((SearchResult) addresses.get(pos)).wechatUrl;
            activity.currentLocationText.setText(createdAt);
            BaseActivity.logDebug("pincodeHHH", activity.pincode);
            activity.sessionManager.setPincode(activity.pincode);
            activity.sessionManager.setAddress(activity.city + "-" + activity.pincode);
            // commit() writes address_id synchronously, so it is stored before the product load
            // below starts.
            activity.sessionManager.editor.putString("address_id", activity.title1).commit();

            activity.pincodeOverlay.setVisibility(View.GONE);
            activity.providerOverlay.setVisibility(View.GONE);
            activity.gradientOverlay.setVisibility(View.GONE);

            if (activity.isNetworkConnectedCached()) {
                activity.loadProductData();
            } else {

                BaseActivity.showCenteredToast(activity.getApplicationContext(),
                        activity.getString(R.string.Internetcheck));
            }
        } catch (Exception e) {
            try {
                activity.errorLogger.logError(e, activity.userId, "ConsumerAddressActivity.java", "reyclerviewMyAddressList");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
