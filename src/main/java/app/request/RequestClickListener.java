/*
 * Handles taps on a request list item. A one-second guard is shared with the fragment's
 * add-request button through lastClickTime. The listener then looks up the tapped SearchResult and
 * asks the fragment to fetch and follow the next step for it.
 */
package app.request;

import android.os.SystemClock;

import app.core3.GraphqlQueryBuilder;
import app.callbacks.ItemClickListener2;
import app.model2.SearchResult;
import app.navigation.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class RequestClickListener implements ItemClickListener2 {
    public final RequestFragment fragment;
    public final ArrayList requests;

    public RequestClickListener(RequestFragment fragment, ArrayList requests) {
        this.fragment = fragment;
        this.requests = requests;
    }
    @Override
    public void onItemClick(int position) {
        // Evita clique duplicado:
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        fragment.refreshState = "no_refresh";

        ArrayList<SearchResult> list = requests;
        String idfordynamichome = list.get(position).logo;
        String idfordynamichomee = list.get(position).voltage;
        AppConfig.value = "0";
            try {
                // The item's voltage value is the step id, and no address id is passed (null),
                // unlike the fragment's icon buttons. A position beyond the list throws
                // IndexOutOfBoundsException before any request.
                fragment.fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(idfordynamichomee, fragment.userId, fragment.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
    }
}
