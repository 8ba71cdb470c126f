package functions;

/** Stand-in for the bug-report SDK's session event consumer. */
public interface EventConsumer extends Consumer<Object> {
}
