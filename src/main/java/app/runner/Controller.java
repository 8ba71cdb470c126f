/*
 * Generic lifecycle contract: start, stop, ask whether it is running, and push updates of type V.
 */
package app.runner;

public interface Controller<V> {

    void start();

    void stop();

    boolean isRunning();

    void update(V v);
}
