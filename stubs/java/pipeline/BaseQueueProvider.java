package pipeline;

/** Stand-in for the bug-report SDK's queue provider base (the SDK is not served by a registry). */
public abstract class BaseQueueProvider {
}
