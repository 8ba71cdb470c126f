/*
 * GET StringRequest for the contact-us screen. It reads the activity's authToken each time Volley
 * asks for headers and sends it as Authorization. Replies go to ContactUsRequestTypeListener and
 * errors go to NoOpDialogListener.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.ContactUsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ContactUsAuthorizedRequest extends StringRequest {
    public ContactUsAuthorizedRequest(ContactUsActivity activity, String url, ContactUsRequestTypeListener listener, NoOpDialogListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    public final ContactUsActivity activity;
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, holding only the Authorization entry.
        HashMap<String, String> headers = new HashMap<String, String>();
        // Adds the Authorization header built from the auth token
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
