package app.capture;

import android.view.View;

import app.sinks.EventSinks;

/** Stand-in for the bug-report SDK's icon callback of a tapped view (the SDK is not served by a registry). */
public final class BannerPagerAdapter extends TabIconCallback {
    public final View view;

    public BannerPagerAdapter(ViewHierarchyCollector collector, EventSinks.LogSink logSink, UserEventQueue session, View view) {
        super(collector, logSink, session);
        this.view = view;
    }
}
