/*
 * Runnable that sets the home search activity's scrollPosition to 0, reaching the activity through
 * a HomePageCallbackHolder.
 */
package app.search.listeners;

public final class ResetScrollStateRunnable implements Runnable {
    public final HomePageCallbackHolder holder;

    public ResetScrollStateRunnable(HomePageCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.scrollPosition = 0;
    }
}
