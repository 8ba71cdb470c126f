package rxerrors;

/** Stand-in for RxJava's double-subscription error under the name the shrinker gave it. */
public final class DoubleSubscriptionException extends IllegalStateException {
    public DoubleSubscriptionException(String message) {
        super(message);
    }
}
