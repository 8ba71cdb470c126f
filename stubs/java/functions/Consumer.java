package functions;

/** Stand-in for the bug-report SDK's event consumer: an RxJava Consumer. */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
