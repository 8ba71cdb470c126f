package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;

/**
 * Calls dismiss() on the activity when the next-step request fails.
 */
public final class ActivityDismissListener implements i1.p_2.a_2 {
        public final RequestDetails_Activity activity;

        public ActivityDismissListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            // Matches the success path, where dismiss also runs first, so failed requests end the
            // same way.
            activity.dismiss();
        }
    }
