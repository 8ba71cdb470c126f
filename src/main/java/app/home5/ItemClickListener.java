/*
 * Handles a tap on one HomeSection by storing that section's id and title on the HomeFragment
 * reached through the adapter's banner listener. Then, unless the title is the literal string
 * "null", it requests the next-step URL built from the title, user id, pincode and selected
 * region.
 */
package app.home5;

import android.util.Log;
import android.view.View;

import app.callbacks.BannerCallback;
import app.core3.GraphqlQueryBuilder;
import app.home3.HomeFragment;
import app.home3.SessionCallback;
import app.model.HomeSection;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final HomeSectionAdapter parent;

    @Override
    public void onClick(View view) {
        BannerCallback bannerCallback = this.parent.bannerListener;
        ArrayList<HomeSection> sections = this.parent.sections;
        // bannerListener must be a SessionCallback, or this cast throws ClassCastException.
        SessionCallback sessionCallback = (SessionCallback) bannerCallback;
        int position = this.position;
        sessionCallback.activity.sessionId = sections.get(position).id;
        HomeFragment fragment = sessionCallback.activity;
        fragment.headerTitle = sections.get(position).title;
        if (!fragment.headerTitle.equals("null")) {
            try {
                HomeFragment.requestWithLoader(sessionCallback.activity, GraphqlQueryBuilder.buildNextStepUrl(sessionCallback.activity.headerTitle, sessionCallback.activity.userId, sessionCallback.activity.pincode, sessionCallback.activity.selectedRegion));
            } catch (UnsupportedEncodingException e) {
                // An encoding failure while building the URL is only printed, and no request is
                // made.
                e.printStackTrace();
            }
        }
        Log.d("psosss", String.valueOf(position));
    }

    public ItemClickListener(HomeSectionAdapter homeSectionAdapter, int i) {
        this.parent = homeSectionAdapter;
        this.position = i;
    }
}
