package di;

import java.util.concurrent.locks.ReentrantLock;

import session.SessionProvider;
import session.SessionProviderImpl;
import storage.SqlTraceStorage;
import storage.TraceCache;
import storage.TraceStorage;
import traceconfig.TraceConfig;

/** Stand-in for the bug-report SDK's service locator (the SDK is not served by a registry): one lazily made instance of each service; enter and exit hold its lock around several look-ups. */
public final class Services {
    public static final ReentrantLock lock = new ReentrantLock();
    public static SqlTraceStorage traceStorage;
    public static TraceCache traceCache;
    public static SessionProviderImpl sessionProvider;
    public static TraceConfig traceConfig;

    private Services() {
    }

    public static void enter() {
        lock.lock();
    }

    public static void exit() {
        lock.unlock();
    }

    public static synchronized TraceStorage traceStorage() {
        if (traceStorage == null) {
            traceStorage = new SqlTraceStorage();
        }
        return traceStorage;
    }

    public static synchronized TraceCache traceCache() {
        if (traceCache == null) {
            traceCache = new TraceCache();
        }
        return traceCache;
    }

    public static synchronized SessionProvider sessionProvider() {
        if (sessionProvider == null) {
            sessionProvider = new SessionProviderImpl();
        }
        return sessionProvider;
    }

    public static synchronized TraceConfig traceConfig() {
        if (traceConfig == null) {
            traceConfig = new TraceConfig();
        }
        return traceConfig;
    }
}
