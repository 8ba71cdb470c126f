package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.broadcast.SdkStateReceiver;
import app.core.util.CoreUtils;
import app.eventbus.AnrEventPoster;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AppContextHolder;
import app.lifecycle.ScreenOffReceiverRegistrar;
import app.zenreza.ZenreZaPolicyProvider;
import app.zenreza.ZenreZaTask;
import executor.ExecutorHelper;
import io.reactivex.disposables.CompositeDisposable;
import media.FileLocator;
import sync.SyncConfig;

/** Stand-in for the bug-report SDK's core as the build creates it (no registry serves the SDK): wires the SDK's parts to the app. */
public class InstabugCore extends CoreController implements SdkStateReceiver.SdkStateListener {
    public static volatile InstabugState state = InstabugState.DISABLED;

    public final Application application;
    public final SessionsSync sessionsSync = new SessionsSync();
    public final Debouncer debouncer = new Debouncer(30000);
    public final SdkStateReceiver receiver = new SdkStateReceiver(this);
    public CompositeDisposable disposable;
    public boolean invoked;

    public InstabugCore(Application application) {
        super(application);
        this.application = application;
    }

    public static InstabugCore create(Application application) {
        return new InstabugCore(application);
    }

    public static InstabugState getState() {
        return state;
    }

    public static void setState(InstabugState value) {
        state = value;
    }

    /** Tracks the app's activities and listens for the SDK's invoke broadcasts. */
    public void init() {
        if (AppContextHolder.instance == null) {
            new AppContextHolder(application);
        }
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, new IntentFilter("SDK invoked"));
    }

    /** Subscribes the session handlers to the session events. */
    public void setup() {
        disposable = new CompositeDisposable();
        disposable.add(AnrEventPoster.getInstance().subscribe(new SdkEventConsumer(this)));
        disposable.add(AnrEventPoster.getInstance().subscribe(new ScreenOffReceiverRegistrar(AppContextHolder.instance)));
    }

    /** Empties the SDK's cache folder. */
    public void clearCache() {
        Context context = getContext();
        if (context != null) {
            FileLocator.cleanDirectory(CoreUtils.getCacheDir(context));
        }
    }

    /** Starts the data-retention clean-up. */
    public void startServices() {
        ExecutorHelper.execute(new ZenreZaTask(ZenreZaPolicyProvider.buildPolicies()));
    }

    @Override
    public void onSdkStateChanged(boolean invoked) {
        this.invoked = invoked;
    }

    /** The session-sync settings last read. */
    public static final class SessionsSync {
        public SyncConfig config;
    }
}
