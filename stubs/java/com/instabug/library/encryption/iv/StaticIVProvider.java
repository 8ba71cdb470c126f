package com.instabug.library.encryption.iv;

/** Stand-in for the bug-report SDK's native IV provider: its native library is not in the build, so it refuses. */
public final class StaticIVProvider {
    private StaticIVProvider() {
    }

    public static String getIVString() {
        throw new UnsupportedOperationException("The native IV library is not in the build");
    }
}
