/*
 * On a service tab tap, stores that tab as the adapter's selection and passes the item's
 * reviewCount to the activity as extraParam. It then puts a new ServiceProblemAdapter over the
 * tab's attachments into the activity's tabRecycler, with a ServiceProblemItemClickListener and
 * the activity's categoryName. The tab adapter's listener must be a ServiceProblemListener for the
 * cast to succeed, and rebinding the tabs afterwards moves the highlight.
 */
package app.adapters3;

import android.view.View;

import app.listeners.ServiceProblemItemClickListener;
import app.listeners.ServiceProblemListener;
import app.model2.SearchResult;

public final class ServiceTabClickListener implements View.OnClickListener {

    public final ServiceTabAdapter tabAdapter;
    public final int position;
    public final SearchResult item;

    public ServiceTabClickListener(ServiceTabAdapter tabAdapter, int position, SearchResult item) {
        this.tabAdapter = tabAdapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        tabAdapter.selectedIndex = position;
        tabAdapter.selectedPosition = position;
        ServiceProblemListener listener = (ServiceProblemListener) tabAdapter.listener;
        listener.activity.extraParam = item.reviewCount;
        ServiceProblemAdapter problemAdapter = new ServiceProblemAdapter(
                item.attachments,
                listener.activity,
                new ServiceProblemItemClickListener(listener.activity),
                listener.activity.categoryName);
        listener.activity.tabRecycler.setAdapter(problemAdapter);

        tabAdapter.notifyDataSetChanged();

    }
}
