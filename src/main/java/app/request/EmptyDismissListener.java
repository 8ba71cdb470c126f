package app.request;

/**
 * Error listener for the ticket status request; it does nothing.
 */
public final class EmptyDismissListener implements i1.p_2.a_2 {

        /**
         * Failures are ignored, and the status label keeps whatever text it had.
         */
        @Override
        public void a() {
            // no-op
        }
    }
