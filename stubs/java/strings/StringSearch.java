package strings;

/** Stand-in for Kotlin's substringAfter and indexOf under the name the shrinker gave them. */
public final class StringSearch {
    /** The text after the first delimiter, or all of it when there is none. */
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    /** Kotlin's indexOf with its defaults mask: the first index of the text from the start, case-sensitive unless asked. */
    public static int indexOfDefault(String text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        if (!ignoreCase) return text.indexOf(other, startIndex);
        return text.toLowerCase().indexOf(other.toLowerCase(), startIndex);
    }
}
