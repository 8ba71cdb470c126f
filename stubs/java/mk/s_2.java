package mk;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** Shrunk name of Picasso: e(context) = with(context), d(path) = load(path). */
public final class s_2 {
    private final Picasso picasso;

    private s_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static s_2 e(Context context) {
        return new s_2(Picasso.with(context));
    }

    public w d(String path) {
        return new w(picasso.load(path));
    }
}
