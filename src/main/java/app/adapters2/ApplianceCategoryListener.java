/*
 * Click handler for a category row: it keeps its row index and, on tap, passes it to the adapter's
 * applianceListener, leaving selection and display unchanged.
 */
package app.adapters2;

import android.view.View;

public final class ApplianceCategoryListener implements View.OnClickListener {

    public final ApplianceAdapter applianceAdapter;
    public final int position;

    public ApplianceCategoryListener(ApplianceAdapter applianceAdapter, int i) {
        this.applianceAdapter = applianceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.applianceAdapter.applianceListener.onPositionSelected(this.position);
    }
}
