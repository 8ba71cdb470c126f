/*
 * Smoothly scrolls the category strip to the active index that CategoryResponseListener stored in
 * headerLayout. It reads the value when it runs, not when it is created.
 */
package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

public final class ScrollToActiveRunnable implements Runnable {
    public final AdditionalInfoNewActivity activity;

    public ScrollToActiveRunnable(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }

    @Override
    public final void run() {
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // Smooth scrolling only animates. Unlike ActiveScrollListener, it does not also call
        // scrollToPosition or set backLayout.
        additionalInfoNewActivity.additionalInfoRecycler.smoothScrollToPosition(additionalInfoNewActivity.headerLayout);
    }
}
