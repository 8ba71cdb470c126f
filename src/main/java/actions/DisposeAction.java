/*
 * Disposes every item of the given groups, with the FileCleaner always included as the first
 * group. Groups passed more than once are disposed only once, because they are collected into a
 * set first.
 */
package actions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

import disposal.Disposable;
import disposal.DisposableGroup;
import io.cleanup.FileCleaner;

public final class DisposeAction implements Action {

    private final Collection<DisposableGroup<?>> disposables;

    public DisposeAction(final FileCleaner item, final DisposableGroup<?>... disposables) {
        // With no extra groups, an immutable singleton holds just the cleaner. Otherwise a linked
        // list holds the cleaner followed by the extras.
        if (disposables.length == 0) {
            this.disposables = Collections.<DisposableGroup<?>>singleton(item);
        } else {
            final LinkedList<DisposableGroup<?>> list = new LinkedList<>();
            this.disposables = list;
            list.add(item);
            list.addAll(Arrays.asList(disposables));
        }
    }

    @Override
    public void run() {
        // The HashSet drops duplicate groups by equals/hashCode. Its iteration order is
        // unspecified, so the order in which groups are disposed is not guaranteed.
        final Collection<DisposableGroup<?>> groups = new HashSet<>();

        for (final DisposableGroup<?> d : disposables) {
            groups.add(d);
        }

        final Collection items = new LinkedList();

        for (final DisposableGroup<?> g : groups) {
            items.addAll(g.getDisposables());
        }

        // Each collected item is cast to Disposable. An item of any other type throws
        // ClassCastException and stops the loop.
        for (final Object d : items) {
            ((Disposable) d).dispose();
        }
    }

}
