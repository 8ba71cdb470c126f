package app.ui.common;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the bug-report SDK's theme helper (not served by a registry): the colour a theme attribute holds. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
