/*
 * Callback pair that ListenerRegistry calls, with no arguments, on success or on error.
 */
package events.dispatch;

public interface RegistryListener<T> {
    void onError();

    void onSuccess();
}
