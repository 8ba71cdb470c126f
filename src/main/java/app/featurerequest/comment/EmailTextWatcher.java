/*
 * Runs after each edit of the comment field and combines the comment text, the fragment's email
 * field and the hide-email setting into one enabled flag for the post button, and also sets or
 * clears the comment error.
 */
package app.featurerequest.comment;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.almelor.onedios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.util.CoreUtils;
import app.ui.common.SimpleTextWatcher;
import settings.FeatureRequestSettings;

/**
 * Attached to the comment field. A blank comment, after trimming, shows the empty-comment error
 * and disables posting. Otherwise the button follows the email field, or is enabled when that
 * field is missing or hidden by settings.
 */
public final class EmailTextWatcher extends SimpleTextWatcher {
    public final AddCommentFragment fragment;
    public final TextInputEditText commentEditText;

    public EmailTextWatcher(AddCommentFragment addCommentFragment, TextInputEditText textInputEditText) {
        this.fragment = addCommentFragment;
        this.commentEditText = textInputEditText;
    }

    @Override // app.ui.common.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        View view = this.fragment.commentUnderline;
        TextInputEditText textInputEditText = this.fragment.emailEditText;
        TextInputLayout textInputLayout = this.fragment.commentLayout;
        // Without the comment underline nothing is updated, and that includes the post button.
        if (view == null) {
            return;
        }
        TextInputEditText textInputEditText2 = this.commentEditText;
        Boolean enabled;
        // A null Editable skips the error branch and is treated as filled.
        if (textInputEditText2.getText() != null && textInputEditText2.getText().toString().trim().isEmpty()) {
            this.fragment.showFieldError(true, textInputLayout, view, this.fragment.getString(R.string.feature_request_str_add_comment_comment_empty));
            enabled = Boolean.FALSE;
        } else {
            // showFieldError does not read the message when clearing, so the text passed here is
            // never shown.
            this.fragment.showFieldError(false, textInputLayout, view, this.fragment.getString(R.string.feature_request_str_add_comment_comment_empty));
            if (textInputEditText != null) {
                CoreUtils.getInstance2();
                boolean hideEmail = FeatureRequestSettings.shouldHideEmailField();
                Editable emailText = textInputEditText.getText();
                enabled = hideEmail || (emailText != null && !emailText.toString().trim().isEmpty()
                        && Patterns.EMAIL_ADDRESS.matcher(emailText.toString()).matches());
            } else {
                enabled = Boolean.TRUE;
            }
        }
        this.fragment.updatePostButton(enabled);
        this.fragment.emailEditText = textInputEditText;
        this.fragment.commentLayout = textInputLayout;
    }
}
