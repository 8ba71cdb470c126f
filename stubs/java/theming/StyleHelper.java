package theming;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the bug-report SDK's style lookup: the attribute's value in the context's theme. */
public final class StyleHelper {
    public static int resolveAttribute(Context context, String viewClassName, int attribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);
        return value.data;
    }
}
