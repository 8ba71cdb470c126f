package subjects;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import observers.ScreenState;

/** Stand-in for the bug-report SDK's event subject: an RxJava PublishSubject. */
public final class EventSubject<T> {
    public final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public void emit(T event) {
        subject.onNext(event);
    }

    public ScreenState attach(Consumer onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = subject.subscribe(onNext, onError);
        return new ScreenState() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
