/*
 * Handles the view-cart reply for the shop fragment and always empties the fragment's cart list
 * first. An errors array is treated as a session problem: stored user data is cleared and the app
 * restarts at the login screen. Otherwise the viewcart object is read and the header and
 * header-text colours are stored in user preferences. JSON failures are printed and forwarded to
 * the error reporter with the user key.
 */
package app.brands;

import android.content.Intent;

import app.base.BaseFragment;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

public final class CartResponseListener implements Response.Listener {
    public final ShopFragment fragment;
    @Override
    public final void onResponse(Object obj) {
        JSONException e;
        String response_api = (String) obj;
        BaseFragment.logDebug("responseApi", response_api);
        // Cleared before parsing, so the list stays empty when the reply is an error or cannot be
        // parsed.
        this.fragment.cartItems.clear();
        try {
            JSONObject res_obj = new JSONObject(response_api);
            JSONArray jsonArray = res_obj.optJSONArray("errors");
            if (jsonArray != null) {
                // Only the first error entry is read, and its debugMessage is shown as the toast.
                String debugMessage = jsonArray.optJSONObject(0).optString("debugMessage");
                jsonArray.optJSONObject(0).optString("message");
                BaseFragment.showFragmentToast(this.fragment.getActivity(), debugMessage);
                // A non-empty debugMessage means a logout: preferences are wiped, login opens in a
                // new cleared task, and the current activity finishes. An empty one only shows its
                // blank toast.
                if (!debugMessage.equals("")) {
                    this.fragment.userPrefs.clear();
                    Intent intent = new Intent(this.fragment.getContext(), LoginMobileNumberActivity.class);
                    // Login starts with a cleared back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityNavigator.startActivity(this.fragment.getActivity(), intent);
                    this.fragment.getActivity().finish();
                }
            } else {
                // data.viewcart is required, and its absence throws JSONException into the outer
                // catch.
                JSONObject objData = res_obj.getJSONObject("data").getJSONObject("viewcart");
                String total_items = objData.optString("total_items");
                objData.optString("total_value");
                String status = objData.optString("status");
                objData.optString("message");
                try {
                    JSONObject backgroundObjects = objData.getJSONObject("background_objects");
                    // Colours are stored as '#' plus the server value, so header_color "1a2b3c"
                    // becomes "#1a2b3c". An empty value would give a bare "#", so the checks below
                    // store a white header and black text instead.
                    String headerColor = "#" + backgroundObjects.optString("header_color");
                    String headerTextColor = "#" + backgroundObjects.optString("header_text_color");
                    if (!backgroundObjects.optString("header_color").equals("")) {
                        this.fragment.userPrefs.setHeaderColor(headerColor);
                    } else {
                        this.fragment.userPrefs.setHeaderColor("#ffffff");
                    }
                    if (!backgroundObjects.optString("header_text_color").equals("")) {
                        this.fragment.userPrefs.setHeaderTextColor(headerTextColor);
                    } else {
                        this.fragment.userPrefs.setHeaderTextColor("#000000");
                    }
                } catch (NullPointerException e2) {
                    this.fragment.userPrefs.setHeaderColor("#ffffff");
                    this.fragment.userPrefs.setHeaderTextColor("#000000");
                }
                if (status.equals("200")) {
                } else if (total_items.equals("0")) {
                }
            }
        } catch (JSONException e3) {
            e = e3;
            e.printStackTrace();
            try {
                // The labels passed to the reporter name HomeFragment and addtoBagViewCart as the
                // source.
                this.fragment.errorReporter.report(e, this.fragment.userKey, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();

            }
        }

    }

    public CartResponseListener(ShopFragment fragment) {
        this.fragment = fragment;
    }
}
