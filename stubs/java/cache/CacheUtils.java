package cache;

import java.io.File;

/** Stand-in for the bug-report SDK's cache-file helper (the SDK is not served by a registry): its files are named after the epoch milliseconds they were made at. */
public final class CacheUtils {
    /** The milliseconds that lead the file's name, or -1 when it starts with none. */
    public static long getTimestamp(File file) {
        String name = file.getName();
        int end = 0;
        while (end < name.length() && end < 18 && Character.isDigit(name.charAt(end))) {
            end++;
        }
        return end == 0 ? -1L : Long.parseLong(name.substring(0, end));
    }
}
