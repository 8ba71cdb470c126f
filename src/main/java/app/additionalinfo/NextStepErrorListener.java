/*
 * Closes the activity's progress state by calling dismiss when the next-step request fails. No
 * message is shown.
 */
package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NextStepErrorListener implements Response.ErrorListener {
    public final AdditionalInfoNewActivity activity;

    public NextStepErrorListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
