/*
 * A Volley GET string request for the contact screen. Its reply goes to ContactSuccessListener and
 * failures go to ContactUsRetryListener. The Authorization header is taken from the activity's
 * authToken each time Volley asks for headers, not fixed when the request is built.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.ContactUsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ContactUsRequest extends StringRequest {

    public final ContactUsActivity activity;

    public ContactUsRequest(ContactUsActivity contactUsActivity, String url, ContactSuccessListener contactSuccessListener, ContactUsRetryListener contactErrorListener) {
        super(Method.GET, url, contactSuccessListener, contactErrorListener);
        this.activity = contactUsActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
