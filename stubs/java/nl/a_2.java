package nl;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Shrunk name of the scheduler the bug-report SDK writes its logs on: RxJava's io scheduler. */
public final class a_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
