package strings;

public final class StringUtils {

    /**
     * Replaces all occurrences of a String within another String.
     *
     * <p>Returns the text unchanged if it is {@code null} or empty, if the search String is
     * {@code null} or empty, or if the replacement String is {@code null}.</p>
     *
     * @param text
     *            text to search and replace
     * @param searchList
     *            the String to search for
     * @param replacementList
     *            the String to replace it with
     * @return the text with any replacements processed
     */
    public static String replace(final String text, final String searchList, final String replacementList) {
        if (text == null || text.length() == 0 || searchList == null || searchList.length() == 0 || replacementList == null) {
            return text;
        }

            final String searchString = searchList;
            final String replacementString = replacementList;

            // With no match, the same String instance is returned without building a copy.
            int i = text.indexOf(searchString, 0);
            if (i == -1) {
                return text;
            }

            // reserve extra capacity when the replacement is longer than the search String
            int increase = replacementString.length() - searchString.length();
            increase = increase < 0 ? 0 : increase;
            // This reserves room for 16 longer replacements. Replacing "a" with "abc" adds 2 * 16
            // = 32 characters of capacity. The builder still grows past that if needed.
            increase *= 1 * 16;
            final StringBuilder buf = new StringBuilder(text.length() + increase);

            int start = 0;
            // end starts at -1 and only decreases, so --end never reaches 0 and every occurrence
            // is replaced.
            int end = -1;
            while (i != -1) {
                buf.append(text, start, i).append(replacementString);
                // Searching resumes after the match, so matches never overlap: replacing "aa" with
                // "b" in "aaa" gives "ba".
                start = i + searchString.length();

                if (--end == 0) {
                    break;
                }
                i = text.indexOf(searchString, start);
            }
            buf.append(text, start, text.length());
            return buf.toString();
        }
}
