/*
 * Runs one of two background jobs chosen by the integer type, with an untyped payload whose class
 * depends on that type. Type 0 takes a SQLite database, deletes files in the parent of the app
 * files directory that the filter accepts, then drops the tables and recreates three. Any other
 * type takes an AnnouncementManager payload, attaches cached interactions to the current
 * announcements for the current user, and passes those that have one to a new AnnouncementsTask on
 * the executor.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import app.announcements.AnnouncementManager;
import app.announcements.model.Announcement;
import app.core2.AppContext;
import app.database.DatabaseHelper;
import app.interactions.InteractionCache;
import app.interactions.model.Interaction;
import app.shared.ActivityNavigator;
import app.shared.AnnouncementsTask;
import logging.Logger;
import executor.ExecutorHelper;
import app.user.UserManager;
import media.OldFileFilter;

/***
 * <p>This class represents a background task, it is responsible
 * for running some tasks in the background.</p>
 *
 */

public final class BackgroundTask implements Runnable {
    /***
     * Task Types.
     */
    public final int type;
    /***
     * Tasks Payloads.
     */
    public final Object payload;

    /**
     * <p>Constructs new instance of background task with task type, and its payload object</p>
     *
     * @param type    task type
     * @param payload task payload
     */
    public BackgroundTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every type other than 0 takes the announcement branch, so that payload must be castable
        // to AnnouncementManager.
        if (type == 0) {
            SQLiteDatabase database = (SQLiteDatabase) this.payload;
            // Throws if the payload is null, before any file or table is touched.
            Intrinsics.checkNotNullExpressionValue(database, "db");
            DatabaseHelper helper = new DatabaseHelper(database);
            try {
                Context context = AppContext.context;
                // When no context is set, file cleanup is skipped but the table rebuild still
                // runs.
                if (context != null) {
                    File parentFile = context.getFilesDir().getParentFile();
                    OldFileFilter filter = new OldFileFilter();
                    if (parentFile != null) {
                        // listFiles returns null if the directory cannot be read, hence the check;
                        // each delete result is ignored.
                        File[] files = parentFile.listFiles(filter);
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                    }
                }
                // Dropping first makes the CREATE IF NOT EXISTS statements below build fresh empty
                // tables; occurrences reference non_fatal rows and are deleted with them.
                helper.dropTables();
                SQLiteDatabase db = helper.database;
                db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,declaring_class TEXT,file_name TEXT,method_name TEXT,message TEXT,stackTrace TEXT,line_number INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT,reported_at INTEGER,state_file TEXT,non_fatal_id INTEGER, CONSTRAINT non_fatal_id, FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )");
            } catch (Exception e) {
                // An exception stops the remaining steps and is only logged, so run still returns
                // normally.
                Logger.e("IBG-Core", "Failed running destructive migration");
            }
        } else {
            ((AnnouncementManager) payload).getClass();

            ArrayList<Announcement> announcements = ActivityNavigator.getAnnouncements();
            if (!announcements.isEmpty()) {
                String userId = UserManager.getUserId();

                ArrayList<Announcement> fetchedAnnouncements = new ArrayList<>();
                for (Announcement announcement : announcements) {
                    // Looked up by the constant 1, the announcement id and the user id;
                    // announcements with no cached interaction are left out of the list passed on.
                    Interaction cursor = InteractionCache.retrieve(
                            1,
                            announcement.id,
                            userId
                    );
                    if (cursor != null) {
                        announcement.interaction = cursor;
                        fetchedAnnouncements.add(announcement);
                    }
                }

                if (!announcements.isEmpty()) {
                    ExecutorHelper.execute(new AnnouncementsTask(fetchedAnnouncements));
                }
            }
        }
    }
}
