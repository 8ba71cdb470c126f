package accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import app.core2.AppContext;

/** Stand-in for the bug-report SDK's accessibility checks: asks the system's AccessibilityManager. */
public final class AccessibilityHelper {
    public static boolean isAccessibilityEnabled() {
        Context context = AppContext.context;
        if (context == null) return false;
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }

    public static boolean isSupported() {
        return isAccessibilityEnabled();
    }
}
