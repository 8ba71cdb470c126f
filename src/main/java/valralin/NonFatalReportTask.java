/*
 * Reports a non-fatal error in the background. It skips all work when non-fatal reporting is
 * disabled and otherwise passes the throwable, stack frame and message to ErrorLogger.
 */
package valralin;

import core.Feature;
import screenshot.FeatureChecker;
import logging.SdkLogger;
import tasks.Task2;

/**
 * Background task to report a non-fatal error.
 */
public final class NonFatalReportTask implements Task2 {

    private final Throwable throwable;
    private final StackTraceElement element;
    private final String message;

    public NonFatalReportTask(Throwable throwable, StackTraceElement element, String message) {
        this.throwable = throwable;
        this.element = element;
        this.message = message;
    }

    @Override
    public void run() {
        // Only the DISABLED state stops reporting; every other state falls through to logging.
        if (FeatureChecker.getState(Feature.NON_FATAL_ERRORS) == Feature.FeatureState.DISABLED) {
            SdkLogger.debug("IBG-Core", "ValraLin reporting is DISABLED");
            return;
        }

        ErrorLogger.log(throwable, element, message);
    }

}
