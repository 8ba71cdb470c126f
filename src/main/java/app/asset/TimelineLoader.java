/*
 * Requests one feature's timeline from TimelineRepository, passing a TimelineCallback built from
 * the feature id and the presenter. It does nothing when the presenter has no timelineStore.
 */
package app.asset;

import comments.TimelineCallback;

import repository.TimelineRepository;

import logging.InstabugLog;

public final class TimelineLoader implements Runnable {
    public final long featureId;
    public final FeatureDetailsPresenter presenter;

    @Override
    public final void run() {
        long id = this.featureId;
        FeatureDetailsPresenter presenter = this.presenter;

        if (presenter.timelineStore != null) {
            try {
                TimelineRepository timelineRepository = TimelineRepository.getInstance();
                TimelineCallback callback = new TimelineCallback(id, presenter);
                timelineRepository.loadTimeline(id, callback);
            } catch (Exception e) {
                // Any exception is logged under this tag instead of propagating out of the
                // executor task.
                String tag = "IBG-FR";
                String msg = e.getMessage();
                // Falls back to a fixed message when the exception carries none.
                if (msg == null) msg = "something went wrong while getting feature timeline";
                InstabugLog.logError(tag, msg, e);
            }
        }
    }

    public TimelineLoader(FeatureDetailsPresenter featureDetailsPresenter, long id) {
        this.presenter = featureDetailsPresenter;
        this.featureId = id;
    }
}
