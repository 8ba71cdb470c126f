package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;

/**
 * Calls dismiss() on the activity when the brand next-step request fails.
 */
public final class ActivityDismissErrorListener implements i1.p_2.a_2 {
        public final RequestDetails_Activity activity;

        public ActivityDismissErrorListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            // Matches NextStepResponseHandler, which also calls dismiss first, so failures end the
            // same way as responses.
            activity.dismiss();
        }
    }
