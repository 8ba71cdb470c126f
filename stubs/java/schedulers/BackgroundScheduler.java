package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for the bug-report SDK's background scheduler: RxJava's io scheduler. */
public final class BackgroundScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }
}
