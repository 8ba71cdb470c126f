/*
 * Holds the comment screen weakly and receives the add-comment result. The constructor queues a
 * SetupTask with itself and, when the host has a context, takes the shared InstanceHolder,
 * creating it the first time. Both result callbacks move to the main thread: on success
 * DismissRunnable closes the screen with a refresh, and on failure progress is hidden and the
 * error toast shows.
 */
package app.featurerequest.comment;

import comments.InstanceHolder;
import comments.ResultCallback;
import executor.ExecutorHelper;
import setup.SetupTask;
import ui.base.WeakViewPresenter;

public final class CommentPresenter extends WeakViewPresenter<CommentView> implements ResultCallback {
    /**
     * CommentTextWatcher compares the email text against this; when it is null, the saved email
     * from UserInfoStore is used instead. It is volatile so a write from another thread is seen
     * there.
     */
    public volatile String draftEmail;
    public InstanceHolder apiClient;

    public CommentPresenter(CommentView commentView) {
        super(commentView);
        ExecutorHelper.execute(new SetupTask(1, this));
        if (commentView.getHostComponent() != null && commentView.getHostComponent().getContext() != null) {
            // lazily created shared instance
            InstanceHolder instanceHolder = InstanceHolder.instance;
            if (instanceHolder == null) {
                instanceHolder = new InstanceHolder();
                InstanceHolder.instance = instanceHolder;
            }
            this.apiClient = instanceHolder;
        }
    }

    @Override // comments.ResultCallback
    public final void onSuccess(Object response) {
        // The response object is not read; success only closes and refreshes.
        ExecutorHelper.executeOnMain(new DismissRunnable(this));
    }

    @Override // comments.ResultCallback
    public final void onError(Throwable th) {
        ExecutorHelper.executeOnMain(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CommentView host = CommentPresenter.this.viewRef.get();
                if (host != null) {
                    host.hideProgress();
                    host.showError();
                }
            }
        });
    }
}
