package home;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bug-report SDK's remote features under the name the shrinker left here: the features JSON the server sent. */
public final class HomeFragment {
    public JSONObject features = new JSONObject();

    public String toJson() {
        return features.toString();
    }

    /** Null text leaves no features. */
    public void fromJson(String json) throws JSONException {
        features = json == null ? new JSONObject() : new JSONObject(json);
    }
}
