/*
 * Parses the next-step reply for MyProductDetailsFragment. It dismisses first, then rejects any
 * body that has a top-level errors array, and walks data.next_step to reach responseInfo and data.
 * Status "200" with a data object navigates through PageNavigator using dp_name, url_param and
 * title; "300" or "400" show the server's message; any other status shows nothing. Malformed JSON
 * is reported through the fragment's errorLogger.
 */
package app.listeners3;

import android.util.Log;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.navigation.PageNavigator;
import com.android.volley.Response;

/**
 * Handles the next-step API response of the my-product details screen.
 */
public final class MyProductDetailsResponseListener implements Response.Listener {

    public final MyProductDetailsFragment fragment;

    public MyProductDetailsResponseListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object srcFile) {
        String newStringFile = (String) srcFile;
        Log.d("respoffnfce", newStringFile);
        // Called before parsing, so every exit, including the early returns and the catch, comes
        // after the dismiss.
        this.fragment.dismiss();
        try {
            JSONObject jsonResObject = new JSONObject(newStringFile);
            JSONArray errorsArray = jsonResObject.optJSONArray("errors");
            // An errors key that holds an array, even an empty one, counts as failure, whatever
            // data holds.
            if (errorsArray != null) {
                BaseFragment.showFragmentToast(this.fragment.getActivity(), "Internal server error");
                return;
            }
            JSONObject dataObject = jsonResObject.optJSONObject("data");
            // The chained opt lookups turn any missing level into null instead of throwing; only a
            // missing responseInfo produces the error toast.
            JSONObject nextStepObj = dataObject == null ? null : dataObject.optJSONObject("next_step");
            JSONObject responseInfoObj = nextStepObj == null ? null : nextStepObj.optJSONObject("responseInfo");
            JSONObject dataObj = nextStepObj == null ? null : nextStepObj.optJSONObject("data");
            if (responseInfoObj == null) {
                BaseFragment.showFragmentToast(this.fragment.getActivity(), "Internal server error");
                return;
            }
            // optString returns an empty string for an absent key, so a reply without status
            // matches none of the branches below and does nothing.
            String status = responseInfoObj.optString("status");
            String message = responseInfoObj.optString("message");

            // For example, next_step
            // {"responseInfo":{"status":"200"},"data":{"dp_name":"A","url_param":"b","title":"C"}}
            // navigates to A with b and C, while status "200" without data falls through silently.
            if (status.equals("200") && dataObj != null) {
                String name = dataObj.optString("dp_name");
                String destination = dataObj.optString("url_param");
                String ParentTitle = dataObj.optString("title");
                PageNavigator.navigate(name, destination, this.fragment.getActivity(), ParentTitle, "");
                BaseFragment.logDebug("url_param1111", destination);
            } else if (status.equals("300") || status.equals("400")) {
                BaseFragment.showFragmentToast(this.fragment.getContext(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.fragment.errorLogger.log(e, this.fragment.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
