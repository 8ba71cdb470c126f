package ui.base;

import java.lang.ref.WeakReference;

public abstract class WeakViewPresenter implements Presenter {

    public Object viewRef;

    public WeakViewPresenter() {
    }

    public WeakViewPresenter(ViewHost host) {
        // Held weakly, so this field alone does not keep the host alive.
        viewRef = new WeakReference<>(host);
    }

    public abstract boolean isAttached();
}
