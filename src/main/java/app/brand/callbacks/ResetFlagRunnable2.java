/*
 * Delayed task that sets the activity's clickCount back to 0 through its owner, reopening the
 * selection guard.
 */
package app.brand.callbacks;

public final class ResetFlagRunnable2 implements Runnable {

    public final ProfileDataCallback owner;

    public ResetFlagRunnable2(ProfileDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.clickCount = 0;
    }
}
