/*
 * GET request for the date and time screen: responses go to SelectDateTimeResponseListener, errors
 * go to SelectDateTimeDismissListener2, and the activity's authHeader is sent as the Authorization
 * header.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectDateAndTimeRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String,String> headerMapString=new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The empty appends add nothing, so the header is the authHeader text as stored, and a
        // null value becomes "null". It is read each time Volley asks for headers.
        sb.append("").append(activity.authHeader).append("");
        headerMapString.put("Authorization", sb.toString());
        return headerMapString;
    }

    public final SelectDateAndTimeActivity activity;

    public SelectDateAndTimeRequest(SelectDateAndTimeActivity activity, String url, SelectDateTimeResponseListener selectDateTimeResponseListener, SelectDateTimeDismissListener2 selectDateTimeDismissListener2) {
        super(Method.GET, url, selectDateTimeResponseListener, selectDateTimeDismissListener2);
        this.activity = activity;
    }
}
