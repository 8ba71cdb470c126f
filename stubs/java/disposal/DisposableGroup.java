package disposal;

import java.util.Collection;

/** Stand-in for the bug-report SDK's group of disposables. */
public interface DisposableGroup<T extends Disposable> {
    Collection<T> getDisposables();
}
