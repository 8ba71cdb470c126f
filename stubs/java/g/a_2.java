package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Shrunk name of AppCompatResources: c(context, id) = getDrawable. */
public final class a_2 {
    private a_2() {
    }

    public static Drawable c(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
