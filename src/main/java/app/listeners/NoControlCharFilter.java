/*
 * Android InputFilter: returning an empty string drops the typed or pasted text, while returning
 * null keeps it unchanged.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoControlCharFilter implements InputFilter {
  @Override public CharSequence filter(CharSequence input, int start, int end, Spanned dest,
      int dstart, int dend) {
    // Rejects the input when it contains a surrogate character.
    for (int i = start; i < end-1; i++) {
      char c = input.charAt(i);
      if (Character.getType(c) == Character.SURROGATE) {
        return "";
      }
    }
    return null;
  }
}
