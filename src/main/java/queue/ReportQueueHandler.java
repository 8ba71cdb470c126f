/*
 * Report queue handler that passes its provider and slot controller to BaseQueueHandler, together
 * with the flag true.
 */
package queue;

import payload.ReportPayload;
import pipeline.BaseQueueHandler;
import pipeline.BaseQueueProvider;
import app.list.SlotController;

public final class ReportQueueHandler extends BaseQueueHandler<ReportPayload> {

    public ReportQueueHandler(BaseQueueProvider queueProvider, SlotController<ReportPayload> slotController) {
        super(queueProvider, slotController, true);
    }
}
