package app.announcements2;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** Stand-in for the bug-report SDK's shared consumers: RxJava's empty consumer and its error consumer. */
public final class Consumers {
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ERROR_CONSUMER;
}
