package listener;

/** Marks the bill-pay page's rack-entry handler (app.subscriber.listeners.DestinationCallback). */
public interface HomeListenerHolder {
}
