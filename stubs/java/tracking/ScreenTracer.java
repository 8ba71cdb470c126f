package tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import model.UiTrace;

/** Stand-in for the bug-report SDK's screen tracer (the SDK is not served by a registry): a started trace keeps its screen and times, and stopping it records the duration. */
public final class ScreenTracer {
    public final ArrayList<UiTrace> traces = new ArrayList<>();
    public UiTrace current;
    public long startNanos;

    public synchronized void startTrace(Activity activity, String screen, long startSystemTime, long startNanos) {
        UiTrace trace = new UiTrace();
        trace.name = screen;
        trace.startTime = startSystemTime;
        this.current = trace;
        this.startNanos = startNanos;
    }

    public synchronized void stopTrace(Activity activity, long stopNanos, String screen) {
        UiTrace trace = this.current;
        if (trace != null && trace.name.equals(screen)) {
            trace.durationMicros = TimeUnit.NANOSECONDS.toMicros(stopNanos - startNanos);
            traces.add(trace);
            this.current = null;
        }
    }
}
