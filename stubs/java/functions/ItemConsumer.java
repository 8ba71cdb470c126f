package functions;

/** Stand-in for the bug-report SDK's consumer type: RxJava's Consumer. */
public interface ItemConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
