package app.announcement;

import androidx.fragment.app.Fragment;

import ui.base.ViewHost;

/**
 * An extension of the {@link ui.base.ViewHost}
 */
public interface AnnouncementView extends ViewHost<Fragment> {

    /**
     * CleanupTask calls this with false once its work is done.
     */
    void setLoading(boolean isLoading);

    void setProgress(int progress);

}
