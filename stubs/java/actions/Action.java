package actions;

/** Stand-in for the bug-report SDK's queued action (no registry serves the SDK). */
public interface Action {
    void run() throws Exception;
}
