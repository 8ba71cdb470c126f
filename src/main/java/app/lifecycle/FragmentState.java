/*
 * Seven fragment lifecycle stages; ordinals follow declaration order, not lifecycle order.
 */
package app.lifecycle;

public enum FragmentState {
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    ATTACHED,
    VIEW_CREATED,
    DETACHED;

    FragmentState() {
    }
}
