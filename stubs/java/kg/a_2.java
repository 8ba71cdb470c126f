package kg;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import k9.c_2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.guava.ListenableFutureKt;

/** Shrunk name of the ads library's coroutine adapter: c(deferred) = asListenableFuture. */
public final class a_2 {
    private a_2() {
    }

    public static <T> c_2<T> c(Deferred<? extends T> deferred) {
        return new Future<>(ListenableFutureKt.asListenableFuture(deferred));
    }

    static final class Future<T> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> implements c_2<T> {
        Future(ListenableFuture<T> future) {
            super(future);
        }
    }
}
