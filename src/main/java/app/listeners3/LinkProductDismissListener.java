package app.listeners3;

import com.almelor.onedios.fragments.LinkProductFragment;

/**
 * Dismisses the link product fragment when the request fails.
 */
public final class LinkProductDismissListener implements i1.p_2.a_2 {
    public final LinkProductFragment fragment;

    /**
     * Constructs a new LinkProductDismissListener.
     *
     * @param fragment The instance of LinkProductFragment.
     */
    public LinkProductDismissListener(LinkProductFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only dismisses; no message follows, so the failure shows only as the dismissal.
     */
    @Override
    public final void a() {
        // Dismiss the fragment
        fragment.dismiss();
    }
}
