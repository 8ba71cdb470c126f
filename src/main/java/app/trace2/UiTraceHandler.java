/*
 * Sets up a UI trace handler: it creates two callbacks that receive this handler, a drop detector
 * whose threshold comes from the config's preferences, the shared monitor from TraceManager, and
 * an executor. The trace callback overrides have empty bodies, so trace events reaching this
 * object change nothing here.
 */
package app.trace2;

import app.prefs.PreferencesWrapper;
import clock.ClockSource;
import drops.DropDetector;
import executor.ExecutorHelper;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import lifecycle.ActivityListener;
import lifecycle.FragmentListener;
import monitor.TraceMonitor;
import sink.TraceSink;
import traceconfig.TraceConfig;
import tracing.TraceManager;
import uitrace.PrimaryCallback;
import uitrace.SecondaryCallback;
import uitrace.ViewListener;

public final class UiTraceHandler implements TraceCallback, ActivityListener, ViewListener, FragmentListener {

    public final DropDetector dropDetector;
    public final Executor executor;

    public final TraceMonitor traceHandler;
    public final TraceSink listener;
    /**
     * Only weak references are kept, so this handler alone does not keep either callback object
     * reachable.
     */
    public WeakReference<PrimaryCallback> primaryCallbackRef;
    public WeakReference<SecondaryCallback> secondaryCallbackRef;

    public UiTraceHandler(ClockSource clockSource, TraceConfig traceConfig, TraceSink listener) {
        this.listener = listener;
        this.primaryCallbackRef = new WeakReference<>(new PrimaryCallback(this));
        this.secondaryCallbackRef = new WeakReference<>(new SecondaryCallback(this));

        PreferencesWrapper prefsWrapper = traceConfig.prefs;
        // Fallback threshold, used as is when the config has no preferences and passed to getFloat
        // as the default otherwise.
        float threshold = 16700.0f;
        if (prefsWrapper != null) {
            threshold = prefsWrapper.getFloat("UI_TRACE_SMALL_DROP_THRESHOLD", threshold);
        }

        this.dropDetector = new DropDetector(this, threshold);
        TraceManager.init();
        this.traceHandler = TraceManager.getMonitor();
        // Locks the TraceManager class object, so executor creation is serialized with any other
        // code synchronizing on that class.
        synchronized (TraceManager.class) {
            this.executor = ExecutorHelper.createExecutor("CustomUiTraceHandler");
        }

    }

    @Override
    public void onTraceStart() {
    }

    @Override
    public void onTraceToggle(boolean z) {
    }

    @Override
    public void onTraceStep(int i) {
    }

    @Override
    public void onTraceEnd() {
    }

    @Override
    public void onTraceTimeout(long j) {
    }


}
