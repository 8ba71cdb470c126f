package app.shared;

import java.util.ArrayList;

import app.announcements.AnnouncementManager;
import app.announcements.model.Announcement;

/** Stand-in for the bug-report SDK's task that hands fetched announcements on to be shown. */
public final class AnnouncementsTask implements Runnable {
    public final ArrayList<Announcement> announcements;

    public AnnouncementsTask(ArrayList<Announcement> announcements) {
        this.announcements = announcements;
    }

    @Override
    public void run() {
        synchronized (AnnouncementManager.toShow) {
            AnnouncementManager.toShow.addAll(announcements);
        }
    }
}
