package executor;

import java.util.concurrent.ConcurrentHashMap;

import logging.InstabugLog;

/** Stand-in for the bug-report SDK's task timing: logs a task that waited or ran past its threshold. */
public final class TimingTracker {
    public final long dequeueThresholdMillis;
    public final long completionThresholdMillis;
    public final ConcurrentHashMap<String, Long> enqueueTimes = new ConcurrentHashMap<>();
    public volatile int pendingCount;

    public TimingTracker(long dequeueThresholdMillis, long completionThresholdMillis) {
        this.dequeueThresholdMillis = dequeueThresholdMillis;
        this.completionThresholdMillis = completionThresholdMillis;
    }

    /** Phase 1 is the start of the task, phase 2 its end; a threshold of 0 logs nothing. */
    public void record(String tag, long timeMillis, int phase) {
        Long queued = enqueueTimes.get(tag);
        if (queued == null) return;
        long threshold = phase == 1 ? dequeueThresholdMillis : completionThresholdMillis;
        long elapsed = timeMillis - queued;
        if (threshold > 0 && elapsed > threshold) {
            InstabugLog.w("IBG-Core", "Task " + tag + (phase == 1 ? " waited " : " took ") + elapsed + " ms");
        }
    }
}
