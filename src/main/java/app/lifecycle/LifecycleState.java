/*
 * Six lifecycle stages, declared from CREATED to DESTROYED in usual order.
 */
package app.lifecycle;

public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED;

    LifecycleState() {
    }
}
