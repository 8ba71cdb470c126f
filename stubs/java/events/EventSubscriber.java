package events;

import io.reactivex.observers.DisposableObserver;

/** Stand-in for the bug-report SDK's event subscriber (not served by a registry): an RxJava observer whose completion is onCompleted. */
public abstract class EventSubscriber<T> extends DisposableObserver<T> {
    @Override
    public final void onComplete() {
        onCompleted();
    }

    public abstract void onCompleted();
}
