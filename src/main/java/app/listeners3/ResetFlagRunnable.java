package app.listeners3;

/**
 * Resets the retry counter of the notification fragment.
 */
public final class ResetFlagRunnable implements Runnable {
    public final NotificationListener owner;

    /**
     * Constructs a new ResetFlagRunnable.
     *
     * @param owner The owner object.
     */
    public ResetFlagRunnable(NotificationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The fragment is reached through the owner listener, which holds the only reference.
        owner.fragment.retryCount = 0;
    }
}
