package yk;

import io.reactivex.functions.Predicate;

/** Shrunk name of RxJava's Predicate. */
public interface f_2<T> extends Predicate<T> {
}
