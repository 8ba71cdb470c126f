/*
 * Converts a feature id and its timeline of comment and content items to and from a JSON string,
 * handing each item's own JSON to that item's class. Items are told apart on write by their
 * runtime class and on read by the "type" field of each array element. The two methods must stay
 * in step for a round trip to rebuild the same item kinds.
 */
package app.graphql.payload;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;

import cache.JsonSerializable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public final class FeatureTimeline implements JsonSerializable, Serializable {
    public long featureId;
    public ArrayList<TimelineItem> timeline;

    @Override
    public final String toJsonString() throws JSONException {
        JSONObject put = new JSONObject().put("featureId", this.featureId);
        ArrayList<TimelineItem> arrayList = this.timeline;
        JSONArray jSONArray = new JSONArray();
        // Anything that is not a CommentItem is cast to ContentItem, so every element must be one
        // of the two.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) instanceof CommentItem) {
                jSONArray.put(new JSONObject(((CommentItem) arrayList.get(i)).toJsonString()));
            } else {
                jSONArray.put(new JSONObject(((ContentItem) arrayList.get(i)).toJsonString()));
            }
        }
        return put.put("timeline", jSONArray).toString();
    }

    @Override
    public final void fromJsonString(String str) throws JSONException {
        TimelineItem contentItem;
        JSONObject jSONObject = new JSONObject(str);
        // A missing key leaves the current value in place rather than resetting it.
        if (jSONObject.has("featureId")) {
            this.featureId = jSONObject.getLong("featureId");
        }
        if (jSONObject.has("timeline")) {
            JSONArray jSONArray = jSONObject.getJSONArray("timeline");
            ArrayList<TimelineItem> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                // Elements with no "type" key are dropped, and any type value other than "comment"
                // produces a ContentItem.
                if (jSONArray.getJSONObject(i).has("type")) {
                    if (jSONArray.getJSONObject(i).getString("type").equals("comment")) {
                        CommentItem commentItem = new CommentItem();
                        contentItem = commentItem;
                        commentItem.fromJsonString(jSONArray.getJSONObject(i).toString());
                    } else {
                        ContentItem item = new ContentItem();
                        contentItem = item;
                        item.fromJsonString(jSONArray.getJSONObject(i).toString());
                    }
                    arrayList.add(contentItem);
                }
            }
            // The whole list is replaced, not merged with the previous timeline.
            this.timeline = arrayList;
        }
    }
}
