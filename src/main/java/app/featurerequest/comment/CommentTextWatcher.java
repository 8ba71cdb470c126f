/*
 * Watches the email field, where the fragment attaches it despite the name, and updates the post
 * button and the email disclaimer on each edit.
 */
package app.featurerequest.comment;

import android.text.Editable;
import android.text.TextUtils;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;

import app.core.util.CoreUtils;
import app.ui.common.SimpleTextWatcher;
import event.log.UserInfoStore;
import settings.FeatureRequestSettings;

public final class CommentTextWatcher extends SimpleTextWatcher {
    public final AddCommentFragment fragment;

    public CommentTextWatcher(AddCommentFragment addCommentFragment) {
        this.fragment = addCommentFragment;
    }

    @Override // app.ui.common.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.fragment.presenter == null) {
            return;
        }
        AppCompatEditText appCompatEditText = this.fragment.commentEditText;
        CoreUtils.getInstance2();
        FeatureRequestSettings.shouldHideEmailField();
        String text = editable.toString();
        CommentPresenter commentPresenter = this.fragment.presenter;
        // Checks run only when the text differs from the presenter's draftEmail, or from the saved
        // email when there is no draft; typing the saved address back in leaves the button as it
        // was.
        if (!text.equals(commentPresenter.draftEmail != null ? commentPresenter.draftEmail : UserInfoStore.getSavedEmail())) {
            // A valid email turns posting on only when the comment has non-blank text, and
            // otherwise leaves the button unchanged; an invalid one turns it off and shows the
            // email error right away.
            if (this.fragment.validateEmail()) {
                if (appCompatEditText != null && appCompatEditText.getText() != null && !appCompatEditText.getText().toString().trim().isEmpty()) {
                    this.fragment.updatePostButton(Boolean.TRUE);
                }
            } else {
                this.fragment.updatePostButton(Boolean.FALSE);
            }
        }
        if (this.fragment.disclaimerView == null) {
            return;
        }
        // The disclaimer is shown only while the email field is empty.
        if (!TextUtils.isEmpty(editable.toString())) {
            this.fragment.disclaimerView.setVisibility(View.GONE);
        } else {
            this.fragment.disclaimerView.setVisibility(View.VISIBLE);
        }
    }
}
