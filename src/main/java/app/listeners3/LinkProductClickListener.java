/*
 * Handles a pick from a list of search results by asking the server to link that product to the
 * cart item the fragment holds. On selection it checks the network first. It then builds a
 * cartLinkProduct GraphQL mutation from the fragment's user id, its two reserved values and the
 * chosen result's code. It URL-encodes the mutation as the query parameter and hands the URL to
 * linkProduct. With no network it shows a toast instead.
 */
package app.listeners3;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.LinkProductFragment;

import app.core3.GraphqlQueryBuilder;
import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class LinkProductClickListener implements FilterSelectListener {
    public final ArrayList items;


    public  LinkProductClickListener(LinkProductFragment linkProductFragment, ArrayList arrayList){
        this.fragment = linkProductFragment;
        this.items = arrayList;
    }

    public final LinkProductFragment fragment;
    @Override
    public final void onItemSelected(int position) {
        String message;
        LinkProductFragment linkProductFragment = this.fragment;

        if (linkProductFragment.isNetworkConnected()) {
            // The raw list is cast to SearchResult; position must be within items, or get throws.
            SearchResult searchResult = (SearchResult) items.get(position);

            try {
                // UTF-8 encoding escapes spaces, braces and colons so that the whole mutation
                // travels as one query value. The unencoded copy on the next line is used only for
                // logging.
                String encodedQuery = URLEncoder.encode("mutation { cartLinkProduct(user:" + linkProductFragment.userId + " item_id:" + linkProductFragment.reservedText + " warranty_id:" + linkProductFragment.reservedTextSecond + " digital_id:" + searchResult.code +" "+ GraphqlQueryBuilder.channelParams+") { status message }}", "UTF-8");
                message = "mutation { cartLinkProduct(user:" + linkProductFragment.userId + " item_id:" + linkProductFragment.reservedText + " warranty_id:" + linkProductFragment.reservedTextSecond + " digital_id:" + searchResult.code+" "+ GraphqlQueryBuilder.channelParams+") { status message }}";
                BaseActivity.logDebug("cartLinkProduct", message);
                linkProductFragment.linkProduct("https://www.store.example/integration-api-center/graphql?query=" + encodedQuery);
            } catch (UnsupportedEncodingException exception) {
                exception.printStackTrace();
                try {
                    message = "LinkProductFragment";
                    // logError itself declares UnsupportedEncodingException, which is why this
                    // call needs its own catch.
                    linkProductFragment.errorReporter.logError(exception, linkProductFragment.userId, message, "recyclerviewLinkProductList");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else {
            BaseActivity.showToast(linkProductFragment, linkProductFragment.getString(R.string.Internetcheck));
        }
    }
}
