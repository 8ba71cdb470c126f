package androidx.fragment.app;

/**
 * Shrunk name of FragmentManager, as e_2.B holds it for app.base.BaseFragment.onPause. The manager
 * is made by the library, so this wraps it: i0(fragment) = saveFragmentInstanceState,
 * p0(exception) = throwException (private in the library).
 */
public final class m_2 {
    public final FragmentManager manager;

    public m_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment.SavedState i0(Fragment fragment) {
        return manager.saveFragmentInstanceState(fragment);
    }

    public void p0(RuntimeException exception) {
        throw exception;
    }
}
