/*
 * Handles a tap on one home row. It stores the row's title and query on the owning RewardsFragment
 * and builds a next-step URL from the query, user id and pincode. It then asks the fragment to
 * load that section.
 */
package app.home4;

import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;

import app.dashboard.FragmentRef;
import app.dashboard.RewardsFragment;

import app.listener.SurveyPresenter;

import model.HomeRow;

public final class ItemClickListener implements View.OnClickListener {
    public final HomeBannerAdapter self;
    public final int position;

    public ItemClickListener(HomeBannerAdapter self, int position) {
        this.self = self;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SurveyPresenter itemListener = self.itemListener;
        ArrayList<HomeRow> rows = self.rows;
        // The adapter's itemListener must be a FragmentRef, or this cast throws
        // ClassCastException.
        FragmentRef fragmentRef = (FragmentRef) itemListener;
        String title = rows.get(position).title;
        RewardsFragment fragment = fragmentRef.owner;
        fragment.selectedTitle = title;
        String query = fragment.selectedQuery = rows.get(position).query;
        try {
            // If URL building throws, requestSection is skipped, but selectedTitle and
            // selectedQuery stay set.
            RewardsFragment.requestSection(fragment, GraphqlQueryBuilder.buildNextStepUrl(query, fragment.userId, fragment.pincode, null));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("psosss", String.valueOf(position));
    }
}
