package locator;

import android.content.Context;

import app.core2.AppContext;
import logging.Logger;

/** Stand-in for the bug-report SDK's service lookup: the app's context and a logger. */
public final class ServiceLocator {
    public static ServiceLocator instance;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static Context getContext() {
        return AppContext.context;
    }

    public static Logger getLogger() {
        return new Logger();
    }
}
