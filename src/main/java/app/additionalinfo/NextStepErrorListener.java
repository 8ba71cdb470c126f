package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import i1.Response;

/**
 * A failure only calls dismiss on the activity, and the user sees no message.
 */
public final class NextStepErrorListener implements Response.ErrorListener {
    public final AdditionalInfoNewActivity activity;

    public NextStepErrorListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }

    @Override
    public final void onErrorResponse() {
        this.activity.dismiss();
    }
}
