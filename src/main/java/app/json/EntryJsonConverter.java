/*
 * Converts a list of report records into one JSON array, declaring JSONException on failure.
 */
package app.json;

import java.util.List;

import app.report2.ReportInfo;
import org.json.JSONArray;
import org.json.JSONException;

public interface EntryJsonConverter {

  JSONArray toJsonArray(List<ReportInfo> reports) throws JSONException;
}
