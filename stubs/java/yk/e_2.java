package yk;

import io.reactivex.functions.Function;

/** Shrunk name of RxJava's Function. */
public interface e_2<T, R> extends Function<T, R> {
}
