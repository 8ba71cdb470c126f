package event.log;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ordered batch of EventParam items.
 */
public class EventBatch {
    public final ArrayList<EventParam> items = new ArrayList<>();

    /**
     * Each batch becomes one object holding "timestamp" 0 and an empty "params" object. Putting
     * null under "event" leaves that key out. An empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<EventBatch> list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (EventBatch eventBatch : list) {
            eventBatch.getClass();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("event", null);
            jSONObject.put("timestamp", 0L);
            JSONObject jSONObject2 = new JSONObject();
            for (EventParam eventParam : eventBatch.items) {
            }
            jSONObject.put("params", jSONObject2);
            jSONArray.put(jSONObject);
        }
        return jSONArray;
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
                ArrayList<EventParam> arrayList = eventBatch.items;
                int size = arrayList.size();
                ArrayList<EventParam> arrayList2 = this.items;
                if (size == arrayList2.size()) {
                    for (int i = 0; i < arrayList2.size(); i++) {
                        if (!arrayList.get(i).equals(arrayList2.get(i))) {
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
