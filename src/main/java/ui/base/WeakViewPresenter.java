/*
 * Presenter holding its view through a weak reference; isAttached is false when no reference was
 * set or the view was collected.
 */
package ui.base;

import java.lang.ref.WeakReference;

public abstract class WeakViewPresenter<V> implements Presenter {

    public WeakReference<V> viewRef;

    public WeakViewPresenter() {
    }

    public WeakViewPresenter(V host) {
        viewRef = new WeakReference<>(host);
    }

    public boolean isAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
