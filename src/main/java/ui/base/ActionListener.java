/*
 * Callback with no arguments, invoked when some action takes place.
 */
package ui.base;

public interface ActionListener {
    void onAction();
}
