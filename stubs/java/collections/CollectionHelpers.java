package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for Kotlin's collection helpers under the name the shrinker gave them. */
public final class CollectionHelpers {
    public static <T> void addAllTo(Iterable<? extends T> values, Collection<T> target) {
        for (T value : values) target.add(value);
    }

    public static <T> List<T> toList(Iterable<? extends T> values) {
        ArrayList<T> list = new ArrayList<>();
        addAllTo(values, list);
        return list;
    }
}
