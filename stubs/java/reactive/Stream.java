package reactive;

import io.reactivex.Observable;
import streams.StreamCreate;

/** Stand-in for the bug-report SDK's stream: an RxJava Observable. */
public final class Stream<T> {
    public final Observable<T> observable;

    public Stream(Observable<T> observable) {
        this.observable = observable;
    }

    @SuppressWarnings("unchecked")
    public static <T> Stream<T> create(StreamSource<T> source) {
        Observable<Object> observable = Observable.create(emitter -> source.subscribe(new StreamCreate.Emitter(emitter)));
        return new Stream<>((Observable<T>) observable);
    }
}
