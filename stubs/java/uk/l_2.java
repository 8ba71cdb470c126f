package uk;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import fl.b_2;

/** Shrunk name of RxJava's SingleOnSubscribe: a(emitter) = subscribe(emitter). */
public interface l_2<T> extends SingleOnSubscribe<T> {
    void a(b_2.a_2<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        a(new b_2.a_2<>(emitter));
    }
}
