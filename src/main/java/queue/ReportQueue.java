/*
 * List-backed SlotSource of ReportPayload items, with one shared instance that ReportQueueProvider
 * creates. setItems appends to the current items instead of replacing them, so reset must be
 * called first to start over. getItems returns the live list, so changes made through it change
 * the queue itself.
 */
package queue;

import payload.ReportPayload;
import app.list.SlotSource;

import java.util.ArrayList;
import java.util.List;

public final class ReportQueue extends SlotSource<ReportPayload> {

    /**
     * Volatile so that the double-checked creation in ReportQueueProvider publishes a fully built
     * queue to other threads.
     */
    public static volatile ReportQueue instance;
    public final ArrayList<ReportPayload> items;

    public ReportQueue() {
        // Construction is refused once the shared instance has been set.
        if (instance != null) {
            // only one instance may exist
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        items = new ArrayList<>();
    }
    @Override
    public void setItems(List<ReportPayload> newItems) {
        items.addAll(newItems);
    }

    @Override
    public ArrayList<ReportPayload> getItems() {
        return items;
    }

    @Override
    public ReportPayload getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void reset() {
        items.clear();
    }
}
