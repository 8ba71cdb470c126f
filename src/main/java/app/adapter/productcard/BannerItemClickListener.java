/*
 * Handles a click on a row's footer area. It records the section's id on the host activity and,
 * when the section has a link, asks that activity to request the next step. The request carries a
 * query built from the link and the activity's userId and pincodeState.
 */
package app.adapter.productcard;

import android.util.Log;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.subscriber.listeners.EmptyCallback;
import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import listener.HomeCallbackHost;
import model.SectionItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class BannerItemClickListener implements View.OnClickListener {
    public final HomeBannerAdapter home;
    public final int position;

    @Override
    public void onClick(View view) {
        HomeBannerAdapter home = this.home;
        HomeCallbackHost callbackHost = home.hostCallback;
        ArrayList<SectionItem> items = home.items;
        EmptyCallback callback = (EmptyCallback) callbackHost;
        int position = this.position;
        String selectedId = items.get(position).id;
        SubscriberInfoPageActivity activity = callback.activity;
        // The id is stored before the link check, so a section whose link is "null" still sets
        // pendingText.
        activity.pendingText = selectedId;
        String selectedLink = items.get(position).link;
        // Only a link other than the literal "null" sends a request.
        if (!selectedLink.equals("null")) {
            try {
                // An UnsupportedEncodingException while building the query is only printed, and no
                // request is sent for that click.
                activity.requestNextStep(GraphqlQueryBuilder.buildNextStepQuery(selectedLink, activity.userId, activity.pincodeState, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Log.d("psosss", String.valueOf(position));

    }

    public BannerItemClickListener(HomeBannerAdapter home, int position) {
        this.home = home;
        this.position = position;
    }
}
