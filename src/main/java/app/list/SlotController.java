/*
 * Wraps a SlotSource, and reset clears the source first, then sets its mode to 1 so mode ends at 1
 * even if the source's reset changed it.
 */
package app.list;

public final class SlotController<T> {

    public final SlotSource<T> source;

    public boolean enabled = true;

    public SlotController(SlotSource<T> source) {
        this.source = source;
    }

    public final void reset() {
        source.reset();
        source.mode = 1;
    }

}
