package comments;

import app.asset.FeatureDetailsPresenter;
import app.graphql.payload.FeatureTimeline;

/** Stand-in for the feature-request SDK's timeline callback (not served by a registry): hands one feature's timeline, or the error, to the details presenter. */
public final class TimelineCallback implements ResultCallback<FeatureTimeline> {
    public final long featureId;
    public final FeatureDetailsPresenter presenter;

    public TimelineCallback(long featureId, FeatureDetailsPresenter presenter) {
        this.featureId = featureId;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FeatureTimeline timeline) {
        presenter.onSuccess(timeline);
    }

    @Override
    public void onError(Throwable error) {
        presenter.onError(error);
    }
}
