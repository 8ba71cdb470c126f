/*
 * Item selection handler for the request type list. It stores the chosen item's reviewCount as the
 * activity's pendingValue and has the activity request the next step URL built from it.
 */
package app.listeners;

import android.os.SystemClock;

import com.almelor.onedios.requestandProductRegistration.SelectRequestType;

import app.adapters3.RequestTypeAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class SelectRequestTypeLoadListener
    implements RequestTypeAdapter.RequestTypeListener {

  public final SelectRequestType activity;

  public SelectRequestTypeLoadListener(SelectRequestType activity) {
    this.activity = activity;
  }

  @Override public void onItemSelected(SearchResult model) {
    long elapsedRealtime = SystemClock.elapsedRealtime();

    // elapsedRealtime counts milliseconds since boot, so compared against 0 this returns early
    // only within the first 1500 ms after boot.
    if (elapsedRealtime - 0L < 1500){
      return;
    }
    String gst = model.email;
    activity.pendingValue = model.reviewCount;
    try {
      String loadUrl = "";
      loadUrl = GraphqlQueryBuilder.buildNextStepUrl(activity.pendingValue, activity.userId,
          activity.region, activity.addressId);
      activity.requestNextStep(loadUrl);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
