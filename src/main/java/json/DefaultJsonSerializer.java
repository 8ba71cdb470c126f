/*
 * Turns a list of UI traces into a JSON array, one object per trace, under short keys. Fields that
 * are always present come first, then optional ones only when set. Last comes a nested
 * screen-loading object, written when the trace has one and a store was given.
 */
package json;

import android.annotation.SuppressLint;

import java.util.List;
import java.util.Map;

import model.ScreenLoadingTrace;
import model.UiTrace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.DefaultSettingsStore;
import store.SettingsStore;

@SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
public final class DefaultJsonSerializer implements JsonSerializer {
    /**
     * Only checked for null: without a store, the screen-loading block is skipped.
     */
    public final SettingsStore store;

    public DefaultJsonSerializer(DefaultSettingsStore store) {
        this.store = store;
    }

    @Override
    public JSONArray toJson(List<UiTrace> sessions) throws JSONException {
        JSONArray jsonSessions = new JSONArray();
        // The output keeps the order of the input list; an empty list gives an empty array.
        for (UiTrace session : sessions) {
            JSONObject sessionJson = new JSONObject();
            sessionJson.put("n", session.name);
            sessionJson.put("dmus", session.durationMicros);
            long lowLevelData = session.lowLevelData;
            long lowLevelStartData = session.lowLevelStartData;
            // -1 marks low-level data as missing; both values must be present, or neither is
            // written.
            if (lowLevelData != -1 && lowLevelStartData != -1) {
                sessionJson.put("ldd", lowLevelData);
                sessionJson.put("sdd", lowLevelStartData);
            }
            sessionJson.put("ud", session.userDefined);
            sessionJson.put("st", session.startTime);
            sessionJson.put("rr", session.refreshRate);
            int battery = session.battery;
            // Battery uses -1 for unknown, and the string and Boolean fields use null; each is
            // left out rather than written as a placeholder.
            if (battery != -1) {
                sessionJson.put("bl", battery);
            }
            String carrier = session.carrier;
            if (carrier != null) {
                sessionJson.put("cn", carrier);
            }
            String networkType = session.networkType;
            if (networkType != null) {
                sessionJson.put("snt", networkType);
            }
            String orientation = session.orientation;
            if (orientation != null) {
                sessionJson.put("o", orientation);
            }
            String userStepNum = session.userStepNum;
            if (userStepNum != null) {
                sessionJson.put("mn", userStepNum);
            }
            Boolean powerSavingMode = session.powerSavingMode;
            if (powerSavingMode != null) {
                sessionJson.put("pws", powerSavingMode);
            }
            ScreenLoadingTrace sessionLight = session.screenLoading;
            // Inside the nested object, the trace uuid and stages are optional, but duration and
            // start time are always written.
            if(sessionLight!=null && store!=null) {
                String appLaunchTraceUuid = sessionLight.traceUuid;
                Map<String, Long> stages = sessionLight.stages;
                JSONObject innerSessionJson = new JSONObject();
                innerSessionJson.put("dmus", sessionLight.durationMicros);
                innerSessionJson.put("st", sessionLight.startTime);
                if (appLaunchTraceUuid != null) {
                    innerSessionJson.put("t", appLaunchTraceUuid);
                }
                if (stages != null) {
                    JSONObject jsonStages = new JSONObject();
                    for (Map.Entry<String, Long> entry : stages.entrySet()) {
                        // Each stage value is wrapped in a one-element array, so the stages
                        // {"ac_on_c_mus": 120} become "stgs": {"ac_on_c_mus": [120]}.
                        JSONArray stagesArray = new JSONArray();
                        stagesArray.put(entry.getValue());
                        jsonStages.put(entry.getKey(), stagesArray);
                    }
                    innerSessionJson.put("stgs", jsonStages);
                }
                sessionJson.put("sl", innerSessionJson);
            }
            jsonSessions.put(sessionJson);
        }
        return jsonSessions;
    }
}
