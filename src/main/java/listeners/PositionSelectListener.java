/*
 * Callback that receives the index of the list position the user selected.
 */
package listeners;

/** Told which list position was selected. */
public interface PositionSelectListener {
    void onPositionSelected(int position);
}
