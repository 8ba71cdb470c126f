package app.image;

import android.graphics.Typeface;

import p.h_2;

public final class TypefaceCache {
    /**
     * One shared static instance for every caller, with String keys and Typeface values.
     */
    public static final h_2<String, Typeface> typefaces = new h_2<>();
}
