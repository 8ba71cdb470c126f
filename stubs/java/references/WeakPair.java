package references;

import java.lang.ref.WeakReference;

/** Stand-in for the bug-report SDK's pair of weakly held values. */
public final class WeakPair<A, B> {
    public final WeakReference<A> first;
    public final WeakReference<B> second;

    public WeakPair(A first, B second) {
        this.first = new WeakReference<>(first);
        this.second = new WeakReference<>(second);
    }
}
