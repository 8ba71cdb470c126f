package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Shrunk name of ContextCompat: a(ctx, permission) = checkSelfPermission, a(ctx, id) = getDrawable, b(ctx, id) = getColor. */
public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
