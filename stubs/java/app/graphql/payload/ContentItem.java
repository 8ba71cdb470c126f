package app.graphql.payload;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a status change on the feature-request SDK's feature timeline (not served by a registry): the status the feature moved to and when. */
public class ContentItem implements TimelineItem {
    public long id;
    public int status;
    public long date;

    @Override
    public String toJsonString() throws JSONException {
        return new JSONObject().put("type", "status_change").put("id", id).put("status", status).put("date", date).toString();
    }

    @Override
    public void fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.optLong("id");
        status = object.optInt("status");
        date = object.optLong("date");
    }
}
