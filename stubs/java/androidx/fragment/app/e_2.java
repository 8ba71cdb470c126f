package androidx.fragment.app;

/**
 * Shrunk name of Fragment, kept for app.base.BaseFragment.onPause, which reads two of the
 * fragment's package-private fields as the shrunk code inlined them: B (the fragment manager, as
 * m_2, whose p0 is the manager's private throwException) and k (mState), both taken when onPause
 * runs.
 */
public class e_2 extends Fragment {
    public m_2 B;
    public int k;

    private void sync() {
        k = mState;
        if (mFragmentManager != null && (B == null || B.manager != mFragmentManager)) {
            B = new m_2(mFragmentManager);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sync();
    }
}
