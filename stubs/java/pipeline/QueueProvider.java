package pipeline;

/** Stand-in for the bug-report SDK's queue provider (the SDK is not served by a registry): it makes the handler of its queue. */
public abstract class QueueProvider extends BaseQueueProvider {

    public abstract QueueHandler createHandler();
}
