package repository;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.graphql.payload.FeatureTimeline;
import comments.ResultCallback;

/**
 * Stand-in for the feature-request SDK's timeline source (its server is not rebuilt): each
 * feature's timeline is kept here, filled by the comments posted through ApiClient.
 */
public final class TimelineRepository {
    private static TimelineRepository instance;
    private final Map<Long, FeatureTimeline> timelines = new ConcurrentHashMap<>();

    public static synchronized TimelineRepository getInstance() {
        if (instance == null) {
            instance = new TimelineRepository();
        }
        return instance;
    }

    public FeatureTimeline timeline(long featureId) {
        FeatureTimeline timeline = timelines.get(featureId);
        if (timeline == null) {
            timeline = new FeatureTimeline();
            timeline.featureId = featureId;
            timeline.timeline = new ArrayList<>();
            timelines.put(featureId, timeline);
        }
        return timeline;
    }

    public void loadTimeline(long featureId, ResultCallback<FeatureTimeline> callback) {
        callback.onSuccess(timeline(featureId));
    }
}
