package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * q() and t() both return 50000. x() dismisses the fragment whatever error it receives.
 */
public final class FragmentRetryPolicy implements i1.r {
    public final MyProductDetailsFragment fragment;

    public FragmentRetryPolicy(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        fragment.dismiss();
        throw error;
    }

    @Override
    public final int t() {
        return 50000;
    }
}
