/*
 * Click handler for one ActionListAdapter row: it records the row as selected and shows the row's
 * value in a toast.
 */
package app.timeline;

import android.view.View;

import app.base.BaseActivity;
import app.consumer.request.ConsumerRequestDateTimeListener;
import app.model4.StringHolder;

public final class ActionClickListener implements View.OnClickListener {
    public
    final int position;
    public
    final ActionListAdapter adapter;

    public ActionClickListener(ActionListAdapter actionListAdapter, int i) {
        this.adapter = actionListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ActionListAdapter actionListAdapter = this.adapter;
        int i = this.position;
        actionListAdapter.selectedPosition = i;
        ActionListAdapter.ActionListener listener = actionListAdapter.listener;
        // The cast holds because the adapter's constructor only accepts a
        // ConsumerRequestDateTimeListener, and the toast uses that listener's Activity's
        // application context. No notify call is made here, so each row's highlight follows
        // selectedPosition only when that row is next bound.
        BaseActivity.showToast(((ConsumerRequestDateTimeListener) listener).Activity.getApplicationContext(), actionListAdapter.items.get(i).value);
    }
}
