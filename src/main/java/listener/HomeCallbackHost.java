package listener;

/** Marks the bill-pay page's banner handler (app.subscriber.listeners.EmptyCallback). */
public interface HomeCallbackHost {
}
