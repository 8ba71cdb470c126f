package q2;

import android.graphics.Color;
import android.widget.TextView;

import app.core3.AppPreferences;

/** Helper the shrinker outlined here: c(preferences, textView) sets the stored header text colour. */
public final class a_2 {
    private a_2() {
    }

    public static void c(AppPreferences preferences, TextView textView) {
        textView.setTextColor(Color.parseColor(preferences.getHeaderTv()));
    }
}
