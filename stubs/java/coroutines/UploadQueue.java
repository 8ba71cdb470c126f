package coroutines;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/** kotlinx-coroutines' default dispatcher under the name the survey SDK's coroutine launch reads it by. */
public final class UploadQueue {
    public static final DefaultScheduler DEFAULT = DefaultScheduler.INSTANCE;

    private UploadQueue() {
    }
}
