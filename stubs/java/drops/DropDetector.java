package drops;

import app.trace2.TraceCallback;

/** Stand-in for the bug-report SDK's frame-drop detector (the SDK is not served by a registry): keeps its callback and the frame time, in microseconds, above which a frame counts as dropped. */
public final class DropDetector {
    public final TraceCallback callback;
    public final float threshold;

    public DropDetector(TraceCallback callback, float threshold) {
        this.callback = callback;
        this.threshold = threshold;
    }
}
