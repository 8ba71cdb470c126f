package errors;

/** Stand-in for the bug-report SDK's sync failure (the SDK is not served by a registry). */
public class SyncException extends Exception {
    public SyncException(String message) {
        super(message);
    }
}
