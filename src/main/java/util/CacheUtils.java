/*
 * Computes the names once, when the class loads.
 */
package util;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * Short weekday names, Sunday first, for the date slots of the consumer request screen.
 */
public final class CacheUtils {
    /**
     * getShortWeekdays puts Sunday at index 1 and leaves index 0 unused, so the range 1 to 8 keeps
     * seven names.
     */
    public static final String[] dayNames = Arrays.copyOfRange(new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays(), 1, 8);

    private CacheUtils() {
    }
}
