package app.messaging;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.survey.SurveyPlugin;
import io.reactivex.functions.Consumer;

import ja.k0_2;

/**
 * One instance serves both callbacks. owner must be a FirebaseMessaging when onSuccess is called
 * and a SurveyPlugin when accept is called, or the cast throws.
 */
public final class CallbackWrapper implements OnSuccessListener, Consumer {
    public final Object owner;

    public CallbackWrapper(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        k0_2 TaskHolder = (k0_2) obj;
        if (!firebaseMessaging.isAutoInitEnabled()) {
            return;
        }
        if (!(TaskHolder.h.a() != null)) {
            return;
        }
        boolean running;
        // g is read while holding TaskHolder's monitor, so it matches writes made under the same
        // lock.
        synchronized (TaskHolder) {
            running = TaskHolder.g;
        }
        if (running) {
            return;
        }

        // Reached only when isAutoInitEnabled() is true, h.a() is non-null and g is false.
        TaskHolder.h(0L);
    }

    @Override
    public void accept(Object obj) {
        SurveyPlugin.f((SurveyPlugin) this.owner, (df.a_2) obj);
    }
}
