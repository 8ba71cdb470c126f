/*
 * Presenter for the suggestion screen. It reports whether StoreHelper holds items, and it builds
 * the title and comment hint by passing the view's own strings through StringFormatter.resolve
 * with feedback locale keys. The view is reached through the inherited reference, cast to
 * WeakReference, and may already be gone.
 */
package app.suggestion;

import core.LocaleKeys;
import localization.StringFormatter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import store.StoreHelper;
import store.SuggestionStore;

import bugreporting.BasePresenter;
import bugreporting.ReportingView;

public final class SuggestImprovementPresenter extends BasePresenter {

    public SuggestImprovementPresenter(ReportingView view) {
        super(view);
    }

    // Resets the store and reports false when it holds no items
    @Override
    public final boolean hasPendingItems() {
        StoreHelper.getInstance();
        if (StoreHelper.getItems().isEmpty()) {
            StoreHelper.getInstance();
            SuggestionStore.reset();
            return false;
        }
        return true;
    }

    @Override
    public final String getCommentFieldHint() {
        Reference reference = (WeakReference) viewReference;
        ReportingView view;
        // The hint stays empty when the reference is null or its view has been collected, so
        // resolve still receives a non-null argument.
        String hint = "";
        // get() is read once into view, so the null check and the p() call act on the same object.
        if (reference != null && (view = (ReportingView) reference.get()) != null) {
            hint = view.p();
        }
        return StringFormatter.resolve(LocaleKeys.Keys.COMMENT_FIELD_HINT_FOR_FEEDBACK, hint);
    }

    @Override
    public final String getTitle() {
        Reference reference = (WeakReference) viewReference;
        ReportingView view;
        String title = "";
        if (reference != null && (view = (ReportingView) reference.get()) != null) {
            title = view.P();
        }
        return StringFormatter.resolve(LocaleKeys.Keys.REPORT_FEEDBACK, title);
    }
}
