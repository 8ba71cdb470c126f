/*
 * Restyles the name field's underline when focus changes: 2dp in the accent color while focused,
 * and 1dp in the theme underline color otherwise. Unlike the comment and email listeners, it never
 * checks an error flag and never changes the hint.
 */
package app.featurerequest.comment;

import android.view.View;

import com.almelor.onedios.R;

import app.core2.AppContext;
import logging.InstabugLog;
import app.ui.common.ThemeUtils;

public final class NameFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public NameFocusListener(AddCommentFragment addCommentFragment) {
        this.fragment = addCommentFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        View underline = this.fragment.nameUnderline;
        if (this.fragment.getContext() == null || underline == null) {
            return;
        }
        if (z) {
            underline.getLayoutParams().height = InstabugLog.dpToPx(2.0f, this.fragment.getContext());
            underline.setBackgroundColor(AppContext.getAccentColor());
        } else {
            underline.setBackgroundColor(ThemeUtils.getAttrColor(this.fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = InstabugLog.dpToPx(1.0f, this.fragment.getContext());
        }
        // Needed so the height change made on the existing layout params is applied.
        underline.requestLayout();
        this.fragment.nameUnderline = underline;
    }
}
