package com.google.android.gms.internal.measurement;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Helpers the shrinker outlined into this package: b(builder, value, suffix) appends both and
 * returns the text; c(nav, index, icon) sets the icon of the bottom navigation's item at index.
 */
public final class b3_2 {
    private b3_2() {
    }

    public static String b(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void c(BottomNavigationView nav, int index, int iconResId) {
        nav.getMenu().getItem(index).setIcon(iconResId);
    }
}
