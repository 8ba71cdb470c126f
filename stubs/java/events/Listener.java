package events;

/** Stand-in for the bug-report SDK's state listener contract. */
public interface Listener {
}
