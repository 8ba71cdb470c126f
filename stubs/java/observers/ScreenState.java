package observers;

import io.reactivex.disposables.Disposable;

/** Stand-in for the bug-report SDK's subscription handle: an RxJava Disposable. */
public interface ScreenState extends Disposable {
}
