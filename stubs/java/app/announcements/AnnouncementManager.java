package app.announcements;

import java.util.ArrayList;
import java.util.List;

import app.announcements.model.Announcement;

/** Stand-in for the bug-report SDK's announcements manager: keeps the announcements handed to it to show. */
public final class AnnouncementManager {
    public static final List<Announcement> toShow = new ArrayList<>();
}
