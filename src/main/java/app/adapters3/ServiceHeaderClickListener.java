/*
 * On a header tab tap, stores that tab as the adapter's selection and passes the item's
 * reviewCount to the activity as extraParam. It then shows the item's attachments in the
 * activity's tabRecycler through a new ServiceProblemAdapter2 wired to a
 * ServiceProblemSelectionListener. Last, it rebinds the header tabs so the highlight moves. The
 * header adapter's listener must be a ServiceProblemCallback, because the activity is reached
 * through that cast.
 */
package app.adapters3;

import android.view.View;

import app.listeners.ServiceProblemCallback;
import app.listeners.ServiceProblemSelectionListener;
import app.model2.SearchResult;

public final class ServiceHeaderClickListener implements View.OnClickListener {

    public final ServiceHeaderAdapter headerAdapter;
    public final int position;
    public final SearchResult item;

    public ServiceHeaderClickListener(ServiceHeaderAdapter headerAdapter, int position, SearchResult item) {
        this.headerAdapter = headerAdapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        headerAdapter.selectedIndex = position;
        headerAdapter.selectedPosition = position;
        ServiceProblemCallback listener = (ServiceProblemCallback) headerAdapter.listener;


        listener.activity.extraParam = item.reviewCount;
        listener.activity.secondAdapter = new ServiceProblemAdapter2(
                item.attachments,
                listener.activity,
                new ServiceProblemSelectionListener(listener.activity),
                listener.activity.unusedText
        );
        listener.activity.tabRecycler.setAdapter(listener.activity.secondAdapter);
        listener.activity.secondAdapter.notifyDataSetChanged();
        headerAdapter.notifyDataSetChanged();

    }
}
