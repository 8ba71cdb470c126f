/*
 * Runs after an announcement is handled. When the announcement's status is 100, it empties the
 * announcement assets table in one database transaction. It then submits a new surveys request to
 * the task pool under the "SURVEYS" key and turns off the view's loading state.
 */
package app.announcement;

import assets.AnnouncementAssetsCache;

import app.db.Database;
import app.db.DatabaseManager;

import pool.TaskPool;

import surveys.SurveysManager;
import surveys.SurveysRequest;

import models.Announcement;

public final class CleanupTask implements Runnable {
    public final Announcement announcement;
    public final AnnouncementView view;

    public CleanupTask(Announcement announcement, AnnouncementView view) {
        this.announcement = announcement;
        this.view = view;
    }

    @Override
    public void run() {
        //clear the announcement assets table
        if (announcement.status == 100) {
            // Locking on the AnnouncementAssetsCache class keeps this delete from running
            // alongside other code that locks that class. The finally block ends the transaction
            // and closes the database even if the delete throws.
            synchronized (AnnouncementAssetsCache.class) {
                Database database = DatabaseManager.getInstance().openDatabase();
                try {
                    database.beginTransaction();
                    database.delete("announcement_assets_table", null, null);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    database.close();
                }
            }
        }
        SurveysManager.getInstance();
        TaskPool.submit(new SurveysRequest(), "SURVEYS");

        // Loading is cleared for every status, not only 100.
        view.setLoading(false);
    }
}
