package text;

/** Stand-in for Kotlin's String.replace under the name the shrinker gave it. */
public final class Strings {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
