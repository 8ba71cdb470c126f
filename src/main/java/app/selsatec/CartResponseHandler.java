/*
 * Volley listener for the string body of a request such as AuthenticatedRequest. It parses the
 * JSON and shows an error toast when an errors array is present. Otherwise it reads data.viewcart
 * and stores the header colors from background_objects in the fragment's session manager. JSON
 * failures are reported through the fragment's errorReporter with the userId.
 */
package app.selsatec;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;

public final class CartResponseHandler implements Response.Listener {
    public final DigitalProductOrdersFragment fragment;

    public CartResponseHandler(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        DigitalProductOrdersFragment fragment = this.fragment;
        BaseFragment.logDebug("responseApi", response1);
        try {
            JSONObject jn = new JSONObject(response1);
            // optJSONArray returns null when errors is absent or is not an array, so only a real
            // array counts as a failure.
            if (jn.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject data = jn.getJSONObject("data");
                JSONObject viewcart = data.getJSONObject("viewcart");
                String total_items = viewcart.optString("total_items");
                String total_value = viewcart.optString("total_value");
                String status = viewcart.optString("status");
                String message = viewcart.optString("message");
                try {
                    JSONObject bkobjects = viewcart.getJSONObject("background_objects");
                    // Colors get a # prefix, so 1a2b3c becomes #1a2b3c; an empty or missing value
                    // falls back to white for the header and black for its text.
                    String headerColor = "#" + bkobjects.optString("header_color");
                    String headerTxtColor = "#" + bkobjects.optString("header_text_color");
                    if (bkobjects.optString("header_color").equals("")) {
                        fragment.sessionManager.setHeaderColor("#ffffff");
                    } else {
                        fragment.sessionManager.setHeaderColor(headerColor);
                    }
                    if (bkobjects.optString("header_text_color").equals("")) {
                        fragment.sessionManager.setHeaderTextColor("#000000");
                    } else {
                        fragment.sessionManager.setHeaderTextColor(headerTxtColor);
                    }
                } catch (NullPointerException ignored) {
                    // A NullPointerException also resets both colors to these defaults.
                    fragment.sessionManager.setHeaderColor("#ffffff");
                    fragment.sessionManager.setHeaderTextColor("#000000");
                }
            }
        } catch (JSONException e) {
            // getJSONObject throws when data, viewcart or background_objects is absent, so those
            // cases land here.
            e.printStackTrace();
            try {
                fragment.errorReporter.logException(e, fragment.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
