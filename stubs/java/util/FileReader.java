package util;

/** Stand-in for the bug-report SDK's custom-text lookup (not served by a registry): no custom texts are set here, so the given default stands. */
public final class FileReader {
    private FileReader() {
    }

    public static String getString(Object key, String defaultText) {
        return defaultText;
    }
}
