package app.listener2;

/**
 * Holder of the screen behind a cart list; the click listeners cast it back to reach it.
 */
public interface CartHost {
}
