/*
 * Pops the fragment manager's back stack immediately when the header back area is tapped,
 * returning to the previous entry.
 */
package app.cart;

import android.view.View;

public final class HeaderBackListener implements View.OnClickListener {

    public final DashboardFragment dashboard;

    @Override
    public void onClick(View view) {
        dashboard.getFragmentManager().popBackStackImmediate();
    }

    public HeaderBackListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }
}
