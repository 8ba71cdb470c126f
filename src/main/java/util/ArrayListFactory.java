/*
 * Each list method hands back a new, separate empty list by way of create; concat joins its
 * arguments with Java's + operator.
 */
package util;

import java.util.ArrayList;

/**
 * Makes empty lists; joins two strings.
 */
public final class ArrayListFactory {
    private ArrayListFactory() {
    }

    public static <T> ArrayList<T> create() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newEmptyList() { return create(); }
    public static <T> ArrayList<T> newList() { return create(); }
    public static <T> ArrayList<T> createList() { return create(); }

    /**
     * Null becomes "null": concat(null, "x") gives "nullx".
     */
    public static String concat(String a, String b) {
        return a + b;
    }
}
