package model;

/** Stand-in for the bug-report SDK's APM session (the SDK is not served by a registry). */
public final class Session {
    public final String id;

    public Session(String id) {
        this.id = id;
    }
}
