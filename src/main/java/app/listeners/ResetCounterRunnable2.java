/*
 * Runnable that resets tabIndex to 0 on the activity reached through the given
 * SelectProviderRequestListener; running it any number of times has the same effect.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

public final class ResetCounterRunnable2 implements Runnable {
    public final SelectProviderRequestListener activity;

    public ResetCounterRunnable2(SelectProviderRequestListener selectProviderRequestListener) {
        this.activity = selectProviderRequestListener;
    }

    @Override
    public final void run() {
        this.activity.activity.tabIndex = 0;
    }
}
