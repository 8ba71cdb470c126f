package app.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the ticket status request; it does nothing.
 */
public final class EmptyDismissListener implements Response.ErrorListener {

        /**
         * Failures are ignored, and the status label keeps whatever text it had.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            // no-op
        }
    }
