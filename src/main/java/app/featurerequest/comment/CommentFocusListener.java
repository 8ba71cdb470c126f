/*
 * Restyles the comment field's underline and hint when that field gains or loses focus. With
 * focus, the underline grows to 2dp and takes the error color if the layout's error flag is on, or
 * the accent color if not. Without focus, the hint goes back to the accent color and the underline
 * to 1dp in the theme color.
 */
package app.featurerequest.comment;

import android.view.View;

import com.almelor.onedios.R;
import com.google.android.material.textfield.TextInputLayout;

import app.core2.AppContext;
import logging.InstabugLog;
import app.ui.common.ThemeUtils;
import app.ui.textinput.TextInputTint;
import compat.ColorResolver;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public CommentFocusListener(AddCommentFragment addCommentFragment) {
        this.fragment = addCommentFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        View underline = this.fragment.commentUnderline;
        TextInputLayout textInputLayout = this.fragment.commentLayout;
        if (this.fragment.getContext() == null || underline == null) {
            return;
        }
        if (z) {
            // The height is changed on the existing layout params, so the requestLayout call at
            // the end is needed for it to take effect.
            underline.getLayoutParams().height = InstabugLog.dpToPx(2.0f, this.fragment.getContext());
            // showFieldError sets this flag, so a comment that failed validation keeps its error
            // colors while it has focus.
            if (textInputLayout != null && textInputLayout.isErrorEnabled()) {
                TextInputTint.setHintColor(textInputLayout, ColorResolver.getColor(this.fragment.getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(ColorResolver.getColor(this.fragment.getContext(), R.color.ib_fr_add_comment_error));
            } else {
                TextInputTint.setHintColor(textInputLayout, AppContext.getAccentColor());
                underline.setBackgroundColor(AppContext.getAccentColor());
            }
        } else {
            TextInputTint.setHintColor(textInputLayout, AppContext.getAccentColor());
            underline.setBackgroundColor(ThemeUtils.getAttrColor(this.fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = InstabugLog.dpToPx(1.0f, this.fragment.getContext());
        }
        underline.requestLayout();
        this.fragment.commentUnderline = underline;
        this.fragment.commentLayout = textInputLayout;
    }
}
