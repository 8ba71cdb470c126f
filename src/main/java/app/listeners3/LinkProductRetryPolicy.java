package app.listeners3;

import com.almelor.onedios.fragments.LinkProductFragment;

/**
 * q() and t() both return 50000. x() dismisses progressDialog14 for any error.
 */
public final class LinkProductRetryPolicy implements i1.r {
    public final LinkProductFragment fragment;

    public LinkProductRetryPolicy(LinkProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        fragment.progressDialog14.dismiss();
        throw error;
    }

    @Override
    public final int t() {
        return 50000;
    }
}
