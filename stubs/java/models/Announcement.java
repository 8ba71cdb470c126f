package models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import targeting.TargetingRules;

/** Stand-in for the survey SDK's announcement (not served by a registry): the fields its table and screens read. */
public class Announcement implements Serializable {
    public long id;
    public int type;
    public String title;
    public int status;
    public boolean paused;
    public boolean hideImages;
    public int assetsStatus;
    public ArrayList<AnnouncementItem> items;
    public final State state = new State();
    public final Localization localization = new Localization();

    /** Where the announcement is in its life with this user. */
    public static class State implements Serializable {
        public TargetingRules targetAudience = new TargetingRules();
        public boolean answered;
        public int dismissedAt;
        public int shownAt;
        public boolean cancelled;
        public int eventIndex;
        public boolean alreadyShown;
    }

    /** The locales the announcement is written in. */
    public static class Localization implements Serializable {
        public ArrayList<String> supportedLocales = new ArrayList<>();
        public String currentLocale;
        public boolean localized;

        public void setSupportedLocales(JSONArray locales) throws JSONException {
            supportedLocales = new ArrayList<>();
            for (int i = 0; i < locales.length(); i++) {
                supportedLocales.add(locales.getString(i));
            }
        }
    }
}
