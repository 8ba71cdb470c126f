package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.session.sync.SessionSyncer;
import executor.ExecutorHelper;
import io.reactivex.disposables.Disposable;

/** Stand-in for the bug-report SDK's core controller (no registry serves the SDK): holds the app's context and runs the start-up jobs. */
public class CoreController {
    public static CoreController instance;

    public WeakReference<Context> contextRef;
    public Disposable onboardingSubscription;
    public final SessionSyncer syncer = new SessionSyncer();

    public CoreController(Context context) {
        this.contextRef = new WeakReference<>(context);
        instance = this;
    }

    public static CoreController getInstance() {
        return instance;
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    /** Runs the jobs of a (re)start: the encryptor upgrade and the welcome message. */
    public void execute() {
        ExecutorHelper.execute(new EncryptorUpgradeTask(this));
        ExecutorHelper.execute(new ShowOnboardingTask(this));
    }
}
