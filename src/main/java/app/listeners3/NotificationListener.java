package app.listeners3;

import app.adapters2.NotificationAdapter;
import com.almelor.onedios.fragments.NotificationFragment;

/**
 * Notification adapter listener that holds the owning NotificationFragment.
 */
public final class NotificationListener implements NotificationAdapter.NotificationListener {
    /**
     * Read by ResetFlagRunnable through owner.fragment, so it has to stay accessible there.
     */
    public final NotificationFragment fragment;

    /**
     * Constructs a new NotificationListener.
     *
     * @param fragment The instance of NotificationFragment.
     */
    public NotificationListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
