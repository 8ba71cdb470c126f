/*
 * Reports a tapped return-reason position to the adapter's presenter through onAreaSelected, then
 * calls notifyDataSetChanged so every row rebinds.
 */
package app.adapters2;

import android.view.View;

public final class ReasonClickListener implements View.OnClickListener {
    public final ReturnReasonAdapter owner;
    public final int position;
    public ReasonClickListener(ReturnReasonAdapter owner, int position) { this.owner = owner; this.position = position; }
    @Override
    public void onClick(View view) { owner.presenter.onAreaSelected(position); owner.notifyDataSetChanged(); }
}
