/*
 * Supplies the localized texts for a report form. Each getter takes its text from the weakly held
 * listener, falls back to an empty string once the listener is gone, and passes that text with a
 * locale key to StringFormatter.resolve. isEnabled always reports false.
 */
package app.report;

import android.annotation.SuppressLint;

import core.LocaleKeys;
import app.form.ActivateErrorListener;
import app.form.FormTexts;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import localization.StringFormatter;

public final class ReportFormTexts extends FormTexts {

    public ReportFormTexts(ActivateErrorListener activateErrorListener) {
        super(activateErrorListener);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    @SuppressLint({"ERADICATE_RETURN_NOT_NULLABLE"})
    public final String getReportQuestion() {
        // listenerReference is inherited from FormTexts. It may be null, or cleared after the
        // listener has been garbage collected, and both cases use the "" fallback.
        Reference reference = (WeakReference) listenerReference;
        ActivateErrorListener listener;
        String text;
        if (reference != null && (listener = (ActivateErrorListener) reference.get()) != null) {
            text = listener.getReportQuestionText();
        } else {
            text = "";
        }
        return StringFormatter.resolve(LocaleKeys.Keys.REPORT_QUESTION, text);
    }

    @Override
    @SuppressLint({"ERADICATE_RETURN_NOT_NULLABLE"})
    public final String getCommentFieldHint() {
        Reference reference = (WeakReference) listenerReference;
        ActivateErrorListener listener;
        String text;
        // Uses the same null and cleared checks as getReportQuestion, but pairs the text with the
        // comment-hint key.
        if (reference != null && (listener = (ActivateErrorListener) reference.get()) != null) {
            text = listener.getCommentHintText();
        } else {
            text = "";
        }
        return StringFormatter.resolve(LocaleKeys.Keys.COMMENT_FIELD_HINT_FOR_QUESTION, text);
    }
}
