/*
 * RxJava step that takes a Bitmap and returns a Pair of that bitmap with the map that
 * CoreUtils.hideViewsById returns for the activity and the ignored ids. On any Exception or
 * OutOfMemoryError it reports the error and pairs the bitmap with an empty map, so the chain
 * continues.
 */
package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;

import java.util.HashMap;

import valralin.ErrorLogger;
import app.core.util.CoreUtils;
import io.reactivex.functions.Function;

public final class HideIgnoredViewsFunction implements Function {
    public final Activity activity;
    public final int[] ignoredViewIds;

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Pair pair;
        try {
            pair = new Pair(bitmap, CoreUtils.hideViewsById(this.activity, this.ignoredViewIds));
        } catch (OutOfMemoryError | Exception e) {
            // The report message stays empty when the throwable carries no message of its own.
            String str = "";
            if (e.getMessage() != null) {
                str = "Something went wrong while hide Ignored Views ";
            }
            ErrorLogger.report(str, e);
            // PixelCopyFunction casts this second element to HashMap, so the fallback must also be
            // a HashMap.
            pair = new Pair(bitmap, new HashMap());
        }
        return pair;
    }

    public HideIgnoredViewsFunction(Activity activity, int[] ignoredViewIds) {
        this.activity = activity;
        this.ignoredViewIds = ignoredViewIds;
    }
}
