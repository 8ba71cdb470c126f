/*
 * When run, sets destinationCount on the callback's fragment back to 0, so the next destination
 * tap starts a load again.
 */
package app.brands;

public final class ResetRunnable implements Runnable {
    public final DestinationCallback shopFragment;

    public ResetRunnable(DestinationCallback OB) {
        shopFragment = OB;
    }

    @Override
    public final void run() {
        shopFragment.shopFragment.destinationCount = 0;
    }
}
