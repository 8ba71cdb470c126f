package rl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Shrunk name of Kotlin's SynchronizedLazyImpl: made from the initializer, a() = getValue(). */
public final class e_2<T> {
    public final Lazy<T> lazy;

    public e_2(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public final T a() {
        return lazy.getValue();
    }
}
