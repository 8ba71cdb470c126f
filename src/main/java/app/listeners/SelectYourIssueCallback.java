package app.listeners;

import app.adapters3.IssueTypeAdapter;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;

/**
 * Holds the issue screen as the adapter's IssueTypeListener. The class defines no methods, so the
 * interface has no abstract ones.
 */
public final class SelectYourIssueCallback implements IssueTypeAdapter.IssueTypeListener {


    public final SelectYourIssueActivity activity;
    public SelectYourIssueCallback(SelectYourIssueActivity activity) {
        this.activity = activity;
    }
}
