package assets;

import models.Announcement;

/** Stand-in for the survey SDK's announcement asset download (not served by a registry): the SDK's asset server is not rebuilt, so nothing is fetched. */
public final class AnnouncementAssetsRequest implements Runnable {
    public final Announcement announcement;

    public AnnouncementAssetsRequest(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public void run() {
    }
}
