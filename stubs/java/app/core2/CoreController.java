package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

/** Stand-in for the bug-report SDK's core controller (no registry serves the SDK): holds the app's context. */
public class CoreController {
    public static CoreController instance;

    public WeakReference<Context> contextRef;
    public Disposable onboardingSubscription;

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
}
