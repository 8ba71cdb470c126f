package app.announcements;

import androidx.fragment.app.e_2;

import ui.base.ViewHost;

import models.Announcement;

/**
 * Dismiss is called by AnnouncementsPresenter on a swipe down or a tap outside.
 */
public interface AnnouncementsView extends ViewHost<e_2> {

    void dismiss();

    void showAnnouncementDetails(Announcement surveysEntity);
}
