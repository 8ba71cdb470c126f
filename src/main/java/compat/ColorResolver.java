/*
 * Resolves a colour resource through ContextCompat, which also covers API levels without themed
 * colour lookup.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour of a resource id for the given context's theme.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
