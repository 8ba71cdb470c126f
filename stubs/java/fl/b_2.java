package fl;

import io.reactivex.SingleEmitter;

/** Shrunk name of RxJava's SingleCreate; only its emitter is used. */
public final class b_2 {
    private b_2() {
    }

    /** Shrunk name of SingleCreate's emitter: c(value) = onSuccess, b(error) = onError. */
    public static final class a_2<T> {
        public final SingleEmitter<T> emitter;

        public a_2(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public final void c(T value) {
            emitter.onSuccess(value);
        }

        public final void b(Throwable error) {
            emitter.onError(error);
        }
    }
}
