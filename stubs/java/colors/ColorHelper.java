package colors;

import androidx.core.graphics.ColorUtils;

/** Stand-in for AndroidX's ColorUtils under the name the shrinker gave it: hands on to it. */
public final class ColorHelper {
    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
