package app.graphql.payload;

import java.io.Serializable;

import cache.JsonSerializable;

/** Stand-in for one entry of the feature-request SDK's feature timeline (not served by a registry): a comment or a content change. */
public interface TimelineItem extends JsonSerializable, Serializable {
}
