package androidx.fragment.app;

/**
 * Shrunk name of BackStackRecord (a FragmentTransaction): f(id, fragment, tag) = replace,
 * g(enter, exit) = setCustomAnimations, d(name) = addToBackStack, j() = commit; the real names
 * doAddOp(id, fragment, tag, 1) = add and addToBackStack(name) hand on.
 */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(m_2 fragmentManager) {
        this(fragmentManager.manager);
    }

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    public a_2 f(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public a_2 g(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
    }

    public a_2 addToBackStack(String name) {
        return d(name);
    }

    public a_2 d(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int j() {
        return transaction.commit();
    }
}
