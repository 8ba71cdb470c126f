package ol;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/** Shrunk name of RxJava's PublishSubject: d is onNext, f is debounce. */
public final class b_2<T> {
    public final PublishSubject<T> subject = PublishSubject.create();

    public void d(T value) {
        subject.onNext(value);
    }

    public uk.j_2<T> f(long timeout, TimeUnit unit) {
        return new uk.j_2<>(subject.debounce(timeout, unit));
    }
}
