package yk;

import io.reactivex.functions.Consumer;

/** Shrunk name of RxJava's Consumer. */
public interface d_2<T> extends Consumer<T> {
}
