package app.ui.common;

import android.text.TextWatcher;

/** Stand-in for the bug-report SDK's text watcher base (not served by a registry): only afterTextChanged is left to the subclass. */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
