package functions;

/** Stand-in for the bug-report SDK's consumer type under this name: its Consumer. */
public interface ItemConsumer<T> extends Consumer<T> {
}
