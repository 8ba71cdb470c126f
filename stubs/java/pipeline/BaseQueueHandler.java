package pipeline;

import app.list.SlotController;

/** Stand-in for the bug-report SDK's queue handler base (the SDK is not served by a registry): it keeps its provider, the queue's controller and its flag. */
public abstract class BaseQueueHandler<T> extends QueueHandler {

    public final BaseQueueProvider queueProvider;
    public final SlotController<T> slotController;
    public final boolean enabled;

    public BaseQueueHandler(BaseQueueProvider queueProvider, SlotController<T> slotController, boolean enabled) {
        this.queueProvider = queueProvider;
        this.slotController = slotController;
        this.enabled = enabled;
    }
}
