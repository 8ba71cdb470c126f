package app.announcement;

import androidx.fragment.app.e_2;

import ui.base.ViewHost;

/**
 * An extension of the {@link ui.base.ViewHost}
 */
public interface AnnouncementView extends ViewHost<e_2> {

    /**
     * CleanupTask calls this with false once its work is done.
     */
    void setLoading(boolean isLoading);

    void setProgress(int progress);

}
