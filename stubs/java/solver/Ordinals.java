package solver;

import kotlinx.coroutines.CoroutineStart;

/** The shrinker's switch map over kotlinx-coroutines' CoroutineStart: the start mode at that position as the launch's case (0 default, 1 lazy, 2 atomic, 3 undispatched). */
public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int position) {
        return CoroutineStart.values()[position].ordinal();
    }
}
