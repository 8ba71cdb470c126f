package disposal;

import java.util.Collection;
import java.util.LinkedList;

import com.google.android.gms.internal.measurement.e1_2;

/** Stand-in for the bug-report SDK's cleaner: its disposables are the items it finds to delete. */
public abstract class Cleaner<T> implements DisposableGroup<Disposable> {
    public final e1_2 config;

    public Cleaner(e1_2 config) {
        this.config = config;
    }

    public abstract LinkedList getItemsToDelete();

    @Override
    public Collection<Disposable> getDisposables() {
        return getItemsToDelete();
    }
}
