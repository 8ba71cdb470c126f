package app.graphql.payload;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a comment on the feature-request SDK's feature timeline (not served by a registry): who wrote what and when, and where its attachment was saved. */
public class CommentItem implements TimelineItem {
    public long id;
    public String body;
    public String commenterName;
    public long date;
    public String localPath;

    @Override
    public String toJsonString() throws JSONException {
        return new JSONObject().put("type", "comment").put("id", id).put("body", body)
                .put("commenter_name", commenterName).put("date", date).put("local_path", localPath).toString();
    }

    @Override
    public void fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.optLong("id");
        body = object.optString("body", null);
        commenterName = object.optString("commenter_name", null);
        date = object.optLong("date");
        localPath = object.optString("local_path", null);
    }
}
