package app.ui.textinput;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for the bug-report SDK's text field tint (not served by a registry): the hint in one colour, resting and focused. */
public final class TextInputTint {
    private TextInputTint() {
    }

    public static void setHintColor(TextInputLayout layout, int color) {
        if (layout != null) {
            layout.setDefaultHintTextColor(ColorStateList.valueOf(color));
            layout.setHintTextColor(ColorStateList.valueOf(color));
        }
    }
}
