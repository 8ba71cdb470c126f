package navigation;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** Stand-in for the bug-report SDK's navigation-bar helpers (the SDK is not served by a registry), read from the platform's resources and the window's flags. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }

    public static boolean isNavigationBarHidden(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    public static int getNavigationBarHeight(Resources resources) {
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
