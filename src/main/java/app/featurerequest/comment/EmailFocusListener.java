/*
 * Restyles the email field's underline and hint when that field gains or loses focus. Both the
 * email and name layouts must exist, or nothing changes. With focus, the underline grows to 2dp
 * and uses the error color if the email layout's error flag is on, or the accent color if not.
 * Without focus, the hint goes back to the accent color and the underline to 1dp in the theme
 * color, even while the email is in its error state.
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

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public EmailFocusListener(AddCommentFragment addCommentFragment) {
        this.fragment = addCommentFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        View underline = this.fragment.emailUnderline;
        if (this.fragment.getContext() == null || underline == null) {
            return;
        }
        TextInputLayout textInputLayout = this.fragment.emailLayout;
        TextInputLayout textInputLayout2 = this.fragment.nameLayout;
        if (textInputLayout == null || textInputLayout2 == null) {
            return;
        }
        if (z) {
            underline.getLayoutParams().height = InstabugLog.dpToPx(2.0f, this.fragment.getContext());
            // On focus, the name layout's error-enabled flag is set to the same value as the email
            // layout's, which turns the name layout's error area on or off along with it.
            if (this.fragment.emailLayout.isErrorEnabled()) {
                textInputLayout2.setErrorEnabled(true);
                TextInputTint.setHintColor(this.fragment.emailLayout, ColorResolver.getColor(this.fragment.getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(ColorResolver.getColor(this.fragment.getContext(), R.color.ib_fr_add_comment_error));
            } else {
                textInputLayout2.setErrorEnabled(false);
                TextInputTint.setHintColor(this.fragment.emailLayout, AppContext.getAccentColor());
                underline.setBackgroundColor(AppContext.getAccentColor());
            }
        } else {
            TextInputTint.setHintColor(textInputLayout, AppContext.getAccentColor());
            underline.setBackgroundColor(ThemeUtils.getAttrColor(this.fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = InstabugLog.dpToPx(1.0f, this.fragment.getContext());
        }
        // Needed so the height change made on the existing layout params is applied.
        underline.requestLayout();
        this.fragment.emailUnderline = underline;
    }
}
