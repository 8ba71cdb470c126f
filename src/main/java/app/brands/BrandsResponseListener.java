/*
 * Handles the brands reply by first dismissing the fragment's progress and then walking
 * data.next_step to choose between navigating to a page and showing a toast. Parse failures are
 * printed and passed to the fragment's error reporter together with the user key.
 */
package app.brands;

import app.navigation.PageNavigator;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;

public final class BrandsResponseListener implements Response.Listener {
    public final ShopFragment fragment;
    @Override
    public final void onResponse(Object obj) {
        JSONException e;
        String response_api = (String) obj;
        // Dismissed before any parsing, so the loader closes even when the reply is an error or
        // cannot be parsed.
        this.fragment.dismiss();
        try {
            // An errors array that is present, even an empty one, stops processing with a fixed
            // toast.
            JSONArray jsonArray = new JSONObject(response_api).optJSONArray("errors");
            if (jsonArray != null) {
                BaseFragment.showFragmentToast(this.fragment.getContext(), "Internal server error");
                return;
            }
            // The body is parsed a second time here, and a missing data, next_step or responseInfo
            // object throws JSONException into the catch below.
            JSONObject responseObject = new JSONObject(response_api).getJSONObject("data");
            JSONObject next_step = responseObject.getJSONObject("next_step");
            JSONObject responseInfo = next_step.getJSONObject("responseInfo");
            JSONObject dataObject = next_step.optJSONObject("data");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            if (status.equals("200")) {
                // dataObject comes from optJSONObject, so it is null when next_step has no data
                // object, and this branch needs it present for status 200.
                String dp_name = dataObject.optString("dp_name");
                String url_param = dataObject.optString("url_param");
                String title = dataObject.optString("title");
                PageNavigator.navigate(dp_name, url_param, this.fragment.getActivity(), title, "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseFragment.showFragmentToast(this.fragment.getContext(), message);
            }
        } catch (JSONException e2) {
            e = e2;
            e.printStackTrace();
            try {
                // Reporting can itself throw UnsupportedEncodingException, which is why it sits in
                // its own try.
                this.fragment.errorReporter.report(e, this.fragment.userKey, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();

            }
        }

    }

    public BrandsResponseListener(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }
}
