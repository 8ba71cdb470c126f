package app.listeners3;

import com.almelor.onedios.fragments.LinkProductFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dismisses the link product fragment when the request fails.
 */
public final class LinkProductDismissListener implements Response.ErrorListener {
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
    public final void onErrorResponse(VolleyError error) {
        // Dismiss the fragment
        fragment.dismiss();
    }
}
