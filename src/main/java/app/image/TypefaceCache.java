/*
 * Holds one static Typeface map keyed by string, shared by every caller.
 */
package app.image;

import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public final class TypefaceCache {
    public static final SimpleArrayMap<String, Typeface> typefaces = new SimpleArrayMap<>();
}
