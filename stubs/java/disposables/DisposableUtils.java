package disposables;

import io.reactivex.disposables.Disposable;

/** Stand-in for the bug-report SDK's dispose helper: disposes what is still running. */
public final class DisposableUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
