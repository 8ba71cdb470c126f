package com.instabug.library.model.session;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import network.FeaturesRequest;
import network.RequestParam;

/** Stand-in for the bug-report SDK's session mapper (the SDK is not served by a registry): a session as a table row, a batch as ids, JSON and its sync request. */
public final class SessionMapper {
    public static ContentValues toContentValues(SessionLocalEntity session) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.getId());
        return values;
    }

    public static List<String> toIDs(SessionsBatchDTO batch) {
        List<String> ids = new ArrayList<>();
        for (SessionLocalEntity session : batch.getSessions()) {
            ids.add(session.getId());
        }
        return ids;
    }

    public static JSONArray toJson(SessionsBatchDTO batch) {
        return new JSONArray(toIDs(batch));
    }

    public static FeaturesRequest toRequest(JSONArray sessions) {
        FeaturesRequest.Builder builder = new FeaturesRequest.Builder();
        builder.url = "https://api.instabug.com/api/sdk/v3/sessions";
        builder.method = "POST";
        builder.addParameter(new RequestParam<>("sessions", sessions));
        return new FeaturesRequest(builder);
    }
}
