/*
 * Click listener that forwards each click to the toolbar fragment's onCloseButtonClicked, which
 * prepares the activity to close and presses back.
 */
package ui.base;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public BackButtonListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseButtonClicked();
    }
}
