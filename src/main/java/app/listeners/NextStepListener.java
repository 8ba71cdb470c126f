/*
 * Handles the string response of a next-step request on the help agreement screen. It calls the
 * activity's dismiss first and then parses the JSON. An errors array gives a generic toast.
 * Otherwise data.next_step.responseInfo supplies status and message: status 200 with an inner data
 * object navigates to the page given by dp_name, url_param and title, while 300 or 400 shows the
 * server message. Parse failures are printed and passed to the activity's error logger.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NextStepListener implements Response.Listener {

    @Override
    public final void onResponse(Object output) {


        // The cast expects the String body that a Volley StringRequest delivers; any other type
        // throws ClassCastException.
        String response = (String) output;
        BaseActivity.logDebug("respoffnfce", response);

        String message, status, dp_name, urlParam, title;
        JSONObject jobjectRes, finaljobj;

        // Runs before parsing, so dismiss happens for every response, including ones that fail to
        // parse.
        activity.dismiss();


        try {
            jobjectRes = new JSONObject(response);
            JSONArray errArray = jobjectRes.optJSONArray("errors");
            if (errArray != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {

                // These get lookups throw JSONException for a missing key; the inner data
                // object is optional and may be null.
                JSONObject mainjson = jobjectRes.getJSONObject("data");
                //////RESPONSE INFO JSONOBJECT////////////
                JSONObject responseinfo_object = mainjson.getJSONObject("next_step");

                JSONObject jdata = responseinfo_object.getJSONObject("responseInfo");
                finaljobj = responseinfo_object.optJSONObject("data");

                message = jdata.optString("message");
                status = jdata.optString("status");
                // Example: status "200" with no inner data object matches neither branch and does
                // nothing, and so does any status other than 200, 300 or 400.
                if (status.equals("200") && finaljobj != null) {

                    dp_name = finaljobj.optString("dp_name");
                    urlParam = finaljobj.optString("url_param");
                    title = finaljobj.optString("title");

                    PageNavigator.navigate(dp_name, urlParam, activity, title, "");

                } else if (status.equals("300") || status.equals("400")) {

                    BaseActivity.showToast(activity, message);

                }


            }
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                // The file and method names are fixed labels stored with the error report.
                activity.errorLogger.report(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

    }

    public final ConsumerRequestHelpAgreement_Activity activity;

    public NextStepListener(ConsumerRequestHelpAgreement_Activity consumerRequestHelpAgreement_Activity) {
        activity = consumerRequestHelpAgreement_Activity;
    }
}
