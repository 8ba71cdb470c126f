/*
 * Returns a collection's size, under two names; a null collection throws.
 */
package app.util;

import java.util.Collection;

/** Size of a selection list, as the filter screens count their groups. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int count(Collection<?> items) {
        return items.size();
    }

    public static int sizeOf(Collection<?> items) {
        return count(items);
    }
}
