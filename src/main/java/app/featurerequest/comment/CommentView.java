/*
 * The operations the presenter, its runnables and the fragment's listeners call on the comment
 * screen, along with the host access from ViewHost that the presenter reads for a context.
 */
package app.featurerequest.comment;

import androidx.fragment.app.Fragment;

import ui.base.ViewHost;

public interface CommentView extends ViewHost<Fragment> {
    void closeWithRefresh();

    String getEmail();

    String getName();

    void goBack();

    void hideProgress();

    void setEmail(String str);

    void setName(String str);

    void showError();

    void showProgress();

    void submitComment();

    void updateEmailHint(boolean z);
}
