package androidx.fragment.app;

/** Shrunk name of FragmentManager as the shrinker named it a second time; nested a_2 = FragmentLifecycleCallbacks. */
public final class l_2 {
    private l_2() {
    }

    public abstract static class a_2 extends FragmentManager.FragmentLifecycleCallbacks {
    }
}
