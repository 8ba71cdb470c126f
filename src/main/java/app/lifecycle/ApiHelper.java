/*
 * Static wrappers around platform calls: getting the app-ops system service by class, building an
 * Icon from a package's resource id, and forwarding a SearchEvent to a window callback.
 */
package app.lifecycle;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.view.SearchEvent;
import android.view.Window;

public final class ApiHelper {

    public static Object getAppOpsService(Context context) {
        return context.getSystemService(android.app.AppOpsManager.class);
    }
    public static Icon createIcon(int iconResId, String packageName) {
        return Icon.createWithResource(packageName, iconResId);
    }

    public static void dispatchSearchEvent(Window.Callback callback, SearchEvent searchEvent) {
        callback.onSearchRequested(searchEvent);
    }

}
