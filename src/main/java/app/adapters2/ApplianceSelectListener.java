/*
 * Click handler for an appliance row. On tap it stores its row index as selectedPosition, reports
 * that index to applianceListener, then calls notifyDataSetChanged. Every row then rebinds, so
 * only the new index is drawn in colorAccent.
 */
package app.adapters2;

import android.view.View;

public final class ApplianceSelectListener implements View.OnClickListener {

    public final ApplianceAdapter applianceAdapter;
    public final int position;

    public ApplianceSelectListener(ApplianceAdapter applianceAdapter, int i) {
        this.applianceAdapter = applianceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.applianceAdapter.selectedPosition = this.position;
        this.applianceAdapter.applianceListener.onPositionSelected(this.applianceAdapter.selectedPosition);
        this.applianceAdapter.notifyDataSetChanged();
    }
}
