package uiutil;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.settings.GlobalState;

/** Stand-in for the bug-report SDK's drawable helper (the SDK is not served by a registry): tints with the SDK's primary colour. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static void tint(Drawable drawable) {
        drawable.setColorFilter(GlobalState.getInstance().primaryColor, PorterDuff.Mode.SRC_IN);
    }
}
