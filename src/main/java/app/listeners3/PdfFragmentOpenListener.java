/*
 * Opens WebView_1_Activity when a help item is chosen on MyProductDetailsFragment. It passes the
 * callback's string as the "cover" extra and the item's address field as "covertype".
 */
package app.listeners3;

import android.content.Intent;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

public final class PdfFragmentOpenListener implements HelpAdapter.HelpListener{
    public final MyProductDetailsFragment fragment;

    public PdfFragmentOpenListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(SearchResult message, String package_code) {
        Intent intent = new Intent(this.fragment.getContext(), WebView_1_Activity.class)
                .putExtra("cover", package_code)
                .putExtra("covertype", message.address);
        this.fragment.startActivity(intent);
    }

}
