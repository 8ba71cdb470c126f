package dl;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

/** Shrunk name of RxJava's MaybeErrorCallable: ends with the error the callable makes. */
public final class b_2<T> extends Maybe<T> {
    private final Callable<? extends Throwable> callable;

    public b_2(Callable<? extends Throwable> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.<T>error(callable).subscribe(observer);
    }
}
