package session;

import model.Session;

/** Stand-in for the bug-report SDK's provider of the current APM session (the SDK is not served by a registry): keeps the session it is given. */
public final class SessionProviderImpl implements SessionProvider {
    public volatile Session session;

    public Session getSession() {
        return session;
    }
}
