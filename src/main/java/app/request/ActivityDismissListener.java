/*
 * Error side of NextStepRequest, which its constructor requires. It ignores the VolleyError and
 * only calls the activity's dismiss(), the same call NextStepResponseListener makes first on
 * success, so that teardown runs on both paths.
 */
package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Calls dismiss() on the activity when the next-step request fails.
 */
public final class ActivityDismissListener implements Response.ErrorListener {
        public final RequestDetails_Activity activity;

        public ActivityDismissListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            activity.dismiss();
        }
    }
