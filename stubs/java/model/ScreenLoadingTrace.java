package model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the bug-report SDK's screen-loading trace (the SDK is not served by a registry): its stages in microseconds, in the order they were added. */
public final class ScreenLoadingTrace {
    public String traceUuid;
    public long startTime;
    public long durationMicros;
    public Map<String, Long> stages;

    public void addStage(String name, long micros) {
        if (stages == null) {
            stages = new LinkedHashMap<>();
        }
        stages.put(name, micros);
    }
}
