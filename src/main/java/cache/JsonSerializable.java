/*
 * Contract for objects that write themselves to, and rebuild themselves from, a JSON string.
 */
package cache;

import org.json.JSONException;

public interface JsonSerializable {
    void fromJsonString(String str) throws JSONException;

    String toJsonString() throws JSONException;
}
