package streams;

import io.reactivex.ObservableEmitter;

/** Stand-in for the bug-report SDK's stream creation: its emitter hands on to RxJava's. */
public final class StreamCreate {
    public static final class Emitter {
        public final ObservableEmitter<Object> emitter;

        public Emitter(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        public void onNext(Object value) {
            emitter.onNext(value);
        }

        public void onComplete() {
            emitter.onComplete();
        }
    }
}
