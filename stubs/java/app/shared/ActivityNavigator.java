package app.shared;

import java.util.ArrayList;

import app.announcements.model.Announcement;

/** Stand-in for the bug-report SDK's announcements store under the name the shrinker left here: the announcements it holds. */
public final class ActivityNavigator {
    public static final ArrayList<Announcement> announcements = new ArrayList<>();

    public static synchronized ArrayList<Announcement> getAnnouncements() {
        return new ArrayList<>(announcements);
    }
}
