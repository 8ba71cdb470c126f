package uitrace;

import app.trace2.UiTraceHandler;

/** Stand-in for the bug-report SDK's second frame callback of a UI-trace handler (the SDK is not served by a registry): keeps its handler. */
public final class SecondaryCallback {
    public final UiTraceHandler handler;

    public SecondaryCallback(UiTraceHandler handler) {
        this.handler = handler;
    }
}
