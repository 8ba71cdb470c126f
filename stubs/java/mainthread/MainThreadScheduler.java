package mainthread;

import executor.MainThreadExecutor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for the bug-report SDK's main-thread scheduler: RxJava over the main looper's executor. */
public final class MainThreadScheduler {
    public static final Scheduler MAIN = Schedulers.from(new MainThreadExecutor());

    public static Scheduler get() {
        return MAIN;
    }
}
