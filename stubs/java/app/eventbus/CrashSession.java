package app.eventbus;

/** Stand-in for the bug-report SDK's event that a session ended in a native crash. */
public final class CrashSession {
}
