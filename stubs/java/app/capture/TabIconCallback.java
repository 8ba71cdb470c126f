package app.capture;

import android.graphics.Bitmap;

import app.sinks.EventSinks;
import com.instabug.library.util.BitmapUtils;

/** Stand-in for the bug-report SDK's icon callback (the SDK is not served by a registry): a tapped icon-only button is described with its icon. */
public class TabIconCallback implements BitmapUtils.OnBitmapReady {
    public final ViewHierarchyCollector collector;
    public final ViewHierarchyCollector.CollectorListener logSink;
    public final UserEventQueue session;

    public TabIconCallback(ViewHierarchyCollector collector, ViewHierarchyCollector.CollectorListener logSink, UserEventQueue session) {
        this.collector = collector;
        this.logSink = logSink;
        this.session = session;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        collector.report.icon = bitmap;
        onBitmapFailedToLoad();
    }

    @Override
    public void onBitmapFailedToLoad() {
        collector.report.description = "a button";
        ((EventSinks.LogSink) logSink).submit(session, collector.report);
    }
}
