/*
 * Opens WebView_1_Activity for a help item on RequestDetailsFragment, using the callback's string
 * as "cover" and the item's address as "covertype". These are the same extras
 * PdfFragmentOpenListener sends.
 */
package app.listeners3;

import android.content.Intent;

import com.almelor.onedios.activity.WebView_1_Activity;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

public final class PdfStringOpenListener implements HelpAdapter.HelpListener {
    public final RequestDetailsFragment host;

    public PdfStringOpenListener(RequestDetailsFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemAction(SearchResult message, String package_code) {
        Intent intent = new Intent(host.getContext(), WebView_1_Activity.class)
                .putExtra("cover", package_code)
                .putExtra("covertype", message.address);
        host.startActivity(intent);
    }
}
