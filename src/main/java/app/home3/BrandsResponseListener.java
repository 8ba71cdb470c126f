/*
 * Handles the brands response by calling the fragment's dismiss, then either showing an error
 * toast or following the server's next step. A top-level "errors" array means failure; otherwise
 * the status in data.next_step.responseInfo decides between navigating and showing the server's
 * message.
 */
package app.home3;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.navigation.PageNavigator;
import com.android.volley.Response;

public final class BrandsResponseListener implements Response.Listener {

    public final HomeFragment activity;

    public BrandsResponseListener(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        HomeFragment fragment = activity;
        String str = (String) obj;
        // Called before parsing, so it runs even when the body is not valid JSON.
        fragment.dismiss();
        try {
            JSONObject jsonobject = new JSONObject(str);
            if (jsonobject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getContext(), "Internal server error");
            } else {
                JSONObject next_step = jsonobject.getJSONObject("data").getJSONObject("next_step");
                JSONObject response = next_step.getJSONObject("responseInfo");
                JSONObject dataObj = next_step.optJSONObject("data");
                String status = response.optString("status");
                String message = response.optString("message");
                switch (status) {
                    // Status 200 passes dp_name, url_param and title from next_step.data to
                    // PageNavigator, with an empty last argument.
                    case "200": {
                        String dp_name = dataObj.optString("dp_name");
                        String url_param = dataObj.optString("url_param");
                        String title = dataObj.optString("title");
                        PageNavigator.navigate(dp_name, url_param, fragment.getActivity(), title, "");
                        break;
                    }
                    // 300 and 400 show the server's message; any other status is ignored.
                    case "300":
                    case "400":
                        BaseFragment.showFragmentToast(fragment.getContext(), message);
                        break;
                }
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON or a required key (data, next_step, responseInfo)
            // is missing; the failure is reported under the fragment's user id.
            e.printStackTrace();
            try {
                fragment.errorReporter.report(e, fragment.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
