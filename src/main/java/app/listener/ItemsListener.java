package app.listener;

/** Marks the rewards header click handler (app.dashboard.ListHolder). */
public interface ItemsListener {
}
