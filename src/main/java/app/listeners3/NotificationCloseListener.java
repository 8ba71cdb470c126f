/*
 * Closes the notification screen: a click on the attached view calls finish on the fragment given
 * at construction.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.NotificationFragment;

public final class NotificationCloseListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public NotificationCloseListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.finish();
    }
}
