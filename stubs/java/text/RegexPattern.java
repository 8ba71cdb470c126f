package text;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Stand-in for Kotlin's Regex under the name the shrinker gave it. */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public Iterable<String> split(CharSequence input) {
        return Arrays.asList(pattern.split(input, -1));
    }
}
