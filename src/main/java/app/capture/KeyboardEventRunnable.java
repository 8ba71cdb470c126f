/*
 * When run, records a keyboard event with the given flag against the session's current step.
 */
package app.capture;

import valralin.ErrorLogger;

public final class KeyboardEventRunnable implements Runnable {
    public final CaptureSession logger;
    public final boolean pressed;

    public KeyboardEventRunnable(CaptureSession logger, boolean z) {
        this.logger = logger;
        this.pressed = z;
    }

    @Override // Interface method
    public final void run() {
        try {
            this.logger.addKeyboardEvent(this.logger.stepStore.current(), this.pressed);
        } catch (Exception e2) {
            ErrorLogger.reportError("couldn't log keyboard event", e2);
        }
    }
}
