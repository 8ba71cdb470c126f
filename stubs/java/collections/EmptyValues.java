package collections;

import java.util.Collections;
import java.util.Set;

/** Stand-in for Kotlin's empty set under the name the shrinker gave it. */
public final class EmptyValues {
    public static final Set<Object> EMPTY_SET = Collections.emptySet();
}
