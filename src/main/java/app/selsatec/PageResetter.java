/*
 * Runnable that sets clickLock back to 0 on the fragment behind a BrandFragmentRef when run.
 */
package app.selsatec;

public final class PageResetter implements Runnable {
    public final BrandFragmentRef holder;

    public PageResetter(BrandFragmentRef holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.fragment.clickLock = 0;
    }
}
