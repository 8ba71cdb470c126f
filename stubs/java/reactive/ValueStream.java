package reactive;

/** Stand-in for the bug-report SDK's stream of values: the latest one. */
public interface ValueStream<T> {
    T getValue();
}
