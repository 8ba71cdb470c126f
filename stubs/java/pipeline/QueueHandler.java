package pipeline;

/** Stand-in for the bug-report SDK's queue handler type (the SDK is not served by a registry). */
public abstract class QueueHandler {
}
