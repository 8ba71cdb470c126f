/*
 * Handles the view-cart response by saving the header background and text colours to preferences.
 * It logs the raw body, empties the fragment's addressEntries, then reads
 * data.viewcart.background_objects; a top-level "errors" array shows a toast instead, and
 * malformed JSON is reported.
 */
package app.home3;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import com.android.volley.Response;

public final class ViewCartResponseListener implements Response.Listener {

    public final HomeFragment activity;

    public ViewCartResponseListener(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        HomeFragment fragment = activity;
        String str = (String) obj;
        BaseFragment.logDebug("responseApi", str);
        // Cleared before parsing, so the list is empty after any response, even one that fails to
        // parse.
        fragment.addressEntries.clear();
        try {
            JSONObject jsonobject = new JSONObject(str);
            if (jsonobject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject data = jsonobject.getJSONObject("data");
                JSONObject viewcart = data.getJSONObject("viewcart");
                String totalItems = viewcart.optString("total_items");
                String totalValue = viewcart.optString("total_value");
                String status = viewcart.optString("status");
                String message = viewcart.optString("message");
                try {
                    JSONObject backgroundObjects = viewcart.getJSONObject("background_objects");
                    // Colours are stored with a "#" prefix, e.g. header_color "ff6600" becomes
                    // "#ff6600".
                    String headereBG = "#" + backgroundObjects.optString("header_color");
                    String headereTV = "#" + backgroundObjects.optString("header_text_color");
                    String header_color1 = backgroundObjects.optString("header_color");
                    String headertext_color2 = backgroundObjects.optString("header_text_color");

                    // optString gives "" for a missing key, which falls back to a white background
                    // here and black text below.
                    if (!header_color1.equals("")) {
                        fragment.prefs.setHeaderBg(headereBG);
                    } else {
                        fragment.prefs.setHeaderBg("#ffffff");
                    }
                    if (!headertext_color2.equals("")) {
                        fragment.prefs.setHeaderTv(headereTV);
                    } else {
                        fragment.prefs.setHeaderTv("#000000");
                    }
                } catch (NullPointerException e) {
                    fragment.prefs.setHeaderBg("#ffffff");
                    fragment.prefs.setHeaderTv("#000000");
                }
                if (!status.equals("200")) {
                    totalItems.equals("0");
                }
            }
        } catch (JSONException e2) {
            // A missing data, viewcart or background_objects key lands here, so the stored header
            // colours are left as they were.
            e2.printStackTrace();
            try {
                fragment.errorReporter.report(e2, fragment.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
    }
}
