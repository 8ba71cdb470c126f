package ll;

import io.reactivex.observers.DisposableObserver;

/** Shrunk name of RxJava's DisposableObserver: d is onNext, a is onComplete. */
public abstract class b_2<T> extends DisposableObserver<T> {

    public abstract void d(T value);

    public abstract void a();

    @Override
    public final void onNext(T value) {
        d(value);
    }

    @Override
    public final void onComplete() {
        a();
    }
}
