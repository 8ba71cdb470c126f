/*
 * Handles the cart response string. It parses the JSON and shows a toast when an errors array is
 * present. Otherwise it stores the header background and text colours from
 * data.viewcart.background_objects in the fragment's sessionManager. Parse failures are reported
 * through the fragment's errorReporter.
 */
package app.home;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;

public final class SearchResponseListener implements Response.Listener {
    public final ProductOrdersFragment owner;

    public SearchResponseListener(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        BaseFragment.logDebug("responseApi", s);
        JSONArray errors;
        JSONObject background_objects;
        try {
            JSONObject result = new JSONObject(s);
            errors = result.optJSONArray("errors");
            // Any errors array, even an empty one, counts as a failure and skips the colour
            // update.
            if (errors != null) {
                BaseFragment.showFragmentToast(this.owner.getActivity(), "Internal server error");
            } else {
                // getJSONObject throws JSONException when data or viewcart is absent, which sends
                // control to the outer catch.
                JSONObject data = result.getJSONObject("data");
                JSONObject viewcart = data.getJSONObject("viewcart");
                viewcart.optString("total_items");
                viewcart.optString("total_value");
                viewcart.optString("status");
                viewcart.optString("message");
                try {
                    // A missing background_objects throws JSONException and is handled by the
                    // outer catch, not the NullPointerException one.
                    background_objects = viewcart.getJSONObject("background_objects");
                    // optString gives an empty string for a missing key, so the prefixed value is
                    // used only after the emptiness check; for example "1a2b3c" becomes "#1a2b3c".
                    String headerColor = "#" + background_objects.optString("header_color");
                    String headerTextColor = "#" + background_objects.optString("header_text_color");
                    if (!background_objects.optString("header_color").equals("")) {
                        this.owner.sessionManager.setHeaderColor(headerColor);
                    } else {
                        // A missing or empty header_color falls back to white.
                        this.owner.sessionManager.setHeaderColor("#ffffff");
                    }
                    if (!background_objects.optString("header_text_color").equals("")) {
                        this.owner.sessionManager.setHeaderTextColor(headerTextColor);
                    } else {
                        // A missing or empty header_text_color falls back to black.
                        this.owner.sessionManager.setHeaderTextColor("#000000");
                    }
                }
                catch (NullPointerException e) {
                    this.owner.sessionManager.setHeaderColor("#ffffff");
                    this.owner.sessionManager.setHeaderTextColor("#000000");
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            try {
                // The report carries the fragment's userId with fixed file and method labels; if
                // the report itself fails on encoding, that failure is only printed.
                this.owner.errorReporter.reportError(e, this.owner.userId, "HomeFragment.java", "addtoBagViewCart");
            }
            catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

}
