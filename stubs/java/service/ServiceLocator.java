package service;

/** Stand-in for the feature-request SDK's service locator (not served by a registry): one shared instance. */
public final class ServiceLocator {
    private static ServiceLocator instance;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
