package drawables;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Stand-in for the bug-report SDK's drawable helpers (not served by a registry). */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Tints a drawable in one colour. */
    public static final class DrawableTintHelper {
        private DrawableTintHelper() {
        }

        public static void setTint(Drawable drawable, int color) {
            if (drawable != null) {
                DrawableCompat.setTint(drawable, color);
            }
        }
    }
}
