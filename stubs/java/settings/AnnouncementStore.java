package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the survey SDK's announcement settings (not served by a registry): the preferences they are written to, once made for a context. */
public final class AnnouncementStore {
    public static AnnouncementStore instance;
    public final SharedPreferences.Editor editor;

    public AnnouncementStore(Context context) {
        editor = context.getSharedPreferences("instabug_announcements", Context.MODE_PRIVATE).edit();
        instance = this;
    }

    public static AnnouncementStore getInstance() {
        return instance;
    }
}
