package io.reactivex.disposables;

/** Stand-in for RxJava's CompositeDisposable under the name the shrinker gave it: hands on to one. */
public final class a_2 implements Disposable {
    public final CompositeDisposable composite = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
