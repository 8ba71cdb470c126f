package prefs;

import app.featurerequest.comment.CommentPresenter;
import app.featurerequest.comment.CommentView;
import event.log.UserInfoStore;
import executor.ExecutorHelper;

/** Stand-in for the feature-request SDK's saved details loader (not served by a registry): fills the comment form's name and email with the last ones given; kind is the shrinker's case (1 = comment form). */
public final class PrefsLoader implements Runnable {
    public final int kind;
    public final CommentPresenter presenter;

    public PrefsLoader(int kind, CommentPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final String name = UserInfoStore.getSavedName();
        final String email = UserInfoStore.getSavedEmail();
        ExecutorHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommentView view = presenter.viewRef.get();
                if (view != null) {
                    view.setName(name);
                    view.setEmail(email);
                }
            }
        });
    }
}
