/*
 * Runs one of three jobs on a target, chosen by type. Type 1 builds an x6_2 from the client's
 * H(false) result and the payload. Type 2 records a conditional property described by a Bundle.
 * Any other type hands the payload to the service held in client.n. Target and payload are cast
 * per branch, so each type must come with matching objects or the cast fails.
 */
package app.signin;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import y7.e5_2;
import y7.k2_2;
import y7.p8_2;
import y7.q8_2;
import y7.r6_2;
import y7.t8_2;
import y7.x6_2;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object payload = this.payload;
        k2_2 service;
        t8_2 appInfo;
        e5_2 recorder;
        r6_2 client;
        switch (i) {
            case 1:
                client = ((AppMeasurementDynamiteService) target).a.r();
                payload = (com.google.android.gms.internal.measurement.k1_2) payload;
                client.k();
                client.s();
                appInfo = client.H(false);
                client.v(new x6_2(client, appInfo, (com.google.android.gms.internal.measurement.k1_2) payload));
                return;
            case 2:
                recorder = (e5_2) target;
                Bundle bundle = (Bundle) payload;
                recorder.k();
                recorder.s();
                // These checks run outside the try below. A missing bundle or value throws
                // NullPointerException, and an empty name or origin throws
                // IllegalArgumentException out of run().
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(bundle.get("value"));
                // When recorder.k.h() is false, nothing is built and only a message is logged.
                if (recorder.k.h()) {
                    p8_2 property = new p8_2(name, origin, bundle.getLong("triggered_timestamp"), bundle.get("value"));
                    y7.b0_2 triggeredEvent;
                    y7.b0_2 timedOutEvent;
                    y7.b0_2 expiredEvent;
                    // All three events use the same origin, 0 and true. Their names and params
                    // come from the bundle under the triggered_, timed_out_ and expired_ keys.
                    boolean canCacheToDisk = true;
                    try {
                        q8_2 eventFactory = recorder.j();
                        String triggeredEventName = bundle.getString("triggered_event_name");
                        Bundle triggeredEventParams = bundle.getBundle("triggered_event_params");
                        bundle.getString("app_id");
                        triggeredEvent = eventFactory.z(triggeredEventName, triggeredEventParams, origin, 0, canCacheToDisk);
                        q8_2 timedOutFactory = recorder.j();
                        bundle.getString("app_id");
                        timedOutEvent = timedOutFactory.z(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0, canCacheToDisk);
                        q8_2 expiredFactory = recorder.j();
                        bundle.getString("app_id");
                        expiredEvent = expiredFactory.z(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0, canCacheToDisk);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Combines the bundle's app_id, timestamps, trigger name, timeout and time to
                    // live with the property and the three events, then passes the result to
                    // q().x.
                    y7.d_2 conditionalProperty = new y7.d_2(bundle.getString("app_id"), origin, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                    recorder.q().x(conditionalProperty);
                    return;
                }
                recorder.i().x.c("Conditional property not set since app measurement is disabled");
                return;
            default:
                // Every type other than 1 and 2 lands here. Without a service only a message is
                // logged. With one, a RemoteException is logged, and F() still runs afterwards.
                client = (r6_2) target;
                service = client.n;
                if (service == null) {
                    client.i().p.c("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        Preconditions.checkNotNull((t8_2) payload);
                        service.N((t8_2) payload);
                    } catch (RemoteException e) {
                        client.i().p.d("Failed to reset data on the service: remote exception", e);
                    }
                    client.F();
                }
                return;
        }
    }
}
