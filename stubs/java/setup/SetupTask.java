package setup;

import app.featurerequest.comment.CommentPresenter;
import event.log.UserInfoStore;

/** Stand-in for the feature-request SDK's comment form setup (not served by a registry): the presenter's draft email starts as the saved one; kind is the shrinker's case (1 = comment form). */
public final class SetupTask implements Runnable {
    public final int kind;
    public final CommentPresenter presenter;

    public SetupTask(int kind, CommentPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.draftEmail = UserInfoStore.getSavedEmail();
    }
}
