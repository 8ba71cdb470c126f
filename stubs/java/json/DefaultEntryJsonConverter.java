package json;

import app.json.EntryJsonConverter;
import app.report2.ReportInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bug-report SDK's non-fatal mapper (the SDK is not served by a registry): one JSON object a report, with its fields. */
public final class DefaultEntryJsonConverter implements EntryJsonConverter {
    @Override
    public JSONArray toJsonArray(List<ReportInfo> reports) throws JSONException {
        JSONArray array = new JSONArray();
        for (ReportInfo report : reports) {
            JSONObject json = new JSONObject();
            json.put("start_time", report.startTime);
            json.put("email", report.email);
            json.put("username", report.username);
            json.put("title", report.title);
            json.put("description", report.description);
            json.put("type", report.type);
            json.put("comment", report.comment);
            json.put("log_path", report.logPath);
            if (report.state != null) {
                json.put("state", new JSONObject(report.state.a()));
            }
            array.put(json);
        }
        return array;
    }
}
