package app.request;

import android.view.View;

public final class FragmentRetryPolicy implements i1.r {

    public final RequestFragment fragment;

    public FragmentRetryPolicy(RequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int q() { return 50000; }
    @Override public int t() { return 50000; }

    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.internetDialog.showSlowInternetDialog();
        throw error;
    }
}
