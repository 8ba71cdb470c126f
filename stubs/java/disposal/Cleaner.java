package disposal;

import java.util.Collection;
import java.util.LinkedList;


/** Stand-in for the bug-report SDK's cleaner: its disposables are the items it finds to delete. */
public abstract class Cleaner<T> implements DisposableGroup<Disposable> {
    public final CleanerConfig config;

    public Cleaner(CleanerConfig config) {
        this.config = config;
    }

    public abstract LinkedList getItemsToDelete();

    @Override
    public Collection<Disposable> getDisposables() {
        return getItemsToDelete();
    }
}
