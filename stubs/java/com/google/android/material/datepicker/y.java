package com.google.android.material.datepicker;

import android.os.LocaleList;

import java.util.Locale;

/** API call the shrinker outlined into this package: b(locales) = locales.get(0). */
public final class y {
    private y() {
    }

    public static Locale b(LocaleList locales) {
        return locales.get(0);
    }
}
