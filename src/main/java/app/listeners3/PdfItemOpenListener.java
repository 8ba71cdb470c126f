/*
 * Opens WebView_1_Activity for a help item on RequestDetailsFragment, using the item's zipCode as
 * "cover" and its country as "covertype". The string argument is not used, unlike in
 * PdfStringOpenListener.
 */
package app.listeners3;

import android.content.Intent;

import com.almelor.onedios.activity.WebView_1_Activity;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

public final class PdfItemOpenListener implements HelpAdapter.HelpListener {

    public final RequestDetailsFragment host;

    public PdfItemOpenListener(RequestDetailsFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemAction(SearchResult depth, String message) {
        Intent intent = new Intent(host.getContext(), WebView_1_Activity.class)
                .putExtra("cover", depth.zipCode)
                .putExtra("covertype", depth.country);
        host.startActivity(intent);
    }
}
