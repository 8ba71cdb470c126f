package app.trace2;

/** Stand-in for the bug-report SDK's UI-trace callbacks (the SDK is not served by a registry). */
public interface TraceCallback {
    void onTraceStart();

    void onTraceToggle(boolean enabled);

    void onTraceStep(int step);

    void onTraceEnd();

    void onTraceTimeout(long timeout);
}
