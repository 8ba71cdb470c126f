package collections;

import java.util.Collection;

/** Stand-in for Kotlin's collectionSizeOrDefault under the name the shrinker gave it. */
public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> values) {
        return values instanceof Collection ? ((Collection<?>) values).size() : 10;
    }
}
