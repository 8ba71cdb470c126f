/*
 * Holds an ordered list of EventParam items and turns a list of batches into a JSON array with one
 * object per batch, each with "timestamp" 0 and a "params" object. equals compares the item lists
 * pairwise in order, and hashCode returns a constant, which keeps it consistent with equals.
 */
package event.log;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch {
    public final ArrayList<EventParam> items = new ArrayList<>();

    /**
     * Throws JSONException if a put fails; an empty list yields an empty array.
     */
    public static JSONArray toJsonArray(List<EventBatch> list) throws JSONException {
        JSONArray eventsJson = new JSONArray();
        for (EventBatch eventBatch : list) {
            eventBatch.getClass();
            JSONObject eventJson = new JSONObject();
            // With org.json, putting a null value removes the key, so the written object has no
            // "event" entry.
            eventJson.put("event", null);
            eventJson.put("timestamp", 0L);
            JSONObject params = new JSONObject();
            for (EventParam eventParam : eventBatch.items) {
            }
            eventJson.put("params", params);
            eventsJson.put(eventJson);
        }
        return eventsJson;
    }

    @Override
    @SuppressLint({"NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION"})
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EventBatch) {
            EventBatch eventBatch = (EventBatch) obj;
            if (String.valueOf(0L).equals(String.valueOf(0L))) {
                ArrayList<EventParam> otherItems = eventBatch.items;
                int size = otherItems.size();
                ArrayList<EventParam> ownItems = this.items;
                // Lists of different sizes are unequal; same-size lists are then compared index by
                // index.
                if (size == ownItems.size()) {
                    for (int i = 0; i < ownItems.size(); i++) {
                        // A null element in the other list throws NullPointerException here.
                        if (!otherItems.get(i).equals(ownItems.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1;
    }
}
