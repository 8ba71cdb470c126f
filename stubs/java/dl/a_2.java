package dl;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

/** Shrunk name of RxJava's MaybeFromCallable: emits the callable's value, or completes when it is null. */
public final class a_2<T> extends Maybe<T> {
    private final Callable<T> callable;

    public a_2(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.fromCallable(callable).subscribe(observer);
    }
}
