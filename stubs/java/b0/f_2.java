package b0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Shrunk name of ResourcesCompat: b(fontId, context) = getFont(context, fontId). */
public final class f_2 {
    private f_2() {
    }

    public static Typeface b(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
