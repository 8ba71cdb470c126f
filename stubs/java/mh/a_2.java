package mh;

import java.util.concurrent.Callable;

/** Stand-in for the SDK's callable behind the stream of a session that is not cached: it makes the error that stream ends with. */
public final class a_2 implements Callable<Throwable> {
    @Override
    public Throwable call() {
        return new IllegalStateException("No cached session");
    }
}
