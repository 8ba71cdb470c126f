package core;

/** Stand-in for the bug-report SDK's keys of the strings an app may override. */
public final class LocaleKeys {
    public enum Keys {
        COMMENT_FIELD_HINT_FOR_FEEDBACK,
        REPORT_FEEDBACK,
        REQUEST_FEATURE,
        REQUEST_FEATURE_DESCRIPTION,
        REPORT_BUG,
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        REPORT_QUESTION,
        COMMENT_FIELD_HINT_FOR_QUESTION
    }
}
