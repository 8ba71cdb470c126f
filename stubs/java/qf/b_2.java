package qf;

import android.content.SharedPreferences;

/** Stand-in for the bug-report SDK's encryption preferences holder: a = the preferences, b = their editor. */
public final class b_2 {
    public static SharedPreferences a;
    public static SharedPreferences.Editor b;

    private b_2() {
    }
}
