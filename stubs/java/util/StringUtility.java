package util;

/** Stand-in for the bug-report SDK's string helper (the SDK is not served by a registry). */
public final class StringUtility {
    /** The text cut to at most maxLength characters; null stays null. */
    public static String trimString(int maxLength, String text) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }
}
