/*
 * Connects the details view with timeline results. The view is read from viewRef once, at
 * construction, and kept in a final field. The shared InstanceHolder is created lazily and stored
 * as timelineStore only when the host component and its context exist; otherwise timelineStore
 * stays null and TimelineLoader skips loading.
 */
package app.asset;

import app.graphql.payload.FeatureTimeline;

import comments.InstanceHolder;
import comments.ResultCallback;

import executor.ExecutorHelper;

import ui.base.WeakViewPresenter;

import java.lang.ref.WeakReference;

public final class FeatureDetailsPresenter extends WeakViewPresenter implements ResultCallback {
    public InstanceHolder timelineStore;
    public final FeatureDetailsView view = (FeatureDetailsView) viewRef.get();

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        if (view.getHostComponent() != null && view.getHostComponent().getContext() != null) {
            InstanceHolder store = InstanceHolder.instance;
            if (store == null) {
                store = new InstanceHolder();
                InstanceHolder.instance = store;
            }
            this.timelineStore = store;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        // Each successful result is expected to be a FeatureTimeline; it is handed to
        // CommentsUpdater on the main thread.
        FeatureTimeline comments = (FeatureTimeline) data;
        CommentsUpdater updater = new CommentsUpdater(this, comments);
        ExecutorHelper.runOnMainThread(updater);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Failures are only printed, so the view keeps whatever it already shows.
        throwable.printStackTrace();
    }
}
