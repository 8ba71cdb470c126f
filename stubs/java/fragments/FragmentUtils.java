package fragments;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for the bug-report SDK's screen closing: hides the keyboard before the screen goes. */
public final class FragmentUtils {
    public static void prepareToClose(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null && activity.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
