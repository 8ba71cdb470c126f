package app.search.listeners;

import com.almelor.onedios.Search.GlobalSearch_Activity;

/**
 * Second listener of GlobalSearchRequest; it only dismisses the activity's dialog.
 */
public final class GlobalSearchDismissListener implements i1.p_2.a_2 {
    public final GlobalSearch_Activity activity;

    public GlobalSearchDismissListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
