/*
 * Screen operations that the presenter, CommentsUpdater and FeatureDetailsFragment's own posted
 * tasks call on the details screen.
 */
package app.asset;

import androidx.fragment.app.Fragment;

import app.graphql.payload.FeatureItem;
import app.graphql.payload.FeatureTimeline;

import ui.base.ViewHost;

public interface FeatureDetailsView extends ViewHost<Fragment> {
    void updateVoteVisibility();
    void goBack();
    void showComments(FeatureTimeline comments);
    void hideComments();
    void showLoading();
    void showFeature(FeatureItem feature);
}
