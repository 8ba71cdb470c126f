package models;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.DatabaseManager;

/** Stand-in for the survey SDK's announcement table writer (not served by a registry): an announcement as a row of announcement_table, and that row rewritten. */
public final class AnnouncementMapper {
    private AnnouncementMapper() {
    }

    public static ContentValues toContentValues(Announcement announcement) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("announcement_id", announcement.id);
        values.put("announcement_title", announcement.title);
        values.put("announcement_type", announcement.type);
        values.put("conditions_operator", announcement.state.targetAudience.operator);
        values.put("answered", announcement.state.answered ? 1 : 0);
        values.put("dismissed_at", announcement.state.dismissedAt);
        values.put("shown_at", announcement.state.shownAt);
        values.put("isCancelled", announcement.state.cancelled ? 1 : 0);
        values.put("eventIndex", announcement.state.eventIndex);
        values.put("isAlreadyShown", announcement.state.alreadyShown ? 1 : 0);
        values.put("paused", announcement.paused ? 1 : 0);
        JSONArray items = new JSONArray();
        if (announcement.items != null) {
            for (AnnouncementItem item : announcement.items) {
                items.put(new JSONObject().put("id", item.id).put("title", item.title).put("description", item.description));
            }
        }
        values.put("announcement", items.toString());
        values.put("targetAudiences", new JSONObject().put("operator", announcement.state.targetAudience.operator).toString());
        values.put("announceAssetsStatus", announcement.assetsStatus);
        values.put("supportedLocales", new JSONArray(announcement.localization.supportedLocales).toString());
        values.put("isLocalized", announcement.localization.localized ? 1 : 0);
        values.put("currentLocale", announcement.localization.currentLocale);
        return values;
    }

    public static void update(Announcement announcement) throws JSONException {
        DatabaseManager.getInstance().openDatabase().update("announcement_table", toContentValues(announcement),
                "announcement_id=? ", new String[]{String.valueOf(announcement.id)});
    }
}
