/*
 * Dialog click listener that hands its stored activity to PageNavigator.openStoreListing. It
 * ignores which button was pressed.
 */
package app.navigation;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/** "Yes" on the version-update dialog: opens this app's store listing. */
public final class UpdateYesListener implements DialogInterface.OnClickListener {
    /**
     * Captured at construction and used on every click, so the dialog must not outlive this
     * activity.
     */
    public final FragmentActivity activity;

    public UpdateYesListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PageNavigator.openStoreListing(activity);
    }
}
