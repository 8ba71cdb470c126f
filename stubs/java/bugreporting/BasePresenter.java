package bugreporting;

import java.lang.ref.WeakReference;

/** Stand-in for the bug-report SDK's base presenter of a report screen under this name (the SDK is not served by a registry): holds its view weakly. */
public abstract class BasePresenter implements ActivateResponseListener {
    public Object viewReference;

    public BasePresenter(ReportingView view) {
        viewReference = new WeakReference<>(view);
    }

    public abstract boolean hasPendingItems();

    public abstract String getCommentFieldHint();

    public abstract String getTitle();
}
