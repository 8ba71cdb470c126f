package sync;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bug-report SDK's reader of stored session-sync settings; unreadable text gives empty settings. */
public final class SyncConfigParser {
    public static SyncConfig parse(String json) {
        try {
            return new SyncConfig(new JSONObject(json));
        } catch (JSONException e) {
            return new SyncConfig(new JSONObject());
        }
    }
}
