package app.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the helps request; it does nothing.
 */
public final class EmptyErrorListener implements Response.ErrorListener {

        /**
         * Failures are ignored, and the help list keeps whatever it showed before.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            // no-op
        }
    }
