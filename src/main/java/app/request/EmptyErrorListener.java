package app.request;

/**
 * Error listener for the helps request; it does nothing.
 */
public final class EmptyErrorListener implements i1.p_2.a_2 {

        /**
         * Failures are ignored, and the help list keeps whatever it showed before.
         */
        @Override
        public void a() {
            // no-op
        }
    }
