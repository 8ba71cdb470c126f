package androidx.fragment.app;

import app.core3.AppPreferences;

/** Helper the shrinker outlined here: appends the stored access token to the builder ("Bearer ") and returns it. */
public final class d_2 {
    private d_2() {
    }

    public static String d(AppPreferences preferences, StringBuilder builder) {
        builder.append(preferences.getAccessToken());
        return builder.toString();
    }
}
