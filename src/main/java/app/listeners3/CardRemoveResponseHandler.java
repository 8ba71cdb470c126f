/*
 * Handles the server's reply to a cart item removal. It dismisses the cart fragment, parses the
 * JSON reply, and on a "200" status reloads the cart view through the fragment when the device is
 * online. A top-level "errors" array, a non-200 status, or an offline device each end in a toast
 * instead. A JSONException is printed and passed to the fragment's error reporter together with
 * the customerId.
 */
package app.listeners3;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final  class CardRemoveResponseHandler implements Response.Listener {
    public final CartFragment cardFragment;

    public CardRemoveResponseHandler(CartFragment cardFragment) {
        this.cardFragment = cardFragment;
    }

    @Override
    public void onResponse(Object response) {
        CartFragment fragment = cardFragment;
        BaseFragment.logDebug("respsonceRemoveCart", (String) response);
        // The fragment is dismissed before parsing, so this happens on every outcome, including a
        // reply that is not valid JSON.
        fragment.dismiss();

        try {
            JSONObject jsonObject = new JSONObject((String) response);

            // Only the presence of an "errors" array is checked here. Its contents are not read,
            // and a generic message is shown.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject cartRemoveObject = dataObject.getJSONObject("cartRemove");

                String status = cartRemoveObject.optString("status");
                String message = cartRemoveObject.optString("message");

                BaseFragment.logDebug("vvsfs", status);

                // optString turns a numeric 200 into "200", so a status sent as a number or as a
                // string both match.
                if (status.equals("200")) {
                    if (fragment.isNetworkConnected()) {
                        // The reload URL is built from the fragment's customerId and
                        // destinationUrl with the fixed "CardView" label. loadCart then fetches
                        // the refreshed cart.
                        String url = GraphqlQueryBuilder.buildCartViewUrl(fragment.customerId, "CardView", fragment.destinationUrl);
                        fragment.loadCart(url);
                    } else {
                        // When offline, the refresher's internet dialog is shown as well as the
                        // toast.
                        fragment.cartRefresher.showInternetDialog();
                        BaseFragment.showFragmentToast(fragment.getActivity(), fragment.getString(R.string.Internetcheck));
                    }
                } else {
                    BaseFragment.showFragmentToast(fragment.getActivity(), fragment.getString(R.string.datanotfound));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                fragment.errorReporter.logError(e, fragment.customerId, "CardViewFragment.java", "removeCartApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
