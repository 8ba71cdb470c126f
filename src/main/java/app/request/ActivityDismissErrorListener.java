/*
 * Volley error listener that BrandNextStepRequest's constructor requires. On any failure, whatever
 * the VolleyError, it calls the activity's dismiss() and does nothing else, so no page opens and
 * no message shows.
 */
package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Calls dismiss() on the activity when the brand next-step request fails.
 */
public final class ActivityDismissErrorListener implements Response.ErrorListener {
        public final RequestDetails_Activity activity;

        public ActivityDismissErrorListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            activity.dismiss();
        }
    }
