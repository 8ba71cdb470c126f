package app.listeners2;

import com.almelor.onedios.activity.ContactUsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ContactUsRetryListener implements Response.ErrorListener {
    public final ContactUsActivity contactUsActivity;

    /**
     * Constructor for ContactUsRetryListener.
     *
     * @param contactUsActivity The activity context for this listener.
     */
    public ContactUsRetryListener(ContactUsActivity contactUsActivity) {
        this.contactUsActivity = contactUsActivity;
    }

    /**
     * This method is invoked when an error response occurs.
     * It calls the activity's dismiss() and resets the click lock.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ContactUsActivity activity = contactUsActivity;
        activity.dismiss();
        // clickLock returns to 0 here, just as after a parsed success response, so both outcomes
        // leave it cleared.
        activity.clickLock = 0;
    }
}
