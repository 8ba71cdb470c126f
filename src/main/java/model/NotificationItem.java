package model;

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
}
