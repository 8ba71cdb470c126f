/*
 * Traces how long each screen stays shown. The first onScreenChanged starts a trace for that
 * screen. Each later call stops the trace of the screen being left, moves its name to previousName
 * and starts a trace for the new one. Every call ends by storing the new name. onActivityPaused
 * stops the current screen's trace. The tracer is kept as an Object and cast to ScreenTracer on
 * use, and in onScreenChanged a step whose Activity or tracer is missing is skipped with a log
 * line.
 */
package app.model2;

import android.app.Activity;

import app.lifecycle.AppContextHolder;
import logging.AppLogger;
import tracking.ScreenLifecycleListener;
import tracking.ScreenTracer;

public class ScreenTracker implements ScreenLifecycleListener {
    public String previousName;
    public String currentName;
    public Object tracer;

    /**
     * Starts with previousName and currentName empty, as the ScreenTracer constructor does, so
     * onScreenChanged can call equals on them.
     */
    public ScreenTracker() {
        this.previousName = "";
        this.currentName = "";
    }

    public ScreenTracker(ScreenTracer tracer) {
        this.previousName = "";
        this.currentName = "";
        this.tracer = tracer;
    }

    @Override
    public void onScreenChanged(String screen) {
        // This branch runs while no non-empty screen name has been stored yet, which is the first
        // call.
        if (previousName.equals("") && currentName.equals("")) {
            long startSystemTime = System.currentTimeMillis();
            // currentTimeMillis gives the wall-clock start, and nanoTime gives a monotonic reading
            // suited to measuring durations.
            long startTimestamp = System.nanoTime();

            Activity activity = AppContextHolder.current.getActivity();
            if (activity == null) {
                AppLogger.getInstance().log("Can not trace the current screen because Activity is null");
            } else {
                if (tracer != null) {
                    ((ScreenTracer) tracer).startTrace(activity, screen, startSystemTime, startTimestamp);
                } else AppLogger.getInstance().log("Can not trace the current screen because Activity is null");
            }
        } else {
            Activity activity = AppContextHolder.current.getActivity();
            long startTimestamp = System.nanoTime();

            // The trace being stopped is the one for currentName, the screen being left.
            if (activity != null && tracer != null) {
                ((ScreenTracer) tracer).stopTrace(activity, startTimestamp, currentName);
            } else AppLogger.getInstance().log("Can not stop tracing the current screen because Activity is null");

            previousName = currentName;

            long startSystemTime = System.currentTimeMillis();
            // Taken again after stopping, so the new trace starts no earlier than the old one
            // ended.
            startTimestamp = System.nanoTime();

            activity = AppContextHolder.current.getActivity();
            if (activity == null) {
                AppLogger.getInstance().log("Can not trace the current screen because Activity is null");
            } else {
                if (tracer != null) {
                    ((ScreenTracer) tracer).startTrace(activity, screen, startSystemTime, startTimestamp);
                } else AppLogger.getInstance().log("Can not trace the current screen because Activity is null");
            }
        }

        // Stored last, so the next change or pause stops the trace under this name.
        currentName = screen;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // An empty name means no screen has been traced yet, so there is nothing to stop.
        if (currentName == null || currentName.isEmpty()) return;

        if (tracer != null) ((ScreenTracer) tracer).stopTrace(activity, System.nanoTime(), currentName);
    }
}
