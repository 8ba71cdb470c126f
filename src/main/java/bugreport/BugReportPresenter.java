/*
 * Presenter for the bug-report screen. It reports whether the report registry holds any items. It
 * builds the title and the comment hint by passing a localization key, plus text read from a
 * weakly held view, to StringFormatter.resolve.
 */
package bugreport;

import android.annotation.SuppressLint;

import core.LocaleKeys;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import localization.StringFormatter;

import registry.EmptyStateHandler;
import registry.ReportRegistry;

import zc.k_2;
import zc.p_2;

public final class BugReportPresenter extends k_2 {
    public BugReportPresenter(p_2 bugReportView) {
        super(bugReportView);
    }

    @Override
    public final boolean p() {
        ReportRegistry.getInstance();
        boolean hasItems;
        // An empty registry also triggers EmptyStateHandler.onEmpty() before false is returned; a
        // non-empty one returns true with no other effect.
        if (ReportRegistry.getItems().isEmpty()) {
            ReportRegistry.getInstance();
            EmptyStateHandler.onEmpty();
            hasItems = false;
        } else {
            hasItems = true;
        }
        return hasItems;
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    public final String h() {
        Reference reference = (WeakReference) this.k;
        String str = "";
        // If there is no reference, or the view has been collected, an empty string goes to
        // resolve instead.
        if (reference != null) {
            p_2 view = (p_2) reference.get();
            str = view != null ? view.P() : "";
        }
        return StringFormatter.resolve(LocaleKeys.Keys.REPORT_BUG, str);
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    public final String a() {
        Reference reference = (WeakReference) this.k;
        String str = "";
        if (reference != null) {
            p_2 view = (p_2) reference.get();
            str = view != null ? view.p() : "";
        }
        return StringFormatter.resolve(LocaleKeys.Keys.COMMENT_FIELD_HINT_FOR_BUG_REPORT, str);
    }
}
