package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;

/**
 * Second listener of HomePageBrandsRequest. It closes progressDialog7, the same dialog the
 * next-step handler closes.
 */
public final class HomePageDismissListener implements i1.p_2.a_2 {
    public final HomePageSearch_Activity activity;

    public HomePageDismissListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HomePageSearch_Activity activity = this.activity;
        activity.progressDialog7.dismiss();
    }
}
