package app.home3;

import i1.r;
import i1.u_2;

public final class FragmentRetryPolicy implements r {
    public final HomeFragment fragment;

    public FragmentRetryPolicy(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public int q() {
        // Both overrides return the same fixed value, 10000.
        return 10000;
    }


    @Override
    public int t() {
        return 10000;
    }


    @Override
    public void x(u_2 volleyError) throws u_2 {
        // Hides loading whatever error is passed.
        fragment.loadingController.showSlowInternetDialog();
        throw volleyError;
    }
}
