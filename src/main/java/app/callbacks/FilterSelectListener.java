/*
 * onFilterSelected forwards to onItemSelected, so implementers write only the position handler.
 */
package app.callbacks;

/**
 * Selection of the entry at a position of a filter or picker list.
 */
public interface FilterSelectListener {
    void onItemSelected(int position);

    default void onFilterSelected(int position) { onItemSelected(position); }
}
