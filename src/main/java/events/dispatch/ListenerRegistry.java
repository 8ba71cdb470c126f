/*
 * Holds listeners and, under the object's lock, tells each one in list order about a success or an
 * error. The Integer and Throwable arguments are not passed on to the listeners.
 */
package events.dispatch;

import valralin.ErrorLogger;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListenerRegistry<T> {
    public final ArrayList listeners = new ArrayList();

    public final synchronized void notifySuccess(Integer data) {
        // Any exception ends the loop and is logged, and later listeners miss this call. That
        // includes a ClassCastException from an element that is not a RegistryListener, or a
        // ConcurrentModificationException if the list changes mid-loop.
        try {
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((RegistryListener) it.next()).onSuccess();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            ErrorLogger.log(message, e);
        }
    }

    public final synchronized void notifyError(Throwable th) {
        // The error path behaves the same way: the first exception stops notification, and it is
        // logged with its message, or with "" when the message is null.
        try {
            ArrayList arrayList = this.listeners;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((RegistryListener) it.next()).onError();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            ErrorLogger.log(message, e);
        }
    }
}
