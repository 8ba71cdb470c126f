/*
 * Opens the details screen for a tapped notification, passing its id under "notification_id" and
 * readAt under "read_at", with request code 1 for the result. The fragment's retryCount is a gate
 * shared by all rows. A tap starts the screen only while it is 0, and starting the screen sets it
 * to 1. Every tap, whether it opened the screen or not, also posts a ResetFlagRunnable for the
 * listener 1500 ms later.
 */
package app.adapters2;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.listeners3.NotificationListener;
import app.listeners3.ResetFlagRunnable;
import model.NotificationItem;
import com.almelor.onedios.activity.NotificationDetails_activity;
import com.almelor.onedios.fragments.NotificationFragment;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter parent;
    public final int position;

    public NotificationClickListener(NotificationAdapter notificationAdapter, int i) {
        this.parent = notificationAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NotificationItem notification = this.parent.notifications.get(this.position);
        // The adapter's listener must be a NotificationListener, or this cast throws
        // ClassCastException before anything opens.
        NotificationListener listener = (NotificationListener) this.parent.listener;
        NotificationFragment fragment = listener.fragment;
        int count = fragment.retryCount;
        // Only open the details screen once until the flag is reset
        if (count == 0) {
            fragment.retryCount = count + 1;
            Intent intent = new Intent(fragment, NotificationDetails_activity.class);
            intent.putExtra("notification_id", notification.id);
            intent.putExtra("read_at", notification.readAt);
            fragment.startActivityForResult(intent, 1);
        }
        new Handler().postDelayed(new ResetFlagRunnable(listener), 1500);
    }
}
