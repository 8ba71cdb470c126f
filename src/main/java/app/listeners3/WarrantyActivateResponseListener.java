/*
 * Handles the server reply to a warranty activation request for the product details fragment. It
 * closes the dialog and stops with a toast when the reply holds an errors array; otherwise it
 * reads status and message from data.customerActivateWarranty.
 */
package app.listeners3;

import app.base.BaseFragment;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class WarrantyActivateResponseListener implements Response.Listener {

    public final MyProductDetailsFragment fragment;

    public WarrantyActivateResponseListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        BaseFragment.logDebug("customivateWarratyApi", (String) obj);
        myProductDetailsFragment.dismiss();
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(myProductDetailsFragment.getActivity(), "Internal server error");
                return;
            }
            JSONObject activateWarranty = jSONObject.getJSONObject("data").getJSONObject("customerActivateWarranty");
            String status = activateWarranty.optString("status");
            String message = activateWarranty.optString("message");
            // status is compared as text, so only the string 200 reloads the order details; any
            // other status skips the reload.
            if (status.equals("200")) {
                myProductDetailsFragment.loadOrderDetails();
            }
            // The server message is shown for every status, after loadOrderDetails has been
            // called; a missing message gives an empty string from optString.
            BaseFragment.showFragmentToast(myProductDetailsFragment.getContext(), message);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Parse failures are logged with userId; the logger may itself throw, hence the
                // inner try.
                myProductDetailsFragment.errorLogger.logError(e, myProductDetailsFragment.userId, "AcitivateProductUploadDocuments.java", "customerActivateWarratyApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
