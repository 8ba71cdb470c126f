package disposal;

import io.reactivex.internal.disposables.DisposableHelper;

/** Stand-in for RxJava's DisposableHelper under the name the shrinker gave it: its DISPOSED marker. */
public final class DisposableStates {
    public static final DisposableHelper DISPOSED = DisposableHelper.DISPOSED;
}
