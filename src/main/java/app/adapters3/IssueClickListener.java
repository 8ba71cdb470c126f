/*
 * Handles a tap on one issue row. It copies that row's ProblemItem fields onto the selecting
 * activity, then builds the next-step query from the item's template and the activity's login_key,
 * and submits it.
 */
package app.adapters3;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;

import app.listeners.SelectYourIssueCallback;

import app.core3.GraphqlQueryBuilder;

import p2.ProblemItem;

import java.io.UnsupportedEncodingException;

public final class IssueClickListener implements View.OnClickListener {

    public final IssueTypeAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a SelectYourIssueCallback, or the cast below throws
        // ClassCastException.
        IssueTypeAdapter.IssueTypeListener listener = adapter.listener;
        // position was fixed when the row was bound, so it indexes the list as it stood at that
        // time.
        ProblemItem item = adapter.items.get(position);
        SelectYourIssueCallback callback = (SelectYourIssueCallback) listener;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SelectYourIssueActivity activity = callback.activity;
        // Because 0 is subtracted, this passes whenever the device has been up for at least 1500
        // ms.
        if (elapsedRealtime - 0L >= 1500L) {
            activity.dpName = item.id;
            activity.urlParam = item.urlParam;
            activity.extra = item.issueCode;
            Log.d("YourIssueName__", activity.dpName + "=---" + activity.urlParam + "---" + activity.extra);
            activity.issueList = item.appointmentDays;
            String query = item.queryTemplate;
            try {
                activity.submitIssueSelection(GraphqlQueryBuilder.buildNextStepQuery(query, null, activity.login_key, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public IssueClickListener(IssueTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
