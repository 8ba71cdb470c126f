package sync;

import org.json.JSONObject;

/** Stand-in for the bug-report SDK's session-sync settings, as the server sent them. */
public final class SyncConfig {
    public final JSONObject values;

    public SyncConfig(JSONObject values) {
        this.values = values;
    }
}
