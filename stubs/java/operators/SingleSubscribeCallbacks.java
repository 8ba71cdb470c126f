package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Consumer;

/** Stand-in for the bug-report SDK's copy of an RxJava single operator: calls onSuccess or onError with the source's outcome before passing it on. */
public final class SingleSubscribeCallbacks<T> extends Single<T> {
    public final Single<T> source;
    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;

    public SingleSubscribeCallbacks(Single<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.source = source;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.doOnSuccess(onSuccess).doOnError(onError).subscribe(observer);
    }
}
