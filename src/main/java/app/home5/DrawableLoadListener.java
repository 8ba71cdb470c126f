package app.home5;

import android.graphics.drawable.Drawable;

import g2.d_2;

/**
 * Both callbacks are empty. a casts its argument to Drawable, so any other type throws.
 */
public final class DrawableLoadListener implements d_2<Drawable> {
    @Override
    public final void a(Drawable o) {
        Drawable drawable = o;
    }

    @Override
    public final void b() {
    }
}
