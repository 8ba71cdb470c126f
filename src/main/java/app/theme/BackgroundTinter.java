/*
 * Static helpers. One paints a view's background in the header colour stored in AppPreferences,
 * one sets an image resource, one fills display metrics, and two build and log strings. Each group
 * has several alias names that forward to one method.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.core3.AppPreferences;

/**
 * Paints views in the header colour kept in AppPreferences, and small view/string helpers.
 */
public final class BackgroundTinter {
    private BackgroundTinter() {
    }

    public static void applyBackground(AppPreferences prefs, View view) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour: "#FF0000" gives
        // opaque red. Any other text makes it throw IllegalArgumentException, so the stored value
        // must keep that form.
        view.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
    }

    public static void tint(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyTint(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void apply(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void tintBackground(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyBackgroundTint(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyHeaderBackground(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyBackgroundColor(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyHeaderColor(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyHeaderTint(AppPreferences prefs, View view) { applyBackground(prefs, view); }
    public static void applyTheme(AppPreferences prefs, View view) { applyBackground(prefs, view); }

    /**
     * Despite the name, it loads the drawable and sets it unchanged, with no colour filter
     * applied.
     */
    public static void tint(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(context.getDrawable(drawableRes));
    }

    public static void applyDrawable(Context context, int drawableRes, ImageView imageView) { tint(context, drawableRes, imageView); }
    public static void setImage(Context context, int drawableRes, ImageView imageView) { tint(context, drawableRes, imageView); }

    public static void loadDisplayMetrics(Activity activity, DisplayMetrics metrics) {
        // Fills the caller's metrics object in place with the default display's size and density.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public static void fillDisplayMetrics(Activity activity, DisplayMetrics metrics) { loadDisplayMetrics(activity, metrics); }
    public static void getMetrics(Activity activity, DisplayMetrics metrics) { loadDisplayMetrics(activity, metrics); }

    /**
     * Appends to the caller's builder, then logs all of it. Reusing one builder makes each log
     * line include earlier values.
     */
    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static void logWithValue(StringBuilder sb, Object value, String tag) { appendAndLog(sb, value, tag); }

    /**
     * Joins the five strings in order: "a","b","c","d","e" gives "abcde". A null a throws, because
     * the constructor needs text; a null b to e is appended as "null".
     */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) { return builderOf(a, b, c, d, e); }
    public static StringBuilder startQuery(String a, String b, String c, String d, String e) { return builderOf(a, b, c, d, e); }
}
