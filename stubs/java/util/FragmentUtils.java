package util;

/** Stand-in for the bug-report SDK's argument checks under the name the shrinker left here. */
public final class FragmentUtils {
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) throw new IllegalArgumentException(name + " may not be null");
        return value;
    }
}
