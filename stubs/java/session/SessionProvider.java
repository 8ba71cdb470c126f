package session;

/** Stand-in for the bug-report SDK's provider of the current APM session (the SDK is not served by a registry). */
public interface SessionProvider {
}
