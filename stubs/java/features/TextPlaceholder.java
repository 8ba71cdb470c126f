package features;

/** Stand-in for the bug-report SDK's keys of the texts an app may replace (the SDK is not served by a registry). */
public final class TextPlaceholder {
    public enum Key {
        REPORT_BUG,
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        REPORT_QUESTION,
        COMMENT_FIELD_HINT_FOR_QUESTION
    }
}
