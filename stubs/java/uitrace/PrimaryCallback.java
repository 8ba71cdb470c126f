package uitrace;

import app.trace2.UiTraceHandler;

/** Stand-in for the bug-report SDK's first frame callback of a UI-trace handler (the SDK is not served by a registry): keeps its handler. */
public final class PrimaryCallback {
    public final UiTraceHandler handler;

    public PrimaryCallback(UiTraceHandler handler) {
        this.handler = handler;
    }
}
