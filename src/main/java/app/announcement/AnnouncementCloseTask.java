/*
 * Closes an announcement screen. If the activity has a support fragment manager, it removes the
 * fragment in the Instabug fragment container, but only when one is there and activity.A is true,
 * playing a fly-out-to-bottom animation. Either way it then schedules overlays to close and the
 * activity to finish 300 ms later. The handler and callback are stored on the activity's D and E
 * fields.
 */
package app.announcement;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import activities.ActivityUtils;

import com.almelor.onedios.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

/**
 * Removes the announcement fragment from the instabug-fragment-container
 * and finishes the activity after a short delay.
 */
public final class AnnouncementCloseTask implements Runnable {

    public final AnnouncementActivity activity;

    public AnnouncementCloseTask(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Returns here without removing or finishing anything when there is no support fragment
        // manager.
        if ((activity).getSupportFragmentManager() == null) {
            return;
        }

        Fragment parent = (activity).getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (parent != null && activity.A) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // An enter animation of 0 means none, so only the removal animates.
            beginTransaction.setCustomAnimations(0,
                    R.anim.instabug_anim_flyout_to_bottom);
            beginTransaction.remove(parent);
            beginTransaction.commit();
        }

        // Finishing is scheduled even when no fragment was removed above.
        activity.D = new Handler();
        activity.E = new Runnable() {
            @Override
            public void run() {
                ActivityUtils.closeOverlays();
                activity.finish();
            }
        };
        activity.D.postDelayed(activity.E, 300);
    }

}
