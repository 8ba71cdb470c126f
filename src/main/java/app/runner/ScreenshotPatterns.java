/*
 * Holds the regex a lowercased path must contain to count as a screenshot.
 */
package app.runner;

import java.util.regex.Pattern;

public final class ScreenshotPatterns {
    public static final Pattern pattern = Pattern.compile("screenshot(s?| |$)\\/");
}
