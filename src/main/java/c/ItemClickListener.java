/*
 * Callback for a tap on a row of a string list.
 */
package c;

import android.view.View;

/**
 * Tap on a row of app.ui.StringListAdapter: the row's name view, its text and its position.
 */
public interface ItemClickListener {
    void onItemClick(View view, String item, int position);
}
