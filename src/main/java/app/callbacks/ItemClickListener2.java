/*
 * Callback that reports only the tapped row's position, not its item.
 */
package app.callbacks;

/**
 * Tap on the row at a position of a list.
 */
public interface ItemClickListener2 {
    void onItemClick(int position);
}
