/*
 * Runs on the main thread after a successful post: hides progress and closes the screen with a
 * refresh, and skips both when the view reference is empty.
 */
package app.featurerequest.comment;

public final class DismissRunnable implements Runnable {
    public final CommentPresenter presenter;

    public DismissRunnable(CommentPresenter commentPresenter) {
        this.presenter = commentPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommentPresenter commentPresenter = this.presenter;
        CommentView host = commentPresenter.viewRef.get();
        if (host != null) {
            host.hideProgress();
            host.closeWithRefresh();
        }
    }
}
