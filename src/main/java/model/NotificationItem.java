/*
 * Notification entry that is filled either through its setters or in one step from a JSON string
 * by fromJson.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the notifications list.
 */
public class NotificationItem {
    public String id;
    public String cover;
    public String title;
    public String excerpt;
    public String description;
    public String readAt;
    public String createdAt;
    public String updatedAt;

    public void setId(String id) {
        this.id = id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * setTiltle is spelled this way and fills title; callers must use this exact name.
     */
    public void setTiltle(String title) {
        this.title = title;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /** Reads the fields a notification JSON object holds; absent ones stay null. */
    public void fromJson(String json) throws JSONException {
        // Malformed text makes the JSONObject constructor throw JSONException before any field
        // changes.
        JSONObject object = new JSONObject(json);
        id = object.optString("id", null);
        cover = object.optString("cover", null);
        title = object.optString("title", null);
        excerpt = object.optString("excerpt", null);
        description = object.optString("description", null);
        // The JSON keys are snake_case while the fields are camelCase, for example read_at into
        // readAt.
        readAt = object.optString("read_at", null);
        createdAt = object.optString("created_at", null);
        updatedAt = object.optString("updated_at", null);
    }
}
