/*
 * Contract for turning a list of UI traces into a JSON array.
 */
package json;

import java.util.List;

import model.UiTrace;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonSerializer {
    JSONArray toJson(List<UiTrace> list) throws JSONException;
}
