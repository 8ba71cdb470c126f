/*
 * Both default methods forward to onItemSelected, so implementers override only that one and calls
 * under either alias still reach it.
 */
package app.callbacks;

/**
 * Selection of the entry at a position of an area, reason or request-type list.
 */
public interface AreaSelectionListener {
    void onItemSelected(int position);

    default void onAreaSelected(int position) { onItemSelected(position); }
    default void onPositionSelected(int position) { onItemSelected(position); }
}
