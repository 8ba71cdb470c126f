/*
 * GET request for the issue selection screen: responses go to SelectYourIssueResponseListener,
 * errors go to SelectYourIssueDismissListener, and the activity's authHeader is sent as the
 * Authorization header.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectYourIssueRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        Map<String,String> headerMapString=new HashMap<String, String>();
        StringBuilder sb = new StringBuilder();
        // The empty appends add nothing, so the header is the authHeader text as stored, and a
        // null value becomes "null". It is read each time Volley asks for headers.
        sb.append("").append(activity.authHeader).append("");
        headerMapString.put("Authorization", sb.toString());
        return headerMapString;
    }

    public final SelectYourIssueActivity activity;
    public SelectYourIssueRequest(SelectYourIssueActivity activity, String url, SelectYourIssueResponseListener selectYourIssueResponseListener, SelectYourIssueDismissListener selectYourIssueDismissListener) {
        super(Method.GET, url, selectYourIssueResponseListener, selectYourIssueDismissListener);
        this.activity = activity;
    }
}
