package collections;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's empty list under the name the shrinker gave it. */
public final class EmptyLists {
    public static final List<Object> EMPTY = Collections.emptyList();
}
