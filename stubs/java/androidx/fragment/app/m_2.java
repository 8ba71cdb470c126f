package androidx.fragment.app;

/**
 * Shrunk name of FragmentManager. The manager is made by the library, so this wraps it:
 * N(id) = findFragmentById, c0() = popBackStack, i0(fragment) = saveFragmentInstanceState,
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

    public void c0() {
        manager.popBackStack();
    }

    public Fragment.SavedState i0(Fragment fragment) {
        return manager.saveFragmentInstanceState(fragment);
    }

    public void p0(RuntimeException exception) {
        throw exception;
    }
}
