/*
 * Defines what a fragment-hosted announcements screen offers its presenter: dismissing itself and
 * showing one announcement's details.
 */
package app.announcements;

import androidx.fragment.app.Fragment;

import ui.base.ViewHost;

import models.Announcement;

public interface AnnouncementsView extends ViewHost<Fragment> {

    void dismiss();

    void showAnnouncementDetails(Announcement surveysEntity);
}
