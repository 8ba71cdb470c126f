package mh;

import java.util.concurrent.Callable;

/** Stand-in for an SDK callable the shrinker renamed: there is no value, so it gives null (an empty result). */
public final class a_2<T> implements Callable<T> {
    @Override
    public T call() {
        return null;
    }
}
