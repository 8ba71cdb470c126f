package app.form;

import java.lang.ref.WeakReference;

/** Stand-in for the bug-report SDK's texts of a report form (the SDK is not served by a registry): holds its view weakly. */
public abstract class FormTexts {
    public Object listenerReference;

    public FormTexts(ActivateErrorListener listener) {
        listenerReference = new WeakReference<>(listener);
    }

    public abstract boolean isEnabled();

    public abstract String getReportQuestion();

    public abstract String getCommentFieldHint();
}
