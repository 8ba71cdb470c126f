package androidx.fragment.app;

/**
 * Shrunk name of FragmentManager. The manager is made by the library, so this wraps it:
 * N(id) = findFragmentById, P() = popBackStack, c0() = popBackStackImmediate,
 * i0(fragment) = saveFragmentInstanceState,
 * p0(exception) = throwException.
 */
public final class m_2 {
    public final FragmentManager manager;

    public m_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment N(int id) {
        return manager.findFragmentById(id);
    }

    public void P() {
        manager.popBackStack();
    }

    public boolean c0() {
        return manager.popBackStackImmediate();
    }

    public Fragment.SavedState i0(Fragment fragment) {
        return manager.saveFragmentInstanceState(fragment);
    }

    public void p0(RuntimeException exception) {
        throw exception;
    }
}
