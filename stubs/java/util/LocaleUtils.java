package util;

import android.content.Context;
import android.view.View;

/** Stand-in for the bug-report SDK's locale helper (not served by a registry): whether the context lays out right to left. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
