package app.messaging;

import c8.f_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.survey.SurveyPlugin;

import ja.k0_2;

import yk.d_2;

/**
 * One instance serves both callbacks. owner must be a FirebaseMessaging when c is called and a
 * SurveyPlugin when accept is called, or the cast throws.
 */
public final class CallbackWrapper implements f_2, d_2 {
    public final Object owner;

    public CallbackWrapper(Object obj) {
        this.owner = obj;
    }

    @Override
    public void c(Object obj) {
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
