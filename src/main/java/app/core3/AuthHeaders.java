/*
 * Appends the stored access token to whatever the builder already holds and returns the full text.
 * The builder keeps the appended token afterwards.
 */
package app.core3;

/** Helper the shrinker outlined: appends the stored access token to the builder ("Bearer ") and returns it. */
public final class AuthHeaders {
    private AuthHeaders() {
    }

    public static String withAccessToken(AppPreferences preferences, StringBuilder builder) {
        builder.append(preferences.getAccessToken());
        return builder.toString();
    }
}
