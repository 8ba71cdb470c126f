package uk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** Shrunk name of RxJava's Observable: j is observeOn, c is subscribe. */
public final class j_2<T> {
    public final Observable<T> observable;

    public j_2(Observable<T> observable) {
        this.observable = observable;
    }

    public j_2<T> j(Scheduler scheduler) {
        return new j_2<>(observable.observeOn(scheduler));
    }

    public void c(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
