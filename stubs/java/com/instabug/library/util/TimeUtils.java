package com.instabug.library.util;

/** Stand-in for the bug-report SDK's clock. */
public final class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
