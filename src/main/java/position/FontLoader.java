/*
 * Loads a Typeface from a font resource id through ResourcesCompat, so font resources also work on
 * platform versions without native font resource support.
 */
package position;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Typeface of a font resource.
 */
public final class FontLoader {
    public static Typeface load(int fontRes, Context context) {
        // An unknown resource id makes getFont throw Resources.NotFoundException.
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static Typeface getFont(int fontRes, Context context) {
        return load(fontRes, context);
    }
}
