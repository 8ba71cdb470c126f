/*
 * A help-list item action that opens WebView_1_Activity. It passes the tapped item's cover under
 * "cover" and the item's address field under "covertype". The screen is started without waiting
 * for a result.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

public final class PdfOpenListener implements HelpAdapter.HelpListener {
    public final MyProductDetailsActivity activity;

    public PdfOpenListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(SearchResult data, String cover) {
        Intent i = new Intent(activity, WebView_1_Activity.class);
        i.putExtra("cover", cover);
        i.putExtra("covertype", data.address);
        activity.startActivity(i);
    }
}
