/*
 * Parses a server timestamp in one fixed pattern and renders it again in one of two display
 * patterns. A new SimpleDateFormat is created on every call, which keeps calls independent because
 * those objects hold mutable state.
 */
package app.announcements2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The app's two date displays for "yyyy-MM-dd HH:mm:ss" server dates (R8 had merged them into
 * an SDK class). Unparseable input gives an empty string.
 */
public final class DateFormatter {
    public static String formatDateTime(String date) {
        return format(date, "MMM dd HH:mm a");
    }

    public static String formatDate(String date) {
        return format(date, "yyyy-MM-dd");
    }

    private static String format(String date, String pattern) {
        DateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse reads from the start of the text and may ignore trailing characters. Text that
            // does not match the source pattern ends in the catch and yields an empty string.
            return new SimpleDateFormat(pattern).format(source.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
