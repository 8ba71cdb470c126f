/*
 * When run, records a step with category, action and label on a CaptureSession, using the
 * session's current step at that moment rather than when the runnable was built.
 */
package app.capture;

public final class DeferredLogRunnable implements Runnable {
    public final String action;
    public final String category;
    public final CaptureSession logger;
    public final String label;
    public final String value;

    public DeferredLogRunnable(CaptureSession logger, String category, String action, String label) {
        this.logger = logger;
        this.category = category;
        this.action = action;
        this.label = label;
        // No constructor sets a value, so every step is recorded with a null value.
        this.value = null;
    }

    @Override // Interface method
    public final void run() {
        this.logger.addStep(this.logger.stepStore.current(), this.category, this.action, this.label, this.value);
    }
}
