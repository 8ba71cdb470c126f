/*
 * Creates report queue handlers. Each handler gets its own SlotController, and every
 * SlotController sits over the one shared ReportQueue.
 */
package queue;

import payload.ReportPayload;
import pipeline.QueueHandler;
import pipeline.QueueProvider;
import app.list.SlotController;

public final class ReportQueueProvider extends QueueProvider {

    @Override
    public final QueueHandler createHandler() {
        // The queue is created only once, under the class lock. The second null check stops two
        // threads that both saw null from each building a queue; the ReportQueue constructor would
        // reject the second one.
        if (ReportQueue.instance == null) {
            synchronized (ReportQueue.class) {
                if (ReportQueue.instance == null) {
                    ReportQueue.instance = new ReportQueue();
                }
            }
        }
        SlotController<ReportPayload> reportSlotController = new SlotController<>(ReportQueue.instance);
        return new ReportQueueHandler(this, reportSlotController);
    }
}
