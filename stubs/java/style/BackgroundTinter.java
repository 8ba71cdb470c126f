package style;

/** Stand-in for the bug-report SDK's log-level helper (the SDK is not served by a registry): android.util.Log priorities as the letters logcat shows. */
public final class BackgroundTinter {
    public static String convertLevel(int level) {
        switch (level) {
            case 2: return "v";
            case 3: return "d";
            case 4: return "i";
            case 5: return "w";
            case 6: return "e";
            case 7: return "wtf";
            default: return String.valueOf(level);
        }
    }
}
