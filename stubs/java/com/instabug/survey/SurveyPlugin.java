package com.instabug.survey;

import android.content.Context;

/** Stand-in for the bug-report SDK's survey plugin (no registry serves the SDK): keeps what it is handed. */
public class SurveyPlugin {
    public static Context context;

    public Object lastEvent;
    public boolean woken;

    /** Keeps the context surveys are shown in. */
    public static void b(Context value) {
        context = value;
    }

    public static void e(SurveyPlugin plugin) {
        plugin.woken = true;
    }

    /** Keeps the core event the plugin was sent. */
    public static void f(SurveyPlugin plugin, Object event) {
        plugin.lastEvent = event;
    }
}
