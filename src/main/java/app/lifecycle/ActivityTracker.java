/*
 * Records, on each activity start and resume, which activity is in front and which was the last
 * one that is not an InternalActivity. Both are stored as weak references in the shared
 * AppContextHolder.instance. Start also finishes an InstabugDialogActivity that was in front until
 * then. The other lifecycle callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.core2.InternalActivity;

/**
 * Keeps track of the current activity and of the last one that is not an internal activity.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        AppContextHolder appContextHolder = AppContextHolder.instance;
        if (appContextHolder != null) {
            // A weak reference, so the holder does not stop a destroyed activity from being
            // garbage collected.
            appContextHolder.currentActivity = new WeakReference(activity);
            // Internal activities become current but leave lastAppActivity alone; for example,
            // resuming an InternalActivity over MainActivity keeps lastAppActivity on
            // MainActivity.
            if (activity instanceof InternalActivity) {
                return;
            }
            appContextHolder.lastAppActivity = new WeakReference(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Reference reference = AppContextHolder.instance.currentActivity;
        // The reference may be unset or its activity already collected; then activity2 is null and
        // nothing is finished.
        Activity activity2 = reference == null ? null : (Activity) reference.get();
        // a still-open invocation dialog is closed when another activity starts
        if (activity2 instanceof InstabugDialogActivity) {
            activity2.finish();
        }
        AppContextHolder appContextHolder = AppContextHolder.instance;
        if (appContextHolder != null) {
            // Same update as on resume, so both fields are current from start onward, before
            // resume arrives.
            appContextHolder.currentActivity = new WeakReference(activity);
            if (activity instanceof InternalActivity) {
                return;
            }
            appContextHolder.lastAppActivity = new WeakReference(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
