/*
 * Tab selection handler for the registration list. It stores the chosen result's address as the
 * activity's urlParam, scrolls the category list to the tab and reloads orders from page one for
 * that address.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import app.adapters3.TabAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

public final class RequestResistrationSelectListener implements TabAdapter.TabSelectListener {
  public final RequestResistration activity;

  public RequestResistrationSelectListener(RequestResistration activity) {
    this.activity = activity;
  }

  @Override public void onSelect(SearchResult model, int position1) {
    String url = model.address;
    activity.urlParam = url;
    // The cast requires the recycler to use a LinearLayoutManager; any other manager throws
    // ClassCastException.
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) activity.categoryRecycler.getLayoutManager();
    activity.categoryRecycler.scrollToPosition(position1);
    layoutManager.scrollToPosition(position1);
    Log.d("urlurl__", activity.urlParam);
    // pageNumber is reset to 1 to match the page passed to buildOrderUrl.
    activity.pageNumber = 1;
    String url1 =
        GraphqlQueryBuilder.buildOrderUrl("2000", 1, activity.accessToken, "", "ReqResistration",
            "", activity.urlParam);
    activity.fetchOrders(url1);
    activity.demoArrayList.clear();
  }
}
