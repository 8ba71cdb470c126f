package je;

import android.content.SharedPreferences;

/** Stand-in for the feature-request SDK's settings: a() = the settings kept by c (none until the SDK sets them), a = their preferences. */
public final class b_2 {
    public static b_2 c;
    public final SharedPreferences a;

    public b_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    public static b_2 a() {
        return c;
    }
}
