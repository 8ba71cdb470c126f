package app.request;

import android.content.Intent;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;

/**
 * Opens WebView_1_Activity for a help item. The cover URL goes in the "cover" extra and the
 * result's address goes in "covertype".
 */
public final class CoverOpenListener implements HelpAdapter.HelpListener {
    public final RequestDetails_Activity activity;

    public CoverOpenListener(RequestDetails_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemAction(SearchResult result, String coverUrl) {
        Intent intent = new Intent(activity, WebView_1_Activity.class);
        intent.putExtra("cover", coverUrl);
        intent.putExtra("covertype", result.address);
        activity.startActivity(intent);
    }
}
