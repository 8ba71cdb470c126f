package collections;

/** Stand-in for Kotlin's collectionSizeOrDefault under another name the shrinker gave it: hands on to CollectionSizes. */
public final class IterableHelpers {
    public static int sizeOrDefault(Iterable<?> values) {
        return CollectionSizes.sizeOrDefault(values);
    }
}
