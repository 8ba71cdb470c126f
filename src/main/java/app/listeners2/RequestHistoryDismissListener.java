package app.listeners2;

import com.almelor.onedios.activity.Request_HistoryDetails_activity;

/**
 * Request callback that dismisses Request_HistoryDetails_activity.
 */
public final class RequestHistoryDismissListener implements i1.p_2.a_2 {
    public final Request_HistoryDetails_activity activity;

    /**
     * Keeps the activity so the callback can dismiss it; the listener holds no other state.
     */
    public RequestHistoryDismissListener(Request_HistoryDetails_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
