package app.viewhierarchy;

import hierarchy.ViewHierarchy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bug-report SDK's activity view inspector (the SDK is not served by a registry): its state flags and the JSON of a hierarchy. */
public final class NotificationItem {
    public volatile boolean cancelled;
    public volatile boolean inProgress;

    /** Each node as {"id", "type" (the view's class), "nodes"}; null children are left out. */
    public static JSONObject toJson(ViewHierarchy node) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", node.id);
            if (node.view != null) {
                json.put("type", node.view.getClass().getName());
            }
            JSONArray nodes = new JSONArray();
            for (ViewHierarchy child : node.children) {
                if (child != null) {
                    nodes.put(toJson(child));
                }
            }
            json.put("nodes", nodes);
        } catch (JSONException e) {
            // put only fails on non-finite numbers, which are never written here
        }
        return json;
    }
}
