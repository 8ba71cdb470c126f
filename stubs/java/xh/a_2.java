package xh;

import java.util.concurrent.Callable;

/** Stand-in for an SDK callable the shrinker renamed: hands back the value it was made with. */
public final class a_2<T> implements Callable<T> {
    private final T value;

    public a_2(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }
}
