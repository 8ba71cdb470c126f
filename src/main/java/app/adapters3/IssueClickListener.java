package app.adapters3;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;

import app.listeners.SelectYourIssueCallback;

import app.core3.GraphqlQueryBuilder;

import p2.ProblemItem;

import java.io.UnsupportedEncodingException;

/**
 * Copies the tapped ProblemItem's id, url param, code, appointment list and query into the
 * activity, then runs the query built from them.
 */
public final class IssueClickListener implements View.OnClickListener {

    public final IssueTypeAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        IssueTypeAdapter.IssueTypeListener listener = adapter.listener;
        ProblemItem item = adapter.items.get(position);
        // The adapter's listener must be a SelectYourIssueCallback, or this cast throws
        // ClassCastException.
        SelectYourIssueCallback callback = (SelectYourIssueCallback) listener;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SelectYourIssueActivity activity = callback.activity;
        // Compares time since boot with 1500 ms.
        if (elapsedRealtime - 0L >= 1500L) {
            activity.selectedIssueId = item.id;
            activity.selectedUrlParam = item.urlParam;
            activity.selectedIssueCode = item.issueCode;
            Log.d("YourIssueName__", activity.selectedIssueId + "=---" + activity.selectedUrlParam + "---" + activity.selectedIssueCode);
            activity.listAppointment = item.appointmentDays;
            String query = activity.selectedQuery = item.queryTemplate;
            try {
                // On UnsupportedEncodingException the error is only printed and no query runs.
                activity.executeQuery(GraphqlQueryBuilder.build(query, null, activity.requestParams, null));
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
