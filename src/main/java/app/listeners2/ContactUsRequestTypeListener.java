/*
 * Fills the contact-us screen's requestTypes list from data.attribute_values.data. Each element
 * becomes a SearchResult, with id, name and no stored as code, title and type. A reply with an
 * errors array shows a toast instead, and JSON errors are reported through crashReporter.
 */
package app.listeners2;

import app.model2.SearchResult;
import app.base.BaseActivity;
import com.almelor.onedios.activity.ContactUsActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactUsRequestTypeListener implements Response.Listener {
    public final ContactUsActivity activity;

    public ContactUsRequestTypeListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        final ContactUsActivity activity1 = activity;
        BaseActivity.logDebug("RequestType", response);
        try {
            JSONObject jsonresponse = new JSONObject(response);
            if (jsonresponse.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity1.getApplicationContext(), "Internal server error");
            } else {
                JSONObject attributevales = jsonresponse.getJSONObject("data").getJSONObject("attribute_values");
                // Only the presence of responseInfo matters: getJSONObject throws if it is
                // missing, which stops parsing before any item is added.
                attributevales.getJSONObject("responseInfo");
                JSONArray dataarray = attributevales.getJSONArray("data");
                // A failure partway through leaves the items added so far in requestTypes.
                for (int k = 0; k < dataarray.length(); k++) {
                    JSONObject dataobject = dataarray.getJSONObject(k);
                    // selectedRequestType is replaced for each element, so after the loop it
                    // points at the last one. requestTypes is never cleared here, so a second
                    // reply appends after the first reply's items.
                    activity1.selectedRequestType = new SearchResult();
                    activity1.selectedRequestType.code = dataobject.optString("id");
                    activity1.selectedRequestType.title = dataobject.optString("name");
                    activity1.selectedRequestType.type = dataobject.optString("no");
                    activity1.requestTypes.add(activity1.selectedRequestType);
                }
            }
        } catch (JSONException e) {
            try {
                activity1.crashReporter.logError(e, activity1.userIdParam, "ContactUsAcitivity.java", "CallRequestTypeApi");
            } catch (UnsupportedEncodingException ee) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
