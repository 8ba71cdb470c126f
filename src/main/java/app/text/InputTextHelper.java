/*
 * Returns an input field's current text as a String.
 */
package app.text;

import android.widget.EditText;

/** The text a user typed into an input field. */
public final class InputTextHelper {
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String textOf(EditText editText) { return getText(editText); }

    public static String readText(EditText editText) { return getText(editText); }

    /**
     * Like the other aliases, it returns the text exactly as typed, with no whitespace removed.
     */
    public static String trimmedInput(EditText editText) { return getText(editText); }
}
