/*
 * Lazily creates one shared set of executors and hands them out through static methods.
 * getInstance builds the single instance under the class lock. getExecutor(String) and
 * getSequentialExecutor create one executor per name on first request and return that same
 * executor afterwards. execute, runInBackground and executeTask all submit to ioExecutor, while
 * runOnMainThread and executeOnMain go to mainExecutor.
 */
package executor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared executors: a background pool, named serial executors and the main thread.
 */
public final class ExecutorHelper {
    private static ExecutorHelper instance;

    public final Executor executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory());
    public final Executor computationExecutor = Executors.newFixedThreadPool(2, new PriorityThreadFactory());
    /**
     * The pool has two core threads and at most four, and extra idle threads end after 15 seconds.
     * The LinkedBlockingQueue has no capacity limit, so queued tasks wait for the two core threads
     * and no extra threads are started.
     */
    private final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(2, 4, 15L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new PriorityThreadFactory());
    private final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    private final Map<String, Executor> namedExecutors = new HashMap<>();
    private final Map<String, TimedThreadPoolExecutor> sequentialExecutors = new HashMap<>();

    private ExecutorHelper() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized ExecutorHelper getInstance() {
        if (instance == null) {
            instance = new ExecutorHelper();
        }
        return instance;
    }

    public static ExecutorHelper getExecutors() { return getInstance(); }

    public static ThreadPoolExecutor getExecutor() {
        return getInstance().ioExecutor;
    }

    /**
     * Also synchronized on the class, which guards namedExecutors; a name seen before returns the
     * same executor, so tasks under that name run one at a time on its thread.
     */
    public static synchronized Executor getExecutor(String name) {
        Map<String, Executor> executors = getInstance().namedExecutors;
        Executor named = executors.get(name);
        if (named == null) {
            named = createExecutor(name);
            executors.put(name, named);
        }
        return named;
    }

    public static Executor createExecutor(String name) {
        // Each call returns a new single-thread executor; getExecutor(String) is what caches it by
        // name.
        return Executors.newSingleThreadExecutor(new PriorityThreadFactory());
    }

    public static synchronized TimedThreadPoolExecutor getSequentialExecutor(String name) {
        Map<String, TimedThreadPoolExecutor> executors = getInstance().sequentialExecutors;
        TimedThreadPoolExecutor sequential = executors.get(name);
        if (sequential == null) {
            sequential = new TimedThreadPoolExecutor();
            executors.put(name, sequential);
        }
        return sequential;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static void runInBackground(Runnable runnable) { execute(runnable); }
    public static void executeTask(Runnable runnable) { execute(runnable); }

    public static void runOnMainThread(Runnable runnable) {
        getInstance().mainExecutor.execute(runnable);
    }

    public static void executeOnMain(Runnable runnable) { runOnMainThread(runnable); }
}
