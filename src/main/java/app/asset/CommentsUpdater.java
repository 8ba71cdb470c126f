/*
 * Applies a loaded feature timeline to the presenter's view. A timeline with at least one item is
 * shown as comments, otherwise showLoading is called, and nothing happens once the view is null.
 */
package app.asset;

import app.graphql.payload.FeatureTimeline;
import app.graphql.payload.TimelineItem;

import java.util.ArrayList;

public final class CommentsUpdater implements Runnable {
    public final FeatureTimeline comments;
    public final FeatureDetailsPresenter presenter;

    @Override
    public final void run() {
        FeatureDetailsPresenter presenter = this.presenter;

        if (presenter.view == null) return;

        FeatureTimeline comments = this.comments;
        ArrayList<TimelineItem> timeline = comments.timeline;
        FeatureDetailsView view = presenter.view;

        if (timeline != null && timeline.size() > 0) {
            view.showComments(comments);
            // Must follow showComments, because updateVoteVisibility scans the comment list that
            // showComments has just filled.
            view.updateVoteVisibility();
        }
        else {
            view.showLoading();
        }

    }

    public CommentsUpdater(FeatureDetailsPresenter presenter, FeatureTimeline comments) {
        this.presenter = presenter;
        this.comments = comments;
    }

}
