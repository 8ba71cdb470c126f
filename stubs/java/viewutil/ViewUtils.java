package viewutil;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for the survey SDK's screen helper (not served by a registry): a large or bigger screen counts as a tablet. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
