package functions;

/** Stand-in for the bug-report SDK's mapping function: an RxJava Function. */
public interface Mapper extends io.reactivex.functions.Function<Object, Object> {
    /**
     * Declares no checked exception, unlike RxJava's Function.apply, which may throw.
     */
    @Override
    Object apply(Object value);
}
