/*
 * Receives a tap on a help row from HelpAdapter and starts WebView_1_Activity with the cover it
 * was given and the entry's address as covertype.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

/** Opens a help entry's document in the web view. */
public final class HelpItemClickListener implements HelpAdapter.HelpListener {
    public final MyProductDetails_New_Activity activity;

    public HelpItemClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(SearchResult data, String cover) {
        Intent intent = new Intent(activity, WebView_1_Activity.class);
        intent.putExtra("cover", cover);
        // covertype comes from data.address, while cover comes from the adapter's argument rather
        // than from the result.
        intent.putExtra("covertype", data.address);
        activity.startActivity(intent);
    }
}
