package jm;

/** Stand-in for kotlinx.coroutines' internal Android detection (FastServiceLoader): isAndroid when android.os.Build is loadable. */
public final class PlatformFlags {
    public static final boolean isAndroid = detect();

    private PlatformFlags() {
    }

    private static boolean detect() {
        try {
            Class.forName("android.os.Build");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
