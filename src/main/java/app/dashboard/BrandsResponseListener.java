/*
 * Handles a successful brands response by closing the rewards dialog and parsing the JSON body. A
 * top-level errors array gives a generic toast. Otherwise the status under
 * data.next_step.responseInfo decides the outcome: 200 navigates to the page named in
 * next_step.data, and 300 or 400 shows the server's message as a toast. JSON parse failures are
 * printed and reported through the fragment's error logger with its user id.
 */
package app.dashboard;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.navigation.PageNavigator;

public final class BrandsResponseListener implements Response.Listener {
    public final RewardsFragment dialog;

    @Override
    public final void onResponse(Object result) {
        String body = (String) result;
        // Dismissed before parsing, so the dialog closes even when the body fails to parse.
        this.dialog.dismiss();
        try {
            JSONObject response = new JSONObject(body);
            if (response.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(this.dialog.getContext(), "Internal server error");
                return;
            }
            JSONObject nextStep = response.getJSONObject("data").getJSONObject("next_step");
            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
            JSONObject data = nextStep.optJSONObject("data");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            if (status.equals("200")) {
                String dpName = data.optString("dp_name");
                String urlParam = data.optString("url_param");
                String title = data.optString("title");
                PageNavigator.navigate(dpName, urlParam, this.dialog.getActivity(), title, "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseFragment.showFragmentToast(this.dialog.getContext(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                RewardsFragment rewardsFragment = this.dialog;
                // The report call can throw UnsupportedEncodingException, so it needs its own
                // catch inside the JSON handler.
                rewardsFragment.errorLogger.report(e, rewardsFragment.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    public BrandsResponseListener(RewardsFragment rewardsFragment) {
        this.dialog = rewardsFragment;
    }
}
