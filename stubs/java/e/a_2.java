package e;

import android.graphics.Color;
import android.view.View;

import app.core3.AppPreferences;

/** Helper the shrinker outlined here: g(preferences, view) paints the view in the stored header colour. */
public final class a_2 {
    private a_2() {
    }

    public static void g(AppPreferences preferences, View view) {
        view.setBackgroundColor(Color.parseColor(preferences.getHeaderBg()));
    }
}
