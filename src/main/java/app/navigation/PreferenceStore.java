/*
 * Reads and writes string preferences in private SharedPreferences files, keeping the Firebase
 * token key in a file separate from all other keys. Both methods pick the file name the same way,
 * so a value set under a key is read back from the same file.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private static final String FIREBASETOKEN = "Firebasetoken";
    private static final String FIREBASETOKEN_NEW = "Onedios_Firebasetoken";
    private static final String Preferences_Name = "onedios";
    public static PreferenceStore instance = null;


    public static  String getPreference( Context ctx, String key) {
        // A missing key returns an empty string rather than null.
        String value = "";

        String preference = Preferences_Name;

        // the Firebase token lives in its own preference file
        if(key.equals(FIREBASETOKEN)) {
            preference = FIREBASETOKEN_NEW;
        }
        SharedPreferences sp = ctx.getSharedPreferences(preference, Context.MODE_PRIVATE);
        value = sp.getString(key, value);


        return value;

    }

    public static  void setPreference( Context context, String key, String value) {

        String preference = Preferences_Name;

        if(key.equals(FIREBASETOKEN)) {
           preference = FIREBASETOKEN_NEW;
        }
        SharedPreferences save = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = save.edit();
        editor.putString(key, value);
        // commit writes synchronously, blocking until the value is stored.
        editor.commit();
    }

}
