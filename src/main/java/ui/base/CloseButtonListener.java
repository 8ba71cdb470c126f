/*
 * Click listener for the toolbar's right button: it prepares the fragment's activity to close when
 * one is attached, and then always calls the fragment's onRightButtonClicked.
 */
package ui.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fragments.FragmentUtils;

public final class CloseButtonListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public CloseButtonListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                FragmentUtils.prepareToClose(activity);
            }
        }
        // Runs even without an activity, so onRightButtonClicked must cope with a detached
        // fragment.
        fragment.onRightButtonClicked();
    }
}
