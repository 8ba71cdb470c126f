/*
 * Callback telling a listener which position of a raw, untyped list was picked.
 */
package app.listener;

import java.util.ArrayList;

public interface SelectionListener {
    public void onSelected(ArrayList categories, int position);
}
