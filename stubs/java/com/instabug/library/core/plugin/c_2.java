package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;

import logging.InstabugLog;

/** Stand-in for the bug-report SDK's plugin registry (the shrinker's name kept): the plugins and their lock. */
public final class c_2 {
    public static final Object a = new Object();
    public static final ArrayList<a_2> b = new ArrayList<>();

    /** Whether there are plugins to run the named operation on. */
    public static boolean d(String operation) {
        if (b.isEmpty()) {
            InstabugLog.d("IBG-Core", "No plugins for " + operation);
            return false;
        }
        return true;
    }

    /** Hands the app's context to each plugin. */
    public static void b(Context context) {
        synchronized (a) {
            for (a_2 plugin : b) {
                plugin.context = context;
            }
        }
    }

    /** Whether any plugin is awake. */
    public static boolean g() {
        synchronized (a) {
            for (a_2 plugin : b) {
                if (plugin.awake) return true;
            }
        }
        return false;
    }

    /** Puts the plugins to sleep when the session ends. */
    public static void h() {
        synchronized (a) {
            for (a_2 plugin : b) {
                plugin.awake = false;
            }
        }
    }

    /** Stops the plugins when the SDK pauses. */
    public static void i() {
        h();
    }
}
