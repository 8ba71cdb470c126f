/*
 * Callback the single-thread executors call, passing their name, when idle.
 */
package executor;

public interface ExecutorCallback {
    void onIdle(final String queue);
}
