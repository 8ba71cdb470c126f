package models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the survey SDK's announcement item reader (not served by a registry): one item a JSON object with id, title and description. */
public final class ConditionParser {
    private ConditionParser() {
    }

    public static ArrayList<AnnouncementItem> parse(JSONArray array) throws JSONException {
        ArrayList<AnnouncementItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            AnnouncementItem item = new AnnouncementItem();
            item.id = object.optLong("id");
            item.title = object.optString("title", null);
            item.description = object.optString("description", null);
            items.add(item);
        }
        return items;
    }
}
