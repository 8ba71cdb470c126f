package app.search.listeners;

public final class ScrollResetRunnable implements Runnable {
    public final HomePageLoadHolder holder;

    public ScrollResetRunnable(HomePageLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Same reset to 0 as ResetScrollStateRunnable, reached through HomePageLoadHolder instead.
        holder.activity.scrollPosition = 0;
    }
}
