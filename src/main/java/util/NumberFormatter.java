/*
 * Adds the prefix without any padding logic, so "0" + 12 gives "012".
 */
package util;

/**
 * Puts a prefix before a number, e.g. "0" + 5 gives "05".
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    public static String join(String prefix, int number) { return concat(prefix, number); }
}
