/*
 * HelpAdapter callback that opens WebView_1_Activity for the tapped SearchResult, passing zipCode
 * as the "cover" extra and country as "covertype"; the type argument is not read. In cards built
 * by HelpsResponseListener, zipCode holds an attachment cover or "NoData".
 */
package app.request;

import android.content.Intent;

import app.adapters3.HelpAdapter;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;

import app.model2.SearchResult;

/**
 * Opens an attachment cover in {@link WebView_1_Activity} when a help-card attachment is
 * tapped.
 */
public final class OpenAttachmentListener implements HelpAdapter.HelpListener {

        public final RequestDetails_Activity activity;

        public OpenAttachmentListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemAction(SearchResult object, String type) {
            Intent intent = new Intent(activity, WebView_1_Activity.class);
            intent.putExtra("cover", object.zipCode);
            intent.putExtra("covertype", object.country);
            activity.startActivity(intent);
        }
    }
