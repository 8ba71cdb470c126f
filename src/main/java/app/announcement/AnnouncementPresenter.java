package app.announcement;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import actions.ActionQueue;

import assets.AnnouncementAssetsRequest;

import executor.ExecutorHelper;

import progress.ProgressCalculator;

import screenshot.TaskRunnable;

import settings.AnnouncementStore;

import models.Announcement;
import ui.base.WeakViewPresenter;

import com.instabug.library.util.TimeUtils;

import java.lang.ref.WeakReference;

/**
 * Presents actions related to an {@link Announcement}
 * instance using the
 * {@link WeakViewPresenter} base.
 */
public final class AnnouncementPresenter extends WeakViewPresenter {

    /**
     * The base class holds the view only through a weak reference, so every access below checks
     * for null.
     */
    public AnnouncementPresenter(AnnouncementView view) {
        super(view);
    }

    /**
     * Handles an {@link Announcement} instance, which involves:
     * - requesting the {@link Announcement} assets
     * - storing the time of the last displayed announcement
     * - running the cleanup task for the view
     * @param announcement
     * an instance of {@link Announcement}
     */
    public final void handleAnnouncement(Announcement announcement) {
        // The asset request runs on the executor. The steps below neither wait for it nor depend
        // on its result.
        ExecutorHelper.execute(new AnnouncementAssetsRequest(announcement));
        // store the time of the last displayed announcement
        if (AnnouncementStore.getInstance() != null) {
            AnnouncementStore store = AnnouncementStore.getInstance();
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            SharedPreferences.Editor editor = store.editor;
            if (editor != null) {
                editor.putLong("last_announcement_time", currentTimeMillis);
                editor.apply();
            }
        }

        // Cleanup runs only while the view and its host are alive. If the view was collected, the
        // asset table and the loading state are left as they are.
        AnnouncementView view = (AnnouncementView) viewRef.get();
        if (view != null && view.getHostComponent() != null) {
            final Runnable cleanupTask = new CleanupTask(announcement, view);

            ActionQueue queue = ActionQueue.createDefault();
            queue.addPending(new TaskRunnable(cleanupTask));
            queue.runAll();
        }
    }

    public final void refreshProgress(boolean isLoading) {
        AnnouncementView view = (AnnouncementView) viewRef.get();
        // Progress is pushed only while the view and its host are reachable.
        if (view != null && view.getHostComponent() != null) {
            Fragment host = view.getHostComponent();
            if (host != null) {
                view.setProgress(ProgressCalculator.calculate(host, 2));
            }
        }
    }
}
