package targeting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the survey SDK's target audience (not served by a registry): how its conditions are joined, read from its JSON. */
public class TargetingRules implements Serializable {
    public String operator;

    public void fromJson(String json) throws JSONException {
        operator = new JSONObject(json).optString("operator", operator);
    }
}
