/*
 * All three methods run one null test and use the name as the exception message.
 */
package util;

/**
 * Null checks on values the code requires: a null value throws NullPointerException naming it.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // A null name still throws, just with a null message.
            throw new NullPointerException(name);
        }
    }

    public static void check(Object value, String name) { checkNotNull(value, name); }
    public static void checkNotNullParameter(Object value, String name) { checkNotNull(value, name); }
}
