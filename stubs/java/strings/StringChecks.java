package strings;

/** Stand-in for Kotlin's String.startsWith under the name the shrinker gave it. */
public final class StringChecks {
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
