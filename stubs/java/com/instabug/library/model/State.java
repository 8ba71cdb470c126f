package com.instabug.library.model;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bug-report SDK's device state of a report (the SDK is not served by a registry): its builder records the app and the time, a() gives them as JSON and V keeps the Uri of the file they were written to. */
public class State {

    public enum Action {
        FINISHED
    }

    public String packageName;
    public long capturedAt;
    public Uri V;

    public String a() {
        JSONObject json = new JSONObject();
        try {
            json.put("package_name", packageName);
            json.put("captured_at", capturedAt);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The state's builder. */
    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * In this stub withScreenshot and withLogs are ignored and only the package name and time
         * are recorded; the SDK's state builder also gathers the device's details, and logs when
         * asked.
         */
        public State a(boolean withScreenshot, boolean withLogs) {
            State state = new State();
            state.packageName = context.getPackageName();
            state.capturedAt = System.currentTimeMillis();
            return state;
        }
    }
}
